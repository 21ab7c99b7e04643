// Backend replacement (a stand-in for the app's server): the seed data and the in-memory state.
package backend;

import com.google.gson.JsonObject;
import java.io.Reader;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

final class Store {
    static class Grant { int propId, num; }
    /** type: 1 coin (credited to the balance), 2 gift, 3 prop, 4 story coupon. */
    static class Prop { int id, type, storyId; String name = "", imgUrl = ""; }
    static class Option { String content = ""; int optionNodeId, price, type; }
    static class Node {
        int id, canReturn; String content = "", pic = "0", bgPic, rolePic, bgm = "", video, next;
        List<Option> options = new ArrayList<>();
    }
    static class Chapter {
        int id, pay; String name = "", title = "", cover; List<Node> nodes = new ArrayList<>();
        transient int seq; transient Story story; transient Set<Integer> likes = new HashSet<>();
        Node node(int id) { return nodes.stream().filter(n -> n.id == id).findFirst().orElse(null); }
    }
    static class Story {
        int id, categoryId, state, userId, viewNum, supportNum, totalHot, totalChapter, updated, type = 1, source = 1;
        String name = "", description = "", cover = "", corner = "", cornerRgb = "#FF5A5F", remark = "";
        List<Integer> performers = new ArrayList<>(); List<Chapter> chapters = new ArrayList<>();
        List<JsonObject> pics = new ArrayList<>(), videos = new ArrayList<>(), specials = new ArrayList<>();
    }
    static class Performer {
        int id, userId, totalHot; boolean sex;
        String realName = "", avatar = "", job = "", desc = "", birthday = "", address = "", constellation = "";
        List<String> works = new ArrayList<>();
    }
    /** A cheering gift: type true spends one prop propConfigId, false spends num coins; num is the hot value. */
    static class Reward { int rewardId, propConfigId, num; boolean type; String name = "", imgUrl = ""; }
    /** event: the counted action (watch, like, share, sign, comment, recharge). */
    static class Task { int dailyTaskId, type, integral, taskNum; String taskName = "", desc = "", imgUrl = "", event = ""; }
    static class Chest { int dailyTaskRewardLevelId, level, targetIntegral; List<Grant> props = new ArrayList<>(); }
    /** A daily-recharge tier (money = today's recharge needed), a weekly/monthly card or a gift pack (money 0 = free). */
    static class Offer {
        int id, goodsId, goodsType, money; String name = "", title = "", remark = "", imgUrl = "", isShow = "";
        List<Grant> props = new ArrayList<>();
    }
    static class Circle {
        int id, memberNum; String name = "", introduction = ""; List<String> imgUrls = new ArrayList<>();
        Set<Integer> members = new LinkedHashSet<>();
    }
    static class Topic {
        int id, userId, socialCircleId, createTime, supportNum; String title = "", content = "";
        List<String> imgUrls = new ArrayList<>(); transient Set<Integer> likes = new HashSet<>();
    }
    /** A story comment (storyId) or a post comment (topicId); replies use the same class. */
    static class Comment {
        int id, userId, storyId, topicId, createTime, supportNum; String content = "";
        List<Comment> replies = new ArrayList<>(); transient Set<Integer> likes = new HashSet<>();
    }
    static class Cheer { int id, userId, performerId, reward, createTime; }
    /** An inbox entry: kind fan, reply or support. */
    static class Msg { String kind, content = "", myContent = "", imgUrl; int from, topicId, pid, refId, type, time; boolean read; }
    static class Choice { int id, storyId, chapterId, nodeId, time; String content; boolean paid; }
    static class Prog { int chapter, node, time; Set<Integer> watched = new TreeSet<>(); }
    static class Order { String no, channel, day, status = "unpaid"; int userId, goodsId, goodsType, money, time; }
    static class User {
        int id, sex, coin, subType, subStatus, signCount;
        String mobile = "", nickname = "", avatar = "", birthday = "", address = "", personalSign = "", uniqueId, qqOpenid, wxOpenid, lastSign = "";
        List<Integer> cards = new ArrayList<>(); Set<Integer> follows = new LinkedHashSet<>(), stories = new LinkedHashSet<>();
        Map<Integer, Integer> props = new LinkedHashMap<>();
        transient Set<String> paid = new HashSet<>(), done = new HashSet<>();
        transient Map<Integer, Prog> progress = new HashMap<>(); transient Map<String, Integer> counts = new HashMap<>();
        transient List<Msg> inbox = new ArrayList<>(); transient List<Choice> choices = new ArrayList<>();
        transient JsonObject device; transient int newsSeen;
    }

    // seed
    String loginVideoUrl = ""; int postCost;
    JsonObject version = new JsonObject(), activityEntry = new JsonObject();
    List<User> users = new ArrayList<>();
    List<JsonObject> categories = new ArrayList<>(), banners = new ArrayList<>(), popups = new ArrayList<>(), notices = new ArrayList<>(), recharges = new ArrayList<>();
    List<Story> stories = new ArrayList<>(); List<Performer> performers = new ArrayList<>(); List<Prop> props = new ArrayList<>();
    List<Reward> rewards = new ArrayList<>(); List<Task> tasks = new ArrayList<>(); List<Chest> chests = new ArrayList<>();
    List<List<Grant>> signPrizes = new ArrayList<>(); List<Offer> dailyRecharges = new ArrayList<>(), cards = new ArrayList<>(), giftPacks = new ArrayList<>();
    Map<String, List<Grant>> exchangeCodes = new HashMap<>();
    List<Circle> circles = new ArrayList<>(); List<Topic> topics = new ArrayList<>(); List<Comment> comments = new ArrayList<>(); List<Cheer> cheers = new ArrayList<>();

    // runtime
    transient Map<Integer, User> userById = new LinkedHashMap<>();
    transient Map<String, Integer> tokens = new HashMap<>(), sentAt = new HashMap<>(), verified = new HashMap<>();
    transient Map<String, String> outbox = new HashMap<>();
    transient Map<Integer, Chapter> chapterById = new HashMap<>();
    transient List<Order> orders = new ArrayList<>();
    transient List<JsonObject> feedback = new ArrayList<>(), behaviours = new ArrayList<>();
    transient int nextId = 100000;

    static Store load(Reader in) {
        Store st = Backend.GSON.fromJson(in, Store.class);
        for (User u : st.users) { st.userById.put(u.id, u); if (u.uniqueId == null) u.uniqueId = String.valueOf(10000000 + u.id); }
        for (Story s : st.stories)
            for (int i = 0; i < s.chapters.size(); i++) {
                Chapter c = s.chapters.get(i);
                c.seq = i + 1; c.story = s;
                st.chapterById.put(c.id, c);
            }
        return st;
    }

    static int now() { return (int) (System.currentTimeMillis() / 1000); }
    static String today() { return LocalDate.now().toString(); }
    int id() { return ++nextId; }

    User auth(String header) {
        int at = header == null ? -1 : header.indexOf('_');
        if (at < 0) return null;
        Integer id = tokens.get(header.substring(at + 1));
        return id != null && header.substring(0, at).equals(String.valueOf(id)) ? userById.get(id) : null;
    }

    String issue(User u) { String t = UUID.randomUUID().toString().replace("-", ""); tokens.put(t, u.id); return t; }

    User newUser() {
        User u = new User();
        u.id = id(); u.uniqueId = String.valueOf(10000000 + u.id); u.avatar = "/files/avatar_" + u.id + ".png";
        userById.put(u.id, u);
        return u;
    }

    void remove(User u) { userById.remove(u.id); tokens.values().removeIf(id -> id == u.id); }

    /** The user, or a placeholder for a closed account. */
    User who(int id) {
        User u = userById.get(id);
        if (u != null) return u;
        u = new User(); u.id = id; u.nickname = "已注销用户"; u.avatar = "/files/avatar_0.png";
        return u;
    }

    User needUser(int id) { User u = userById.get(id); if (u == null) throw new Backend.Fail(100404, "用户不存在"); return u; }

    Story story(int id) {
        return stories.stream().filter(s -> s.id == id).findFirst().orElseThrow(() -> new Backend.Fail(100404, "剧集不存在"));
    }

    Chapter chapter(Story s, int seq) {
        if (seq < 1 || seq > s.chapters.size()) throw new Backend.Fail(100404, "该集暂未上线");
        return s.chapters.get(seq - 1);
    }

    Prop prop(int id) { return props.stream().filter(p -> p.id == id).findFirst().orElseThrow(() -> new IllegalStateException("seed: no prop " + id)); }

    static Map<String, Object> item(Prop p, int num) {
        return Backend.m("imgUrl", p.imgUrl, "name", p.name, "num", num, "propId", p.id, "propType", p.type);
    }

    List<Object> items(List<Grant> gs) { List<Object> out = new ArrayList<>(); for (Grant g : gs) out.add(item(prop(g.propId), g.num)); return out; }

    /** Credits the items (coins to the balance, the rest to the inventory) and returns them as shown. */
    List<Object> grant(User u, List<Grant> gs) {
        for (Grant g : gs) if (prop(g.propId).type == 1) u.coin += g.num; else u.props.merge(g.propId, g.num, Integer::sum);
        return items(gs);
    }

    void spend(User u, int coins) {
        if (u.coin < coins) throw new Backend.Fail(100208, "余额不足，请先充值");
        u.coin -= coins;
    }

    boolean paid(User u, Chapter c) { return c.pay == 0 || u.paid.contains("c" + c.id); }

    void bump(User u, String event, int n) { u.counts.merge(today() + event, n, Integer::sum); }
    int count(User u, String event) { return u.counts.getOrDefault(today() + event, 0); }

    int fans(User t) { return (int) userById.values().stream().filter(x -> x.follows.contains(t.id)).count(); }
    int unread(User u, String kind) { return (int) u.inbox.stream().filter(x -> x.kind.equals(kind) && !x.read).count(); }

    /** Puts a fan/reply/support entry into the inbox of user toId (type 1 post, 2 comment; pid = the comment). */
    void notify(int toId, User from, String kind, int type, int topicId, int pid, String content, String myContent, String imgUrl) {
        User to = userById.get(toId);
        if (to == null || to.id == from.id) return;
        Msg m = new Msg();
        m.kind = kind; m.from = from.id; m.type = type; m.topicId = topicId; m.pid = pid; m.refId = type == 1 ? topicId : pid;
        m.content = content; m.myContent = myContent; m.imgUrl = imgUrl; m.time = now();
        to.inbox.add(0, m);
    }
}
