// Backend replacement (a stand-in for the app's server): circles, posts, post comments, personal pages and follows.
package backend;

import static backend.Backend.m;
import static backend.Backend.page;
import static backend.Store.now;

import backend.Backend.Fail;
import backend.Backend.Req;
import backend.Store.Circle;
import backend.Store.Comment;
import backend.Store.Topic;
import backend.Store.User;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

final class Circles {
    static void add(Backend b) {
        // circles
        b.open("/v1/rest/circle/findAllCircle", r -> page(r.st.circles.stream().map(c -> circle(r.st, c, r.u)).toList(), r));
        b.open("/v1/rest/circle/hotList", r -> page(r.st.circles.stream().sorted(Comparator.comparing(c -> -(c.memberNum + c.members.size())))
                .map(c -> circle(r.st, c, r.u)).toList(), r));
        b.open("/v1/rest/circle/getCircleById", r -> circle(r.st, find(r.st, r.i("socialCircleId")), r.u));
        b.on("/v1/rest/circle/userJoinCircle", r -> { find(r.st, r.i("socialCircleId")).members.add(r.u.id); r.msg = "加入成功"; return true; });
        b.on("/v1/rest/circle/userLeaveCircle", r -> { find(r.st, r.i("socialCircleId")).members.remove(r.u.id); r.msg = "已退出圈子"; return true; });

        // posts
        b.open("/v1/rest/circle/findTopicList", r -> posts(r, newest(r.st.topics.stream())));
        b.on("/v1/rest/circle/findFocusCircleListByUserId", r -> posts(r, newest(r.st.topics.stream().filter(t -> r.u.follows.contains(t.userId)
                || r.st.circles.stream().anyMatch(c -> c.id == t.socialCircleId && c.members.contains(r.u.id))))));
        b.open("/v1/rest/circle/findCircleHottestTopic", r -> posts(r, newest(inCircle(r)).stream()
                .sorted(Comparator.comparing((Topic t) -> -(likes(t) + comments(r.st, t)))).toList()));
        b.open("/v1/rest/circle/findCircleLatestTopic", r -> posts(r, newest(inCircle(r))));
        b.open("/v1/rest/circle/topicDetail", r -> post(r.st, topic(r.st, r.i("topicId")), r.u));
        b.on("/v1/rest/circle/postTopic", r -> {
            String text = r.s("content").trim();
            if (text.isEmpty()) throw new Fail(100400, "请输入内容");
            if (r.i("socialCircleId") != 0) find(r.st, r.i("socialCircleId"));
            r.st.spend(r.u, r.st.postCost);
            Topic t = new Topic();
            t.id = r.st.id(); t.userId = r.u.id; t.socialCircleId = r.i("socialCircleId"); t.content = text; t.createTime = now();
            if (r.has("imgUrls")) r.b.getAsJsonArray("imgUrls").forEach(x -> t.imgUrls.add(x.getAsString()));
            r.st.topics.add(t);
            r.msg = "发布成功";
            return true;
        });
        b.on("/v1/rest/circle/deleteTopicByUser", r -> {
            Topic t = topic(r.st, r.i("topicId"));
            if (t.userId != r.u.id) throw new Fail(100403, "只能删除自己的帖子");
            r.st.topics.remove(t);
            r.st.comments.removeIf(c -> c.topicId == t.id);
            r.msg = "删除成功";
            return true;
        });
        b.on("/v1/rest/circle/userSupportTopic", r -> {
            Topic t = topic(r.st, r.i("topicId"));
            if (t.likes.add(r.u.id)) r.st.notify(t.userId, r.u, "support", 1, t.id, 0, "", t.content, first(t));
            return true;
        });
        b.on("/v1/rest/circle/userCancleSupportTopic", r -> { topic(r.st, r.i("topicId")).likes.remove(r.u.id); return true; });

        // post comments
        b.open("/v1/rest/circle/findAllCircleTopicCommentByTopicId", r -> {
            int tid = topic(r.st, r.i("topicId")).id;
            return page(r.st.comments.stream().filter(c -> c.topicId == tid).sorted(Comparator.comparing((Comment c) -> -c.createTime).thenComparing(c -> -c.id))
                    .map(c -> Stories.comment(r.st, c, r.u, false)).toList(), r);
        });
        b.on("/v1/rest/circle/circleTopicCommentByUser", r -> {
            Topic t = topic(r.st, r.i("topicId"));
            Comment c = Stories.newComment(r);
            c.topicId = t.id;
            r.st.comments.add(c);
            r.st.notify(t.userId, r.u, "reply", 1, t.id, 0, c.content, t.content, first(t));
            r.msg = "评论成功";
            return true;
        });
        b.on("/v1/rest/circle/commentReplyByUser", r -> {
            Comment parent = Stories.findComment(r.st, r.i("pid"), false);
            Comment c = Stories.newComment(r);
            parent.replies.add(c);
            r.st.notify(parent.userId, r.u, "reply", 2, parent.topicId, parent.id, c.content, parent.content, null);
            r.msg = "回复成功";
            return true;
        });
        b.on("/v1/rest/circle/userSupportComment", r -> {
            Comment c = Stories.findComment(r.st, r.i("pid"), false);
            if (c.likes.add(r.u.id)) r.st.notify(c.userId, r.u, "support", 2, c.topicId, c.id, "", c.content, null);
            return true;
        });
        b.on("/v1/rest/circle/userCancelSupportComment", r -> { Stories.findComment(r.st, r.i("pid"), false).likes.remove(r.u.id); return true; });

        // personal pages and follows
        b.open("/v1/rest/user/userPersonalDetailsPage", r -> {
            User t = r.st.needUser(r.i("focusUserId"));
            List<User> ranking = r.st.userById.values().stream().filter(x -> given(r.st, x) > 0).sorted(Comparator.comparing(x -> -given(r.st, x))).toList();
            return page(List.of(m("avatar", t.avatar, "backgroudWall", "/files/wall_" + t.id + ".png", "fans", r.st.fans(t),
                    "followState", r.u != null && r.u.follows.contains(t.id) ? 1 : 0, "followers", t.follows.size(), "nickname", t.nickname,
                    "performerJob", r.st.performers.stream().filter(p -> p.userId == t.id).map(p -> p.job).findFirst().orElse(""),
                    "personalSign", t.personalSign, "ranks", ranking.indexOf(t) + 1, "userId", t.id)), r);
        });
        b.on("/v1/rest/user/userFocus/changeFollowsState", r -> {
            User t = r.st.needUser(r.i("focusUserId"));
            if (t.id == r.u.id) throw new Fail(100403, "不能关注自己");
            if (r.u.follows.remove(t.id)) { r.msg = "已取消关注"; return m("state", 0); }
            r.u.follows.add(t.id);
            r.st.notify(t.id, r.u, "fan", 0, 0, 0, "", "", null);
            r.msg = "关注成功";
            return m("state", 1);
        });
        b.open("/v1/rest/user/userPersonalMyProductsPage", r -> {
            int uid = r.st.needUser(r.i("focusUserId")).id;
            return page(r.st.stories.stream().filter(s -> s.userId == uid || r.st.performers.stream().anyMatch(p -> p.userId == uid && s.performers.contains(p.id)))
                    .map(s -> Stories.item(r.st, s, r.u)).toList(), r);
        });
        b.open("/v1/rest/user/userPersonalSocialDynamicsPage", r -> {
            int uid = r.st.needUser(r.i("focusUserId")).id;
            return posts(r, newest(r.st.topics.stream().filter(t -> t.userId == uid)));
        });
    }

    /** Likes on the user's posts and comments. */
    static int likesReceived(Store st, User u) {
        return st.topics.stream().filter(t -> t.userId == u.id).mapToInt(Circles::likes).sum()
                + st.comments.stream().filter(c -> c.userId == u.id).mapToInt(c -> c.supportNum + c.likes.size()).sum();
    }

    private static int given(Store st, User u) { return st.cheers.stream().filter(c -> c.userId == u.id).mapToInt(c -> c.reward).sum(); }
    private static int likes(Topic t) { return t.supportNum + t.likes.size(); }
    private static int comments(Store st, Topic t) { return (int) st.comments.stream().filter(c -> c.topicId == t.id).count(); }
    private static String first(Topic t) { return t.imgUrls.isEmpty() ? null : t.imgUrls.get(0); }

    private static List<Topic> newest(Stream<Topic> ts) { return ts.sorted(Comparator.comparing((Topic t) -> -t.createTime).thenComparing(t -> -t.id)).toList(); }

    private static Stream<Topic> inCircle(Req r) { int cid = find(r.st, r.i("socialCircleId")).id; return r.st.topics.stream().filter(t -> t.socialCircleId == cid); }

    private static Map<String, Object> posts(Req r, List<Topic> ts) { return page(ts.stream().map(t -> post(r.st, t, r.u)).toList(), r); }

    private static Circle find(Store st, int id) {
        return st.circles.stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> new Fail(100404, "圈子不存在"));
    }

    private static Topic topic(Store st, int id) {
        return st.topics.stream().filter(t -> t.id == id).findFirst().orElseThrow(() -> new Fail(100404, "帖子不存在或已删除"));
    }

    /** An AllCircleTopicList entry. */
    private static Map<String, Object> post(Store st, Topic t, User u) {
        User a = st.who(t.userId);
        String circle = st.circles.stream().filter(c -> c.id == t.socialCircleId).map(c -> c.name).findFirst().orElse(null);
        return m("content", t.content, "avatar", a.avatar, "createTime", t.createTime, "id", t.id, "imgUrl", first(t), "imgUrls", t.imgUrls, "name", circle,
                "nickname", a.nickname, "supportNum", likes(t), "commentNum", comments(st, t), "title", t.title, "state", u != null && t.likes.contains(u.id) ? 1 : 0,
                "socialCircleId", t.socialCircleId, "userId", t.userId);
    }

    /** A FindAllCircleList entry. */
    private static Map<String, Object> circle(Store st, Circle c, User u) {
        List<Topic> ts = st.topics.stream().filter(t -> t.socialCircleId == c.id).toList();
        return m("id", c.id, "imgUrls", c.imgUrls, "memberNum", c.memberNum + c.members.size(), "joinState", u != null && c.members.contains(u.id) ? 1 : 0,
                "name", c.name, "introduction", c.introduction, "socialCircleListContent", ts.stream().sorted(Comparator.comparing(t -> -likes(t))).limit(3)
                        .map(t -> m("content", t.content, "supportNum", likes(t))).toList(), "topicNum", ts.size());
    }
}
