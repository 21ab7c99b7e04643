// Backend replacement (a stand-in for the app's server): catalogue, banners, playback, story comments and performers.
package backend;

import static backend.Backend.m;
import static backend.Backend.page;
import static backend.Store.now;

import backend.Backend.Fail;
import backend.Backend.Req;
import backend.Store.Chapter;
import backend.Store.Cheer;
import backend.Store.Comment;
import backend.Store.Node;
import backend.Store.Performer;
import backend.Store.Story;
import backend.Store.User;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Stories {
    static void add(Backend b) {
        // catalogue and banners
        b.open("/v1/rest/storyCategory/anon/findList", r -> r.st.categories);
        b.open("/v1/rest/banner/anon/listByType", r -> r.i("type") == 4 ? banners(r.st, "theater") : List.of());
        for (String place : new String[]{"recommend", "operational", "rankPage", "socialCircle"})
            b.open("/v1/rest/banner/" + place + "Banner", r -> page(banners(r.st, place), r));
        b.open("/v1/rest/story/anon/findListByQuery", r -> page(r.st.stories.stream().filter(s -> r.i("categoryId") == 0 || s.categoryId == r.i("categoryId"))
                .map(s -> item(r.st, s, r.u)).toList(), r));
        b.open("/v1/rest/story/topList", r -> page(byHot(r.st).stream().map(s -> item(r.st, s, r.u)).toList(), r));
        b.open("/v1/rest/story/boxOfficeRank", r -> page(byHot(r.st).stream().map(s -> home(r.st, s)).toList(), r));
        b.open("/v1/rest/story/storyLike", r -> page(r.st.stories.stream().sorted(Comparator.comparing((Story s) -> r.u != null && r.u.stories.contains(s.id))
                .thenComparing(s -> -likes(s))).map(s -> home(r.st, s)).toList(), r));
        b.open("/v1/rest/story/storyRecentlyUpdated", r -> page(r.st.stories.stream().sorted(Comparator.comparing(s -> -s.updated)).map(s -> home(r.st, s)).toList(), r));
        b.open("/v1/rest/story/recommendStoryType", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject cat : r.st.categories) {
                List<Story> ss = r.st.stories.stream().filter(s -> s.categoryId == cat.get("id").getAsInt()).toList();
                if (ss.isEmpty()) continue;
                Story f = ss.get(0);
                list.add(m("corner", f.corner, "cornerRgb", f.cornerRgb, "currentChapter", f.chapters.size(), "totalChapter", total(f), "bgImgUrl", f.cover,
                        "imgUrl", f.cover, "moreRecommend", ss.subList(1, ss.size()).stream().map(s -> home(r.st, s)).toList(), "storyPerformers", performers(r.st, f),
                        "remark", f.remark, "sort", list.size() + 1, "storyId", f.id, "storyName", f.name, "type", cat.get("id").getAsInt(),
                        "typeName", cat.get("categoryName").getAsString()));
            }
            return page(list, r);
        });
        b.open("/v1/rest/story/getById", r -> {
            Story s = r.st.story(r.i("storyId"));
            boolean liked = r.u != null && s.chapters.stream().anyMatch(c -> c.likes.contains(r.u.id));
            return m("bgImageUrl", s.cover, "description", s.description, "id", s.id, "isFocus", r.u != null && r.u.stories.contains(s.id) ? 1 : 0, "name", s.name,
                    "reward", cheers(r.st, s).stream().mapToInt(c -> c.reward).sum(), "source", s.source, "state", s.state, "storyPerformers", performers(r.st, s),
                    "storyRewardUsers", rewardUsers(r.st, s), "supportNum", likes(s), "totalHot", hot(r.st, s), "userId", s.userId, "version", 1,
                    "videoUrl", firstVideo(s), "isSupport", liked ? 1 : 0, "viewNum", s.viewNum);
        });

        b.open("/home/share", r -> {
            Story s = r.st.story(r.i("storyId"));
            return m("storyId", s.id, "title", s.name, "content", s.remark, "image", s.cover, "url", "/files/app.apk");
        });
        b.on("/v1/rest/user/shareSuccess", r -> { r.st.story(r.i("storyId")); r.st.bump(r.u, "share", 1); return true; });

        // the user's dramas
        b.on("/v1/rest/story/userGetStorySpeed", r -> {
            Story s = r.st.story(r.i("storyId"));
            Store.Prog p = r.u.progress.get(s.id);
            Chapter c = p == null ? r.st.chapter(s, 1) : r.st.chapter(s, p.chapter);
            return page(List.of(m("chapterSeq", "第" + c.seq + "集", "createTime", p == null ? 0 : p.time, "endChapterNodeId", c.nodes.get(c.nodes.size() - 1).id,
                    "id", s.id, "lastChapterNodeId", p == null ? c.nodes.get(0).id : p.node, "lastChapterSeqId", c.seq, "lastPlayTime", 0, "name", s.name,
                    "startChapterNodeId", c.nodes.get(0).id, "storyId", s.id, "userId", r.u.id, "watchedChapterNum", watched(r.u, s), "storyName", s.name,
                    "storyChapterId", c.id)), r);
        });
        b.on("/v1/rest/story/getUserStories", r -> {
            List<Integer> ids = new ArrayList<>(r.u.stories);
            java.util.Collections.reverse(ids);
            return page(ids.stream().map(id -> item(r.st, r.st.story(id), r.u)).toList(), r);
        });
        b.on("/v1/rest/story/getUserStoryState", r -> m("state", r.u.stories.contains(r.st.story(r.i("storyId")).id) ? 1 : 0));
        b.on("/v1/rest/story/userGetChapternode", r -> { r.u.stories.add(r.st.story(r.i("storyId")).id); r.msg = "追番成功"; return true; });
        b.on("/v1/rest/story/userCancelChapternode", r -> { r.u.stories.remove(r.st.story(r.i("storyId")).id); r.msg = "已取消追番"; return true; });

        // playback (STORY_HOST)
        b.open("/v1/rest/storyChapter/anon/recommendList", r -> {
            List<Chapter> cs = new ArrayList<>();
            r.st.stories.forEach(s -> s.chapters.stream().filter(c -> c.pay == 0 && c.nodes.get(0).video != null).forEach(cs::add));
            cs.sort(Comparator.comparing((Chapter c) -> c.seq).thenComparing(c -> c.story.id));
            return page(cs.stream().map(c -> m("storyId", c.story.id, "name", c.story.name, "videoUrl", c.nodes.get(0).video, "chapterNum", total(c.story),
                    "storyChapterId", c.id, "chapterSeqId", c.seq, "imgUrl", c.cover != null ? c.cover : c.story.cover, "chapterName", c.name)).toList(), r);
        });
        b.on("/v1/rest/userStoryChapter/support", r -> {
            Chapter c = storyChapter(r);
            if (r.i("state") == 1) { if (c.likes.add(r.u.id)) r.st.bump(r.u, "like", 1); } else c.likes.remove(r.u.id);
            return true;
        });
        b.on("/v1/rest/userStoryChapter/querySupportState", r -> storyChapter(r).likes.contains(r.u.id));
        b.on("/v1/rest/single-story/chapter/positive", r -> {
            Story s = r.st.story(r.i("storyId"));
            s.viewNum++;
            return m("list", s.chapters.stream().map(c -> m("chapterId", c.seq, "chapterName", c.name, "chapterIdName", "第" + c.seq + "集",
                    "chapterImgUrl", c.cover != null ? c.cover : s.cover, "chapterNodeId", c.nodes.get(0).id, "isPayed", r.st.paid(r.u, c) ? 1 : 0, "chapterAutoPay", 0,
                    "pay", c.pay, "chapterTitle", c.title, "storyId", s.id, "userChapterFinishes", r.u.choices.stream().filter(x -> x.storyId == s.id && x.chapterId == c.seq)
                            .map(x -> m("branchContent", x.content, "isPayBranch", x.paid)).toList(), "userId", r.u.id, "storyChapterId", c.id)).toList());
        });
        b.on("/v1/rest/single-story/getLastStoryChapterNode", r -> {
            Story s = r.st.story(r.i("storyId"));
            Store.Prog p = r.u.progress.get(s.id);
            Chapter c = r.st.chapter(s, r.i("chapterId") > 0 ? r.i("chapterId") : p != null ? p.chapter : 1);
            Node n = c.node(r.i("chapterNodeId"));
            return node(r, c, n != null ? n : c.nodes.get(0));
        });
        b.on("/v1/rest/single-story/getNextStoryChapterNode", r -> {
            Chapter c = r.st.chapter(r.st.story(r.i("storyId")), r.i("chapterId"));
            Node cur = c.node(r.i("currentChapterNodeId")), next = c.node(r.i("nextChapterNodeId"));
            if (!r.st.paid(r.u, c)) throw new Fail(100403, "请先解锁本集");
            if (cur == null || next == null || !List.of(nextIds(c, cur).split(",")).contains(String.valueOf(next.id))) throw new Fail(100404, "剧情节点不存在");
            Store.Option o = cur.options.stream().filter(x -> x.optionNodeId == next.id).findFirst().orElse(null);
            if (o != null) {
                if (o.price > 0 && !r.u.paid.contains("o" + o.optionNodeId)) { r.st.spend(r.u, o.price); r.u.paid.add("o" + o.optionNodeId); }
                Store.Choice ch = new Store.Choice();
                ch.id = r.st.id(); ch.storyId = c.story.id; ch.chapterId = c.seq; ch.nodeId = next.id; ch.time = now(); ch.content = o.content; ch.paid = o.price > 0;
                r.u.choices.add(ch);
            }
            return node(r, c, next);
        });
        b.on("/v1/rest/single-story/chapter/finish", r -> {
            Story s = r.st.story(r.i("storyId"));
            Chapter c = r.st.chapter(s, r.i("chapterId")), next = c.seq < s.chapters.size() ? s.chapters.get(c.seq) : null;
            r.u.done.add("fin" + c.id);
            return m("options", r.u.choices.stream().filter(x -> x.storyId == s.id && x.chapterId == c.seq).map(x -> m("branchContent", x.content, "chapterId", x.chapterId,
                            "chapterNodeId", x.nodeId, "createTime", x.time, "id", x.id, "isPayBranch", x.paid, "storyId", x.storyId, "userId", r.u.id)).toList(),
                    "perfit", 0, "storyChapter", chapterInfo(c), "nextChapter", next == null ? null : chapterInfo(next),
                    "total", r.st.userById.values().stream().filter(x -> x.done.contains("fin" + c.id)).count(),
                    "isPayed", next != null && r.st.paid(r.u, next) ? 1 : 0, "chapterAutoUnlock", 0, "coin", r.u.coin);
        });
        b.on("/v1/rest/single-story/chapter/pay", r -> {
            Chapter c = r.st.chapter(r.st.story(r.i("storyId")), r.i("chapterId"));
            if (!r.st.paid(r.u, c) && r.i("type") == 2) throw new Fail(100208, "钥匙不足，可用影券兑换");
            if (!r.st.paid(r.u, c)) { r.st.spend(r.u, c.pay); r.u.paid.add("c" + c.id); }
            r.msg = "解锁成功";
            return true;
        });
        b.on("/v1/rest/single-story/unlock/resource", r -> {
            int id = r.i("resourceId");
            for (Story s : r.st.stories)
                for (JsonObject res : r.i("type") == 1 ? s.pics : r.i("videoType") == 2 ? s.specials : s.videos)
                    if (res.get("id").getAsInt() == id) {
                        if (!owned(r.u, res)) {
                            r.st.spend(r.u, res.has("curCost") ? res.get("curCost").getAsInt() : res.get("cost").getAsInt());
                            r.u.paid.add("r" + id);
                        }
                        r.msg = "解锁成功";
                        return m("userStoryCouponImgUrl", couponImg(r.st, s), "userStoryCoupon", coupons(r.st, r.u, s), "coin", r.u.coin);
                    }
            throw new Fail(100404, "资源不存在");
        });
        b.on("/v1/rest/single-story/recall", r -> {
            Story s = r.st.story(r.i("storyId"));
            return m("collectPics", s.pics.stream().map(x -> ext(x, "isPay", owned(r.u, x) ? 1 : 0, "storyId", s.id, "costType", false)).toList(),
                    "collectVideos", s.videos.stream().map(x -> ext(x, "isPay", owned(r.u, x) ? 1 : 0)).toList());
        });
        b.on("/v1/rest/single-story/extra/video", r -> {
            Story s = r.st.story(r.i("storyId"));
            return m("specialChapters", s.specials.stream().map(x -> ext(x, "isPay", owned(r.u, x), "storyId", s.id, "costType", false)).toList());
        });

        // story comments
        b.open("/v1/rest/story/findAllStoryInfoCommentByStoryId", r -> {
            int sid = r.st.story(r.i("storyId")).id;
            return page(r.st.comments.stream().filter(c -> c.storyId == sid).sorted(Comparator.comparing((Comment c) -> -c.createTime).thenComparing(c -> -c.id))
                    .map(c -> comment(r.st, c, r.u, true)).toList(), r);
        });
        b.on("/v1/rest/story/storyInfoCommentByUser", r -> {
            Comment c = newComment(r);
            c.storyId = r.st.story(r.i("storyId")).id;
            r.st.comments.add(c);
            r.msg = "评论成功";
            return true;
        });
        b.on("/v1/rest/story/commentReplyByUser", r -> {
            Comment parent = findComment(r.st, r.i("pid"), true);
            parent.replies.add(newComment(r));
            r.msg = "回复成功";
            return true;
        });
        b.on("/v1/rest/story/userSupportStoryComment", r -> { findComment(r.st, r.i("pid"), true).likes.add(r.u.id); return true; });
        b.on("/v1/rest/story/userCancelSupportStoryComment", r -> { findComment(r.st, r.i("pid"), true).likes.remove(r.u.id); return true; });

        // performers and cheering
        b.open("/v1/rest/performer/storyPerformerList", r -> page(r.st.story(r.i("storyId")).performers.stream().map(id -> {
            Performer p = performer(r.st, id);
            List<Map.Entry<User, Integer>> top = supporters(r.st, p);
            User t = top.isEmpty() ? null : top.get(0).getKey();
            return m("name", p.realName, "performerAvatar", p.avatar, "rewardRecordParams", log(r.st, p).stream().limit(3).toList(),
                    "topUserAvatar", t == null ? "" : t.avatar, "performerId", p.id, "userId", p.userId, "topUserId", t == null ? 0 : t.id,
                    "topUserName", t == null ? "" : t.nickname);
        }).toList(), r));
        b.open("/v1/rest/performer/performerInfo", r -> performerInfo(r.st, performer(r.st, r.i("performerId"))));
        b.open("/v1/rest/performer/hotList", r -> page(r.st.performers.stream().sorted(Comparator.comparing(p -> -hot(r.st, p)))
                .map(p -> performerInfo(r.st, p)).toList(), r));
        b.on("/v1/rest/performer/rewardList", r -> page(r.st.rewards.stream().map(w -> m("imgUrl", w.imgUrl, "name", w.name, "num", w.num, "propConfigId", w.propConfigId,
                "type", w.type, "liaoYiXia", false, "userCoin", r.u.coin, "userPropNum", r.u.props.getOrDefault(w.propConfigId, 0), "rewardId", w.rewardId)).toList(), r));
        b.on("/v1/rest/performer/rewardForPerformer", r -> {
            Performer p = performer(r.st, r.i("performerId"));
            Store.Reward w = r.st.rewards.stream().filter(x -> x.rewardId == r.i("rewardId")).findFirst().orElseThrow(() -> new Fail(100404, "礼物不存在"));
            if (!w.type) r.st.spend(r.u, w.num);
            else if (r.u.props.getOrDefault(w.propConfigId, 0) < 1) throw new Fail(100403, "道具数量不足");
            else r.u.props.merge(w.propConfigId, -1, Integer::sum);
            Cheer c = new Cheer();
            c.id = r.st.id(); c.userId = r.u.id; c.performerId = p.id; c.reward = w.num; c.createTime = now();
            r.st.cheers.add(c);
            r.msg = "打榜成功，热度+" + w.num;
            return page(List.of(performerInfo(r.st, p)), r);
        });
        b.open("/v1/rest/performer/performerRewardTopListByUser", r -> page(supporters(r.st, performer(r.st, r.i("performerId"))).stream()
                .map(e -> m("avatar", e.getKey().avatar, "nickname", e.getKey().nickname, "personalSign", e.getKey().personalSign, "reward", e.getValue(),
                        "userId", e.getKey().id)).toList(), r));
        b.open("/v1/rest/user/findRewardByPerformerId", r -> page(log(r.st, performer(r.st, r.i("performerId"))), r));
        b.on("/v1/rest/user/findPerformerRewardByUserId", r -> {
            Map<Integer, Integer> sums = new LinkedHashMap<>();
            r.st.cheers.stream().filter(c -> c.userId == r.u.id).forEach(c -> sums.merge(c.performerId, c.reward, Integer::sum));
            return page(sums.entrySet().stream().sorted(Map.Entry.comparingByValue(Comparator.reverseOrder())).map(e -> {
                Map<String, Object> v = performerInfo(r.st, performer(r.st, e.getKey()));
                v.remove("rewardRecordParams");
                v.remove("works");
                v.put("reward", e.getValue());
                return v;
            }).toList(), r);
        });
    }

    /** The node as GetLastStoryChapterNodeEntity; a locked chapter gives isPayed 0 and no video, an open one records the watch. */
    private static Map<String, Object> node(Req r, Chapter c, Node n) {
        Story s = c.story;
        boolean open = r.st.paid(r.u, c);
        if (open) {
            Store.Prog p = r.u.progress.computeIfAbsent(s.id, k -> new Store.Prog());
            p.chapter = c.seq; p.node = n.id; p.time = now();
            if (p.watched.add(c.seq)) r.st.bump(r.u, "watch", 1);
            s.viewNum++;
        }
        return m("barrages", List.of(), "bgPic", n.bgPic != null ? n.bgPic : c.cover != null ? c.cover : s.cover, "bgm", n.bgm, "chapterId", c.seq,
                "canReturn", n.canReturn, "chapterName", c.name, "chapterIdName", "第" + c.seq + "集", "chapterNodeId", n.id, "chooseStoryId", 0, "coin", r.u.coin,
                "coinCost", 0, "content", n.content, "id", n.id, "loveAdd", 0, "nameBg", 0, "namePos", 0, "nextNodeId", nextIds(c, n),
                "options", n.options.stream().map(o -> m("content", o.content, "optionNodeId", o.optionNodeId, "price", o.price, "storyId", s.id, "type", o.type,
                        "isPayed", o.price == 0 || r.u.paid.contains("o" + o.optionNodeId) ? 1 : 0)).toList(),
                "pic", n.pic, "rolePic", n.rolePic, "storyName", s.name, "storyId", s.id, "userStoryCouponImgUrl", couponImg(r.st, s),
                "userStoryCoupon", coupons(r.st, r.u, s), "userKeyImgUrl", "", "userKey", 0, "pay", c.pay, "isPayed", open ? 1 : 0, "video", open ? n.video : null);
    }

    /** "a,b" for a branch, the following node, or "0" at the chapter end. */
    private static String nextIds(Chapter c, Node n) {
        if (!n.options.isEmpty()) return String.join(",", n.options.stream().map(o -> String.valueOf(o.optionNodeId)).toList());
        if (n.next != null) return n.next;
        int i = c.nodes.indexOf(n);
        return i + 1 < c.nodes.size() ? String.valueOf(c.nodes.get(i + 1).id) : "0";
    }

    private static Map<String, Object> chapterInfo(Chapter c) {
        return m("chapterSeq", "第" + c.seq + "集", "chapterSeqId", c.seq, "createTime", c.story.updated, "endChapterNodeId", c.nodes.get(c.nodes.size() - 1).id,
                "id", c.id, "name", c.name, "pay", c.pay, "startChapterNodeId", c.nodes.get(0).id, "storyId", c.story.id);
    }

    private static Chapter storyChapter(Req r) {
        Chapter c = r.st.chapterById.get(r.i("storyChapterId"));
        if (c == null) throw new Fail(100404, "剧集不存在");
        return c;
    }

    /** A UserStorieList entry. */
    static Map<String, Object> item(Store st, Story s, User u) {
        return m("bgImageUrl", s.cover, "description", s.description, "id", s.id, "state", s.state, "name", s.name, "viewNum", s.viewNum,
                "chapterNum", total(s), "updateChapterNum", s.chapters.size(), "watchedChapterNum", u == null ? 0 : watched(u, s), "videoUrl", firstVideo(s),
                "type", s.type, "storyRewardUsers", rewardUsers(st, s), "storyPerformers", performers(st, s), "supportNum", likes(s), "totalHot", hot(st, s),
                "isFocus", u != null && u.stories.contains(s.id) ? 1 : 0, "source", s.source);
    }

    /** A HomePageStoryListEntity entry. */
    private static Map<String, Object> home(Store st, Story s) {
        return m("imgUrl", s.cover, "remark", s.remark, "storyId", s.id, "corner", s.corner, "cornerRgb", s.cornerRgb, "currentChapter", s.chapters.size(),
                "totalChapter", total(s), "videoUrl", firstVideo(s), "storyPerformers", performers(st, s), "viewNum", s.viewNum, "storyName", s.name);
    }

    static List<JsonObject> banners(Store st, String place) {
        return st.banners.stream().filter(x -> place.equals(x.get("place").getAsString())).toList();
    }

    private static List<Story> byHot(Store st) { return st.stories.stream().sorted(Comparator.comparing(s -> -hot(st, s))).toList(); }
    private static int total(Story s) { return Math.max(s.totalChapter, s.chapters.size()); }
    private static int likes(Story s) { return s.supportNum + s.chapters.stream().mapToInt(c -> c.likes.size()).sum(); }
    private static int hot(Store st, Story s) { return s.totalHot + likes(s) + cheers(st, s).stream().mapToInt(c -> c.reward).sum(); }
    private static int watched(User u, Story s) { Store.Prog p = u.progress.get(s.id); return p == null ? 0 : p.watched.size(); }

    private static String firstVideo(Story s) {
        return s.chapters.stream().filter(c -> c.pay == 0).map(c -> c.nodes.get(0).video).filter(v -> v != null).findFirst().orElse("");
    }

    private static List<Object> performers(Store st, Story s) {
        return s.performers.stream().map(id -> performer(st, id))
                .map(p -> (Object) m("avatar", p.avatar, "performer", p.realName, "userId", p.userId, "performerId", p.id)).toList();
    }

    private static List<Cheer> cheers(Store st, Story s) { return st.cheers.stream().filter(c -> s.performers.contains(c.performerId)).toList(); }

    /** The top three users who cheered the story's performers. */
    private static List<Object> rewardUsers(Store st, Story s) {
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        cheers(st, s).forEach(c -> sums.merge(c.userId, c.reward, Integer::sum));
        return sums.entrySet().stream().sorted(Map.Entry.comparingByValue(Comparator.reverseOrder())).limit(3).map(e -> st.who(e.getKey()))
                .map(u -> (Object) m("avatar", u.avatar, "nickName", u.nickname, "userId", u.id)).toList();
    }

    private static int coupons(Store st, User u, Story s) {
        return u.props.entrySet().stream().filter(e -> st.prop(e.getKey()).type == 4 && st.prop(e.getKey()).storyId == s.id).mapToInt(Map.Entry::getValue).sum();
    }

    private static String couponImg(Store st, Story s) {
        return st.props.stream().filter(p -> p.type == 4 && p.storyId == s.id).map(p -> p.imgUrl).findFirst().orElse("");
    }

    private static boolean owned(User u, JsonObject res) { return u.paid.contains("r" + res.get("id").getAsInt()); }

    private static JsonObject ext(JsonObject src, Object... kv) {
        JsonObject o = src.deepCopy();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], Backend.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static Comment newComment(Req r) {
        String text = r.s("content").trim();
        if (text.isEmpty() || text.length() > 200) throw new Fail(100400, "评论内容需为1-200个字");
        Comment c = new Comment();
        c.id = r.st.id(); c.userId = r.u.id; c.content = text; c.createTime = now();
        r.st.bump(r.u, "comment", 1);
        return c;
    }

    static Comment findComment(Store st, int id, boolean story) {
        return st.comments.stream().filter(c -> c.id == id && (story ? c.storyId != 0 : c.topicId != 0)).findFirst().orElseThrow(() -> new Fail(100404, "评论不存在"));
    }

    /** A FindAllStoryInfoCommentList entry; replies go to the story or the circle list field. */
    static Map<String, Object> comment(Store st, Comment c, User u, boolean story) {
        User a = st.who(c.userId);
        Function<Comment, Object> reply = x -> m("avatar", st.who(x.userId).avatar, "content", x.content, "createTime", x.createTime, "id", x.id,
                "userId", x.userId, "nickname", st.who(x.userId).nickname, "supportNum", x.supportNum + x.likes.size());
        List<Object> replies = c.replies.stream().map(reply).toList();
        return m("avatar", a.avatar, "content", c.content, "createTime", c.createTime, "id", c.id, "userId", c.userId, "state", u != null && c.likes.contains(u.id) ? 1 : 0,
                "nickname", a.nickname, "storyId", c.storyId, "storyInfoCommentReplies", story ? replies : List.of(),
                "socialCircleTopicCommentReplyList", story ? List.of() : replies, "supportNum", c.supportNum + c.likes.size());
    }

    private static Performer performer(Store st, int id) {
        return st.performers.stream().filter(p -> p.id == id).findFirst().orElseThrow(() -> new Fail(100404, "演员不存在"));
    }

    private static int hot(Store st, Performer p) { return p.totalHot + st.cheers.stream().filter(c -> c.performerId == p.id).mapToInt(c -> c.reward).sum(); }

    /** The cheering log of a performer, newest first. */
    private static List<Object> log(Store st, Performer p) {
        return st.cheers.stream().filter(c -> c.performerId == p.id).sorted(Comparator.comparing((Cheer c) -> -c.createTime).thenComparing(c -> -c.id))
                .map(c -> (Object) m("avatar", st.who(c.userId).avatar, "createTime", c.createTime, "id", c.id, "nickname", st.who(c.userId).nickname,
                        "reward", c.reward)).toList();
    }

    private static List<Map.Entry<User, Integer>> supporters(Store st, Performer p) {
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        st.cheers.stream().filter(c -> c.performerId == p.id).forEach(c -> sums.merge(c.userId, c.reward, Integer::sum));
        return sums.entrySet().stream().sorted(Map.Entry.comparingByValue(Comparator.reverseOrder())).map(e -> Map.entry(st.who(e.getKey()), e.getValue())).toList();
    }

    private static Map<String, Object> performerInfo(Store st, Performer p) {
        return m("address", p.address, "avatar", p.avatar, "birthday", p.birthday, "constellation", p.constellation, "desc", p.desc, "id", p.id, "job", p.job,
                "realName", p.realName, "reward", st.cheers.stream().filter(c -> c.performerId == p.id).mapToInt(c -> c.reward).sum(), "totalHot", hot(st, p),
                "sex", p.sex, "rewardRecordParams", log(st, p).stream().limit(3).toList(), "userId", p.userId, "works", p.works);
    }
}
