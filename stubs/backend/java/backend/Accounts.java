// Backend replacement (a stand-in for the app's server): login, user, messages, wallet, sign-in, tasks and activities.
package backend;

import static backend.Backend.m;
import static backend.Backend.page;
import static backend.Store.now;
import static backend.Store.today;

import backend.Backend.Fail;
import backend.Backend.Req;
import backend.Store.Offer;
import backend.Store.Order;
import backend.Store.Task;
import backend.Store.User;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Accounts {
    private static final SecureRandom RND = new SecureRandom();

    static void add(Backend b) {
        // login
        b.open("/login/getCaptcha", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail(100400, "请输入正确的手机号");
            // A real captcha endpoint delivers the code by SMS. This stub only stores it in the
            // outbox and prints it to standard output, and Backend.lastCaptcha reads it back.
            r.st.outbox.put(mobile, String.valueOf(100000 + RND.nextInt(900000)));
            System.out.println("[sms] " + mobile + " " + r.st.outbox.get(mobile));
            r.st.sentAt.put(mobile, now());
            r.msg = "验证码已发送";
            return true;
        });
        b.open("/login/mobileLogin", r -> {
            String mobile = r.s("mobile"), captcha = r.s("captcha");
            boolean ok = captcha.isEmpty() ? now() - r.st.verified.getOrDefault(mobile, 0) <= 300
                    : captcha.equals(r.st.outbox.get(mobile)) && now() - r.st.sentAt.getOrDefault(mobile, 0) <= 300;
            if (mobile.isEmpty() || !ok) throw new Fail(100401, captcha.isEmpty() ? "本机号码校验失败，请使用验证码登录" : "验证码错误或已过期");
            (captcha.isEmpty() ? r.st.verified : r.st.sentAt).remove(mobile);
            User u = r.st.userById.values().stream().filter(x -> mobile.equals(x.mobile)).findFirst().orElse(null);
            boolean fresh = u == null;
            if (fresh) { u = r.st.newUser(); u.mobile = mobile; u.nickname = "用户" + mobile.substring(7); }
            return login(r, u, fresh);
        });
        for (String kind : new String[]{"qq", "wx"}) b.open("/login/" + kind + "Login", r -> {
            String openid = r.s("openid");
            if (openid.isEmpty()) throw new Fail(100400, "授权失败，请重试");
            User u = r.st.userById.values().stream().filter(x -> openid.equals(kind.equals("qq") ? x.qqOpenid : x.wxOpenid)).findFirst().orElse(null);
            boolean fresh = u == null;
            if (fresh) {
                u = r.st.newUser();
                if (kind.equals("qq")) u.qqOpenid = openid; else u.wxOpenid = openid;
                u.nickname = r.s("nickname").isEmpty() ? "用户" + u.id : r.s("nickname");
                if (r.s("figureurl").startsWith("http")) u.avatar = r.s("figureurl");
                String sex = r.s("sex");
                u.sex = sex.equals("1") || sex.equals("男") ? 1 : sex.equals("2") || sex.equals("女") ? 2 : 0;
            }
            return login(r, u, fresh);
        });
        b.open("/login/getMobileByToken", r -> {
            String t = r.s("accessToken");
            // A real number-verification service exchanges an opaque token from the carrier SDK
            // for the mobile number. This stub accepts only tokens made of numauth- followed by an
            // 11-digit number starting with 1, and reads the mobile from the token itself.
            if (!t.matches("numauth-1\\d{10}")) throw new Fail(100402, "本机号码校验失败，请使用验证码登录");
            r.st.verified.put(t.substring(8), now());
            return m("code", "OK", "getMobileResultDTO", m("mobile", t.substring(8)), "message", "OK", "requestId", UUID.randomUUID().toString());
        });
        b.open("/login/videoUrl", r -> m("loginVideoUrl", r.st.loginVideoUrl));

        // shell
        b.open("/home/recordUserBehavior", r -> {
            JsonObject e = r.b.deepCopy();
            e.addProperty("userId", r.u == null ? 0 : r.u.id);
            e.addProperty("time", now());
            r.st.behaviours.add(e);
            return true;
        });
        b.open("/popup/list", r -> r.st.popups);
        b.open("/home/version/getLastVersion", r -> r.st.version);

        // user
        b.on("/v1/rest/user/getInformationById", r -> info(r.st, r.u));
        b.on("/v1/rest/user/updateUserInformation", r -> {
            User u = r.u;
            if (r.has("nickname")) {
                String n = r.s("nickname").trim();
                if (n.isEmpty() || n.length() > 8) throw new Fail(100400, "昵称需为1-8个字");
                u.nickname = n;
            }
            if (r.has("sex")) {
                if (r.i("sex") != 1 && r.i("sex") != 2) throw new Fail(100400, "性别参数错误");
                u.sex = r.i("sex");
            }
            if (r.has("birthday")) u.birthday = r.s("birthday");
            if (r.has("address")) u.address = r.s("address");
            if (r.has("personalSign")) u.personalSign = r.s("personalSign");
            if (r.has("avatar")) u.avatar = r.s("avatar");
            r.msg = "修改成功";
            return true;
        });
        b.on("/v1/rest/file/upload", r -> m("fileName", b.saveUpload(r)));
        b.on("/v1/rest/user/closeAccount", r -> { r.st.remove(r.u); r.msg = "账号已注销"; return true; });
        b.on("/v1/rest/user/subscribeInfo", r -> m("type", r.u.subType, "status", r.u.subStatus));
        b.on("/v1/rest/user/subscribe/refund", r -> {
            if (r.u.subStatus != 1) throw new Fail(100403, "当前没有可退订的订阅");
            r.u.subType = 0;
            r.u.subStatus = 0;
            r.msg = "已退订，将不再自动续费";
            return true;
        });
        b.on("/v1/rest/feedback/add", r -> {
            if (r.s("content").isBlank()) throw new Fail(100400, "请输入反馈内容");
            JsonObject f = r.b.deepCopy();
            f.addProperty("userId", r.u.id);
            f.addProperty("time", now());
            r.st.feedback.add(f);
            r.msg = "提交成功，感谢您的反馈";
            return true;
        });

        // messages
        b.on("/v1/rest/message/redpoint", r -> redPoints(r.st, r.u));
        b.on("/v1/rest/activity/sidebar/redpoint", r -> redPoints(r.st, r.u));
        b.on("/v1/rest/message/receive/reply", r -> inbox(r, "reply"));
        b.on("/v1/rest/message/receive/support", r -> inbox(r, "support"));
        b.on("/v1/rest/message/newfans", r -> inbox(r, "fan"));
        b.open("/v1/rest/news/findList", r -> {
            if (r.u != null) r.u.newsSeen = r.st.notices.size();
            return page(r.st.notices, r);
        });
        b.on("/v1/rest/message/readed", r -> { r.u.inbox.forEach(x -> x.read = true); r.u.newsSeen = r.st.notices.size(); return true; });
        b.on("/v1/rest/message/clear/news/redpoint", r -> { r.u.newsSeen = r.st.notices.size(); return true; });
        for (String[] k : new String[][]{{"focus", "fan"}, {"reply", "reply"}, {"support", "support"}})
            b.on("/v1/rest/message/clear/" + k[0] + "/redpoint", r -> { r.u.inbox.stream().filter(x -> x.kind.equals(k[1])).forEach(x -> x.read = true); return true; });

        // wallet and pay
        b.open("/v1/rest/recharge/coinList", r -> page(r.st.recharges, r));
        b.on("/v1/rest/pay/alipay/buildOrderInfo", r -> {
            Order o = order(r, "alipay");
            // A real Alipay app-pay order string carries the merchant's app_id and an RSA2
            // signature over its fields. Here app_id and sign are fixed text and nothing is
            // signed.
            String biz = Backend.GSON.toJson(m("out_trade_no", o.no, "total_amount", o.money + ".00", "subject", "goods " + o.goodsType + "-" + o.goodsId));
            return m("info", "app_id=backend-stub&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&sign_type=RSA2&sign=unsigned");
        });
        b.on("/v1/rest/pay/wx/saveUnifiedOrder", r -> {
            Order o = order(r, "wx");
            // In real WeChat Pay, prepayid comes from WeChat's unified-order API and sign is
            // computed over the fields. Here prepayid is the local order number, and partnerid and
            // sign are fixed text.
            return m("appid", r.s("appId"), "partnerid", "backend-stub", "prepayid", o.no, "noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16),
                    "timestamp", String.valueOf(o.time), "sign", "unsigned");
        });
        b.on("/v1/rest/user/wallet/myAssets", r -> {
            List<Object> coupons = new ArrayList<>(), gifts = new ArrayList<>(), props = new ArrayList<>();
            r.u.props.forEach((id, n) -> {
                Store.Prop p = r.st.prop(id);
                if (n > 0) (p.type == 4 ? coupons : p.type == 2 ? gifts : props).add(m("imgUrl", p.imgUrl, "name", p.name, "num", n, "propConfigId", p.id, "storyId", p.storyId));
            });
            return m("couponList", coupons, "giftList", gifts, "propList", props);
        });

        // activities
        b.open("/v1/rest/activity/activityBanner", r -> page(Stories.banners(r.st, "activity"), r));
        b.open("/v1/rest/activity/entry", r -> r.st.activityEntry);
        b.on("/v1/rest/activity/dailyRecharge", r -> page(r.st.dailyRecharges.stream().map(t -> m("bannerUrl", t.imgUrl, "dailyRechargeId", t.id, "isShow", t.isShow,
                "name", t.name, "propList", r.st.items(t.props), "state", tierState(r.st, r.u, t))).toList(), r));
        b.on("/v1/rest/activity/getDailyRechargeGift", r -> claim(r, r.st.dailyRecharges, r.i("dailyRechargeId"), "dr", "今日累计充值未达到要求"));
        b.on("/v1/rest/activity/weekMonthCard", r -> page(r.st.cards.stream().map(c -> m("cardId", c.id, "goodsId", c.goodsId, "goodsType", c.goodsType, "isShow", c.isShow,
                "money", c.money, "openState", r.u.cards.contains(c.id) ? 1 : 0, "remark", c.remark, "imgUrl", c.imgUrl,
                "state", cardState(r.u, c), "title", c.title)).toList(), r));
        b.on("/v1/rest/activity/getWeekMonthCardGift", r -> claim(r, r.st.cards, r.i("cardId"), "card", "请先开通该卡"));
        b.on("/v1/rest/activity/giftPack", r -> page(r.st.giftPacks.stream().map(p -> {
            int state = packState(r.u, p);
            return m("button", state == 1 ? "已领取" : state == 2 ? "免费领取" : "¥" + p.money, "giftPackId", p.id, "goodsId", p.goodsId, "goodsType", p.goodsType,
                    "isShow", p.isShow, "money", p.money, "propList", r.st.items(p.props), "remark", p.remark, "state", state, "title", p.title);
        }).toList(), r));
        b.on("/v1/rest/activity/getGiftPack", r -> claim(r, r.st.giftPacks, r.i("giftPackId"), "pack", "请先购买该礼包"));
        b.on("/v1/rest/activity/exchange", r -> {
            String code = r.s("exchangeCode").trim();
            List<Store.Grant> gs = r.st.exchangeCodes.get(code);
            if (gs == null) throw new Fail(100404, "兑换码不存在");
            if (!r.u.done.add("code:" + code)) throw new Fail(100409, "该兑换码已兑换过");
            r.msg = "兑换成功";
            return page(r.st.grant(r.u, gs), r);
        });

        // sign-in
        b.on("/v1/rest/usersign/prizeList", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < r.st.signPrizes.size(); i++) {
                Store.Grant g = r.st.signPrizes.get(i).get(0);
                Store.Prop p = r.st.prop(g.propId);
                list.add(m("imgUrl", p.imgUrl, "isSign", i < r.u.signCount, "day", i + 1, "name", p.name + "x" + g.num));
            }
            return page(list, r);
        });
        b.on("/v1/rest/usersign/signIn", r -> {
            User u = r.u;
            if (today().equals(u.lastSign)) throw new Fail(100409, "今天已经签到过了");
            if (u.signCount >= r.st.signPrizes.size()) u.signCount = 0;
            u.signCount++;
            u.lastSign = today();
            r.st.bump(u, "sign", 1);
            r.msg = "签到成功";
            return page(r.st.grant(u, r.st.signPrizes.get(u.signCount - 1)), r);
        });

        // daily tasks
        b.on("/v1/rest/activity/findDailyTasks", r -> {
            List<Object> list = new ArrayList<>();
            for (Task t : r.st.tasks)
                list.add(m("dailyTaskId", t.dailyTaskId, "imgUrl", t.imgUrl, "integral", t.integral, "num", t.integral, "state", taskState(r.st, r.u, t),
                        "taskName", t.taskName, "type", t.type, "desc", t.desc, "userFinishTaskNum", Math.min(r.st.count(r.u, t.event), t.taskNum), "taskNum", t.taskNum,
                        "userNum", r.st.userById.values().stream().filter(x -> x.done.contains("task" + t.dailyTaskId + today())).count()));
            return m("list", list, "taskFinishNum", r.st.tasks.stream().filter(t -> taskState(r.st, r.u, t) == 3).count(), "taskNum", r.st.tasks.size());
        });
        b.on("/v1/rest/activity/dailyTaskActive", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Chest c : r.st.chests)
                list.add(m("dailyTaskRewardLevelId", c.dailyTaskRewardLevelId, "level", c.level, "propList", r.st.items(c.props),
                        "state", chestState(r.st, r.u, c), "targetIntegral", c.targetIntegral));
            return m("currency", r.u.coin, "list", list, "targetIntegral", r.st.chests.stream().mapToInt(c -> c.targetIntegral).max().orElse(0),
                    "todayIntegral", r.st.count(r.u, "integral"));
        });
        b.on("/v1/rest/activity/dailyTask/integral/obtain", r -> {
            Task t = r.st.tasks.stream().filter(x -> x.dailyTaskId == r.i("dailyTaskId")).findFirst().orElseThrow(() -> new Fail(100404, "任务不存在"));
            int state = taskState(r.st, r.u, t);
            if (state == 1) throw new Fail(100403, "任务尚未完成");
            if (state == 3) throw new Fail(100409, "奖励已领取");
            r.u.done.add("task" + t.dailyTaskId + today());
            r.st.bump(r.u, "integral", t.integral);
            r.msg = "领取成功，活跃度+" + t.integral;
            return m("state", 3);
        });
        b.on("/v1/rest/activity/dailyTask/box/obtain", r -> {
            Store.Chest c = r.st.chests.stream().filter(x -> x.dailyTaskRewardLevelId == r.i("dailyTaskRewardLevelId")).findFirst()
                    .orElseThrow(() -> new Fail(100404, "宝箱不存在"));
            int state = chestState(r.st, r.u, c);
            if (state == 1) throw new Fail(100403, "活跃度不足，暂不能开启");
            if (state == 3) throw new Fail(100409, "宝箱已领取");
            r.u.done.add("chest" + c.dailyTaskRewardLevelId + today());
            r.msg = "领取成功";
            return r.st.grant(r.u, c.props);
        });
    }

    private static Map<String, Object> login(Req r, User u, boolean fresh) {
        u.device = r.b;
        return m("address", u.address, "avatar", u.avatar, "birthday", u.birthday, "id", u.id, "mobile", u.mobile, "nickname", u.nickname,
                "personalSign", u.personalSign, "sex", u.sex, "token", r.st.issue(u), "uniqueId", u.uniqueId, "register", fresh ? 1 : 0);
    }

    static Map<String, Object> info(Store st, User u) {
        return m("address", u.address, "avatar", u.avatar, "birthday", u.birthday, "id", u.id, "mobile", u.mobile, "nickname", u.nickname,
                "personalSign", u.personalSign, "sex", u.sex, "uniqueId", u.uniqueId, "coin", u.coin, "supportNum", Circles.likesReceived(st, u),
                "fans", st.fans(u), "followers", u.follows.size());
    }

    private static Map<String, Object> redPoints(Store st, User u) {
        return m("cardRedpoints", st.cards.stream().filter(c -> cardState(u, c) == 2).count(), "fansRedpoints", st.unread(u, "fan"),
                "giftpackRedpoints", st.giftPacks.stream().filter(p -> packState(u, p) == 2).count(), "newsRedpoints", Math.max(0, st.notices.size() - u.newsSeen),
                "replyRedpoints", st.unread(u, "reply"), "signRedpoints", today().equals(u.lastSign) ? 0 : 1, "supportRedpoints", st.unread(u, "support"));
    }

    /** One page of the caller's inbox entries of a kind; the page's entries count as read afterwards. */
    private static Map<String, Object> inbox(Req r, String kind) {
        List<Store.Msg> all = r.u.inbox.stream().filter(x -> x.kind.equals(kind)).toList();
        List<Object> list = new ArrayList<>();
        for (Store.Msg x : all) {
            User f = r.st.who(x.from);
            if (kind.equals("fan")) {
                list.add(m("avatar", f.avatar, "followState", r.u.follows.contains(f.id) ? 1 : 0, "nickname", f.nickname, "personalSign", f.personalSign, "userId", f.id));
                continue;
            }
            Map<String, Object> e = m("avatar", f.avatar, "imgUrl", x.imgUrl, "isReaded", x.read ? 1 : 0, "myUserId", r.u.id, "nickname", f.nickname,
                    "publishTime", x.time, "topicOrCommentId", x.refId, "topicId", x.topicId, "pid", x.pid, "type", x.type, "userId", f.id);
            if (kind.equals("reply")) { e.put("myContent", x.myContent); e.put("userContent", x.content); } else e.put("content", x.myContent);
            list.add(e);
        }
        Map<String, Object> page = page(list, r);
        int from = ((int) page.get("pageNum") - 1) * (int) page.get("pageSize");
        for (int i = from; i < Math.min(all.size(), from + (int) page.get("pageSize")); i++) all.get(i).read = true;
        return page;
    }

    private static Order order(Req r, String channel) {
        int goodsId = r.i("goodsId"), type = r.i("goodsType"), money = -1;
        if (type == 1) money = r.st.recharges.stream().filter(x -> x.get("id").getAsInt() == goodsId).mapToInt(x -> x.get("money").getAsInt()).findFirst().orElse(-1);
        else for (List<Offer> l : List.of(r.st.cards, r.st.giftPacks))
            for (Offer o : l) if (o.goodsType == type && (o.goodsId == goodsId || o.id == goodsId)) money = o.money;
        if (money < 0) throw new Fail(100404, "商品不存在");
        Order o = new Order();
        o.no = channel + System.currentTimeMillis() + r.st.id();
        o.channel = channel; o.userId = r.u.id; o.goodsId = goodsId; o.goodsType = type; o.money = money; o.time = now(); o.day = today();
        r.st.orders.add(o);
        return o;
    }

    /** Grants an offer's items once (per day for "dr" and "card", once ever for "pack") when its state is 2. */
    private static Object claim(Req r, List<Offer> list, int id, String kind, String locked) {
        Offer o = list.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Fail(100404, "活动不存在"));
        int state = kind.equals("dr") ? tierState(r.st, r.u, o) : kind.equals("card") ? cardState(r.u, o) : packState(r.u, o);
        if (state == 1) throw new Fail(100409, "已领取");
        if (state == 3) throw new Fail(100403, locked);
        r.u.done.add(kind + o.id + (kind.equals("pack") ? "" : today()));
        r.msg = "领取成功";
        return r.st.grant(r.u, o.props);
    }

    private static int tierState(Store st, User u, Offer t) {
        int paidToday = st.orders.stream().filter(o -> o.userId == u.id && o.status.equals("paid") && o.day.equals(today())).mapToInt(o -> o.money).sum();
        return u.done.contains("dr" + t.id + today()) ? 1 : paidToday >= t.money ? 2 : 3;
    }

    private static int cardState(User u, Offer c) { return !u.cards.contains(c.id) ? 3 : u.done.contains("card" + c.id + today()) ? 1 : 2; }

    private static int packState(User u, Offer p) { return u.done.contains("pack" + p.id) ? 1 : p.money == 0 ? 2 : 3; }

    private static int taskState(Store st, User u, Task t) {
        return u.done.contains("task" + t.dailyTaskId + today()) ? 3 : st.count(u, t.event) >= t.taskNum ? 2 : 1;
    }

    private static int chestState(Store st, User u, Store.Chest c) {
        return u.done.contains("chest" + c.dailyTaskRewardLevelId + today()) ? 3 : st.count(u, "integral") >= c.targetIntegral ? 2 : 1;
    }
}
