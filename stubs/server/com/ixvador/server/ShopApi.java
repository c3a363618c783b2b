// Stand-in for the app's backend: VIP (products, orders and their pay status: an order stays unpaid, since nothing here
// takes money, unless a test calls Store.markPaid), points (daily sign-in, tasks checked against the account's real
// state, exchanges for coupons), coupons, invoices (titles, paid orders, records) and referrals.
package com.ixvador.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

final class ShopApi {

    private ShopApi() {
    }

    /** Tasks: id, name, points; done when the account really did it. */
    static final String[][] TASKS = {{"1", "绑定手机号", "30"}, {"2", "上传一个文件", "20"}, {"3", "分享一个文件", "20"}, {"4", "实名认证", "30"}};
    /** Point exchanges: id, coupon name, amount off (yuan), points, copies a user may buy a day. */
    static final String[][] EXCHANGES = {{"1", "会员5元优惠券", "5", "200", "3"}, {"2", "会员10元优惠券", "10", "380", "3"}};
    /** Coupons on offer: id, name, amount off (yuan); the renewal coupon is for users whose VIP has run out. */
    static final String[][] OFFERS = {{"501", "会员续费5元优惠券", "5"}};
    /** Colours (0xRRGGBB) of a VIP plan row's picture when the row is picked and when it is not. */
    static final int PICKED = 0xFF8A00, NOT_PICKED = 0xDDDDDD;

    static void register(StandInServer s) {
        Store st = s.store();

        // ---- VIP
        s.on("getVipInfo vipinfoNew HuaBeiinfoNew getPrivateProVip", r -> {
            Store.User u = r.user;
            // The page's coupon row: the user's first coupon still usable on a plan (slot coupon_20), and each plan it applies to.
            Store.Coupon mine = u == null ? null : u.coupons.stream().filter(c -> st.products.stream().anyMatch(p -> usable(c, p))).findFirst().orElse(null);
            // Plan A lists the plans of the tab asked for (source): the VIP典藏版 tab ("1") its two, one row each; the other tabs
            // and plan B the period plans. A plan offered below its list price shows that price struck through (oprice_text).
            String tab = "1".equals(r.p("source")) ? "1" : "";
            List<Object> a = new ArrayList<>(), b = new ArrayList<>();
            for (Store.Product p : st.products) {
                if (p.tab.equals(tab)) a.add(J.o("vipid", p.id, "title", p.name, "price", p.price, "oprice", p.oprice, "activity_price", p.price,
                        "oprice_text", p.oprice.equals(p.price) ? "" : "¥" + p.oprice, "is_discount_price", "0", "is_cycle", "0",
                        "is_huabei", "0", "price_text", "¥" + p.price, "unit_price", String.format("%.2f", Double.parseDouble(p.price) / Math.max(1, p.days / 31)),
                        "unit_text", "元/月", "days", p.days, "is_coupon20", mine != null && usable(mine, p) ? "1" : "0"));
                if (p.tab.isEmpty()) b.add(J.o("vipid", p.id, "title", p.name, "real_price", p.price, "activity_price", p.price, "is_cycle", "0",
                        "in_renewal", "0", "privilege", List.of("大文件上传", "高速下载", "10GB 空间")));
            }
            Map<String, Object> user = J.o("issvip", u != null && u.isVip(), "isprovip", "0", "isyouvip", "0", "isever", "0",
                    "endtime", u == null ? "" : Store.day(u.vipEnd), "account", u == null ? "" : u.id, "ulogo", u == null ? "" : u.logo,
                    "uname", u == null ? "" : u.nickname, "text_info", u != null && u.isVip() ? "会员有效期至 " + Store.day(u.vipEnd) : "未开通会员");
            // Plan A's page reads the privileges of the forever and Pro tabs, the pictures that are the VIP典藏版 tab's two rows
            // (bkzq: each row shown picked or not, one colour each) and the privilege comparison picture from source.
            Map<String, Object> privilege = J.o("value", 3, "max", 3, "icon", J.map(List.of("大文件上传", "高速下载", "10GB 空间"), t -> J.o("l", t, "u", "")));
            Map<String, Object> card = J.o("select", st.picture(90, 20, PICKED), "not_select", st.picture(90, 20, NOT_PICKED));
            return J.o("mode", "A", "body_A", J.o("user", user, "svips", a, "is_alipay_discount", "0", "source", J.o("header", List.of(),
                            "privilege", J.o("forever", privilege, "pro", privilege), "bkzq", J.o("forever", card, "pro", card),
                            "privilege_compare_img", st.picture(90, 120, 0xFFE0B2),
                            "couponList", mine == null ? J.o() : J.o("coupon_20", J.o("id", mine.id, "name", mine.name, "coup_type", "1", "remit", mine.amount, "can_use", "1")))),
                    "body_B", J.o("user", user, "svips", b, "is_alipay_discount", "0", "helpTips", List.of()), "user", user, "svips", a);
        });
        s.on("getRenewVipInfo", r -> {
            Store.User u = r.me();
            Map<String, Object> body = J.o("logo", u.logo, "nickname", u.nickname, "vip_end_time", Store.day(u.vipEnd), "welcom_title", u.isVip() ? "会员生效中" : "会员已过期",
                    "text1", u.isVip() ? "有效期至 " + Store.day(u.vipEnd) : "续费后恢复会员权益", "button_text", "立即续费", "buttonStr", "立即续费",
                    "banner_pak_id", OFFERS[0][0], "vipTimeOut", u.isVip() ? "1" : "2", "text4", "");
            // The app reads the A/B envelope (mode, body_A, body_B) here.
            return J.o("mode", "A", "body_A", body, "body_B", body);
        });
        s.on("checkVipQual", r -> r.me().isVip() ? "1" : "0");
        // An order for a plan, less the coupon the user picked (none when none is named); the reply carries what the pay SDKs
        // take. Payment never completes here. createVipOrder names the plan and pay way (pay_id, pay_type); getWxsign the plan
        // (appid) and the coupon (noncestr); getAlipayappv2 the plan (orderid), the coupon (orderprice) and the pay way (url).
        s.on("createVipOrder getAlipayappv2 getWxsign", r -> {
            Store.User u = r.me();
            boolean wx = r.path.endsWith("getWxsign"), ali = r.path.endsWith("getAlipayappv2");
            Store.Product p = st.product(wx ? r.p("appid") : ali ? r.p("orderid") : r.p("pay_id"));
            if (p == null) throw new StandInServer.Fail(70002, "会员套餐不存在");
            String type = wx ? "wxpay" : ali ? (r.p("url").isEmpty() ? "alipay" : r.p("url")) : r.p("pay_type");
            String picked = wx ? r.p("noncestr") : ali ? r.p("orderprice") : "";
            Store.Coupon used = null;
            for (Store.Coupon c : u.coupons) if (c.id.equals(picked)) used = c;
            if (!picked.isEmpty() && (used == null || !usable(used, p))) throw new StandInServer.Fail(70006, "该优惠券不可用");
            double amount = Double.parseDouble(p.price) - (used == null ? 0 : Double.parseDouble(used.amount));
            Store.Order o = new Store.Order("O" + st.next(), u.id, p.id, type, String.format("%.2f", amount));
            st.orders.put(o.id, o);
            if (used != null) st.record(u, "order-coupon", "order", o.id, "coupon", used.id);
            // An app-pay order string: its biz_content JSON names the order, as the VIP page reads out_trade_no from it.
            String sign = "biz_content=" + java.net.URLEncoder.encode(StandInServer.GSON.toJson(J.o("out_trade_no", o.id, "total_amount", o.amount,
                    "subject", p.name)), java.nio.charset.StandardCharsets.UTF_8) + "&method=alipay.trade.app.pay";
            if (ali) return sign;
            // appid, partnerid and sign are left empty here, whereas WeChat Pay's app SDK takes a
            // real app id, merchant id and a sign computed over the request.
            Map<String, Object> wechat = J.o("appid", "", "partnerid", "", "prepayid", o.id, "packages", "Sign=WXPay", "noncestr", st.hex(8),
                    "timestamp", System.currentTimeMillis() / 1000, "sign", "");
            if (wx) wechat.put("out_trade_no", o.id);
            return wx ? wechat : J.o("out_trade_no", o.id, "pay_type", type, "open_type", "0", "pay_sign", "wxpay".equals(type) ? "" : sign,
                    "wx_paysign", wechat);
        });
        s.on("verifyPayStatus", r -> {
            Store.User u = r.me();
            Store.Order o = st.orders.get(r.any("order_id", "orderid", "out_trade_no"));
            if (o == null || !o.userId.equals(u.id)) throw new StandInServer.Fail(70003, "订单不存在");
            if (o.paid == 0) throw new StandInServer.Fail(70001, "订单未支付");
            for (Store.Record x : st.records(u, "order-coupon"))
                if (x.f.get("order").equals(o.id)) for (Store.Coupon c : u.coupons) if (c.id.equals(x.f.get("coupon"))) c.used = o.paid;
            return J.o("order_id", o.id, "pay_id", o.productId, "is_vip", u.isVip(), "endtime", Store.day(u.vipEnd),
                    "vip_name", st.product(o.productId).name, "is_cycle", "0", "pay_toast", J.o("title", "已成功开通会员服务",
                            "desc", st.product(o.productId).name + "，有效期至 " + Store.day(u.vipEnd), "avatar", u.logo, "frame_url", "", "banner", "",
                            "privilege", List.of()));
        });
        // Auto-renew subscriptions: none starts here (no payment completes; a test starts one with Store.subscribe). Each is
        // listed under its pay way (pay_type: card, alipay_hk) with its fields, and cancelled for good.
        s.on("loadSubscriptionList disk-service/app/getSubscriptionList", r -> {
            Store.User u = r.me();
            List<Object> l = new ArrayList<>();
            for (Store.Record x : st.records(u, "subscription")) {
                if (!r.p("pay_type").isEmpty() && !r.p("pay_type").equals(x.f.get("pay_type"))) continue;
                Store.Product p = st.product(x.f.get("pay_id"));
                boolean on = "1".equals(x.f.get("cycle_state"));
                l.add(J.o("id", x.id, "vip_name", p.name, "cycle_state", x.f.get("cycle_state"), "fields", List.of(
                        J.o("name", "订阅编号", "value", x.id), J.o("name", "扣款金额", "value", "¥" + p.price),
                        J.o("name", "开通时间", "value", Store.time(x.time)),
                        on ? J.o("name", "下次扣款", "value", Store.day(x.time + p.days * Store.DAY)) : J.o("name", "取消时间", "value", x.f.get("cancelled")))));
            }
            return J.o("list", l);
        });
        s.on("cancelSubscription", r -> {
            Store.User u = r.me();
            List<Store.Record> on = new ArrayList<>();
            for (Store.Record x : st.records(u, "subscription")) if ("1".equals(x.f.get("cycle_state"))) on.add(x);
            if (on.isEmpty()) throw new StandInServer.Fail(70004, "没有自动续费的订阅");
            Store.Record x = on.stream().filter(y -> y.id.equals(r.p("id"))).findFirst().orElseThrow(() -> new StandInServer.Fail(10000, "订阅不存在"));
            x.f.put("cycle_state", "0");
            x.f.put("cancelled", Store.time(System.currentTimeMillis()));
            r.msg = "已取消自动续费";
            return J.o("id", x.id);
        });

        s.on("getVipPayList", r -> {
            Store.User u = r.me();
            List<Object> l = new ArrayList<>();
            for (Store.Product p : st.products)
                l.add(J.o("pay_id", p.id, "subject_label", p.name, "new_real_price", p.price, "full_title_label", p.name, "original_price_label", "¥" + p.price,
                        "is_cycle", "0", "new_pay_channel", List.of("alipay", "wxpay")));
            List<Object> cs = new ArrayList<>();
            for (Store.Coupon c : u.coupons) if (c.used == 0 && c.expires > System.currentTimeMillis())
                cs.add(J.o("id", c.id, "coupon_id", c.id, "title", c.name, "coupon_title", c.name, "remit", c.amount));
            return J.o("pay_list", l, "coupons", cs, "is_alipay_discount", "0", "vip_page_model", "1");
        });
        s.on("getPrivilegeCompare", r -> J.o("privilege_compare_text", "会员权益对比",
                "header", List.of(J.o("title", "普通用户", "tag", ""), J.o("title", "会员", "tag", "")),
                "body", List.of(J.o("title", "云盘空间", "bg_type", "1", "list", List.of(J.o("tag", "", "title", Store.size(Store.QUOTA), "type", "1"),
                        J.o("tag", "", "title", Store.size(Store.QUOTA), "type", "1"))))));
        s.on("getVipExpireInfo", r -> {
            Store.User u = r.me();
            return J.o("title", u.isVip() ? "会员生效中" : "会员已到期", "logo", u.logo, "app_frame_url", "", "text1", u.nickname,
                    "vip_timeout", Store.day(u.vipEnd), "button_str", "立即续费", "fa_vlist", List.of());
        });
        s.on("getCountryList", r -> {
            List<Object> l = new ArrayList<>();
            for (String[] a : ConfigApi.AREAS) l.add(J.o("name", a[0], "value", a[1]));
            return J.o("country_list", l);
        });

        // ---- coupons
        // The coupons for a plan (type): each one usable on it or not (can_use 0), coup_type 1 = an amount off (remit).
        s.on("getUseCoupon", r -> {
            Store.User u = r.me();
            Store.Product p = st.product(r.p("type"));
            return J.o("list", J.map(u.coupons, c -> J.o("id", c.id, "name", c.name, "desc", "有效期至 " + Store.day(c.expires), "coup_type", "1",
                    "remit", c.amount, "can_use", p != null && usable(c, p) ? "1" : "0")));
        });
        s.on("coupct getCoupon getCouponList", r -> {
            Store.User u = r.me();
            List<Object> l = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Store.Coupon c : u.coupons)
                l.add(J.o("id", c.id, "name", c.name, "amount", c.amount, "ctype", "1", "status", c.used > 0 ? "2" : c.expires < now ? "3" : "1",
                        "in_time", Store.day(c.expires - 30 * Store.DAY), "otime", Store.day(c.expires), "utime", Store.day(c.used), "logo", "", "ext_icon", ""));
            return J.o("coupon", l, "list", l);
        });
        s.on("getCardPackage", r -> {
            Store.User u = r.me();
            long now = System.currentTimeMillis();
            List<Object> l = new ArrayList<>();
            for (Store.Coupon c : u.coupons)
                l.add(J.o("id", c.id, "name", c.name, "info", "会员立减" + c.amount + "元", "ext_icon", "", "in_time", Store.day(c.expires - 30 * Store.DAY),
                        "otime", Store.day(c.expires), "utime", Store.day(c.used), "status", c.used > 0 ? "1" : c.expires < now ? "2" : "0", "type", 1,
                        "ctype", List.of("coupon")));
            return J.o("coupon", l);
        });
        // A coupon on offer, named by its id (the app's callers send it as coupon or as isdialog): granted once, to a user it is for.
        s.on("userGetCoupon", r -> {
            Store.User u = r.me();
            String[] offer = null;
            for (String[] x : OFFERS) if (x[0].equals(r.p("coupon")) || x[0].equals(r.p("isdialog"))) offer = x;
            if (offer == null) throw new StandInServer.Fail(70005, "暂无可领取的优惠券");
            for (Store.Record x : st.records(u, "offer")) if (offer[0].equals(x.f.get("id"))) throw new StandInServer.Fail(70005, "已领取过该优惠券");
            if (u.vipEnd == 0 || u.isVip()) throw new StandInServer.Fail(70005, "该优惠券仅限会员到期的用户领取");
            u.coupons.add(new Store.Coupon(st.next(), offer[1], offer[2], System.currentTimeMillis() + 30 * Store.DAY));
            st.record(u, "offer", "id", offer[0]);
            r.msg = "领取成功";
            return "1";
        });
        s.on("pickUpCoupon", r -> {
            throw new StandInServer.Fail(70005, "暂无可领取的优惠券");
        });

        // ---- points: sign-in (5 points x streak day, up to 7), tasks, exchanges
        // The benefits page: points, sign-in, the user's next task to do (its card: bind the phone opens that page, the others
        // say what to do), an energy ball for each task done and not yet collected, and what points buy; no reward-video,
        // mini-program or AI task, as this server offers none.
        s.on("getBenefitsPage", r -> {
            Store.User u = r.me();
            boolean today = signedToday(u);
            String[] next = null;
            List<Object> balls = new ArrayList<>();
            for (String[] t : TASKS) {
                if (next == null && !done(st, u, t[0])) next = t;
                if (done(st, u, t[0]) && !claimed(st, u, t[0])) balls.add(J.o("id", t[0], "title", t[1], "point", "+" + t[2]));
            }
            Map<String, Object> task = next == null ? J.o("type", "8", "status", "2", "status_name", "已完成", "name", "任务已全部完成", "desc", "", "todo", "", "icon", "",
                    "point", "0", "point_value", "0")
                    : J.o("type", "1".equals(next[0]) ? "1" : "8", "status", "0", "status_name", "去完成", "name", next[1], "desc", "完成后收取能量球得积分",
                    "todo", "完成「" + next[1] + "」后回到这里收取积分", "icon", "", "point", next[2], "point_value", next[2]);
            List<Object> ex = new ArrayList<>();
            for (String[] e : EXCHANGES) {
                int cost = Integer.parseInt(e[3]);
                ex.add(J.o("tid", e[0], "name", e[1], "icon", "", "point", e[3], "content", e[3] + "积分", "residueNums", left(st, u, e),
                        "status", u.points >= cost ? "1" : "-1", "desc", u.points >= cost ? "使用" + cost + "积分兑换" + e[1] : "积分不足，还差" + (cost - u.points) + "积分"));
            }
            return J.o("point", u.points, "sigcount", streak(u), "sign_point_text", 5 * (today || signedYesterday(u) ? u.signDays % 7 + 1 : 1),
                    "is_sign_remind", u.settings.getOrDefault("push_1", "0"), "is_APP_sign", today ? "1" : "0", "welfareTaskSwitch", "1",
                    "jumaoAiTaskSwitch", "0", "welfare_applet_task_switch", "0", "daily_tasks", task, "energyBall_list", balls, "exchange_list", ex);
        });
        s.on("getWelcenter getBenefitsInfo getSignInstatus getSignInStatus getTotask getRandomUserTask getAbTaskInfo", r -> {
            Store.User u = r.me();
            boolean today = signedToday(u);
            if (r.path.endsWith("getRandomUserTask"))
                for (String[] t : TASKS)
                    if (!claimed(st, u, t[0])) return J.o("id", t[0], "tid", t[0], "type", "1", "name", t[1], "desc", t[1], "todo", t[0], "icon", "",
                            "point", t[2], "point_txt", "+" + t[2], "point_value", t[2], "status", done(st, u, t[0]) ? "1" : "0",
                            "status_name", done(st, u, t[0]) ? "领取" : "去完成");
            List<Object> tasks = new ArrayList<>();
            for (String[] t : TASKS) {
                boolean done = done(st, u, t[0]), claimed = claimed(st, u, t[0]);
                tasks.add(J.o("tid", t[0], "id", t[0], "name", t[1], "title", t[1], "point", t[2], "point_txt", "+" + t[2],
                        "status", claimed ? "2" : done ? "1" : "0", "tstatus", claimed ? "2" : done ? "1" : "0",
                        "status_name", claimed ? "已领取" : done ? "领取" : "去完成", "todo", t[0], "type", "1", "desc", t[1], "icon", ""));
            }
            List<Object> ex = new ArrayList<>();
            for (String[] e : EXCHANGES) ex.add(J.o("tid", e[0], "id", e[0], "name", e[1], "title", e[1], "point", e[3], "status", u.points >= Integer.parseInt(e[3]),
                    "residueNums", "99", "content", e[1], "desc", "满" + (Integer.parseInt(e[2]) + 1) + "元可用", "icon", ""));
            List<Object> week = new ArrayList<>();
            int streak = streak(u);
            for (int d = 1; d <= 7; d++) week.add(J.o("tid", d, "title", "第" + d + "天", "point", 5 * d, "status", d <= streak ? "1" : "0"));
            Map<String, Object> out = J.o("point", u.points, "points", u.points, "sigcount", streak, "sign_point_text", "签到得积分",
                    "welfareTaskSwitch", "1", "jumaoAiTaskSwitch", "0", "welfare_applet_task_switch", "0", "applet_tasks", List.of(), "jumao_ai_tasks", List.of(), "sign_status", today, "ifsign", today,
                    "is_APP_sign", today, "is_Client_sign", today, "is_Super_sign", "0", "is_WEB_sign", "0", "is_sign", today, "status", today, "tomorrow_point", 5 * Math.min(7, today ? streak % 7 + 1 : 1), "uid", u.id,
                    "daily_tasks", tasks, "newbie_tasks", List.of(), "tasks", tasks, "list", tasks, "exchange_list", ex, "sign_list", week,
                    "energyBall_list", List.of(), "mode", "A", "loop", "0");
            out.put("sign", today);
            return out;
        });
        s.on("userSign signInSuper signIn", r -> {
            Store.User u = r.me();
            if (signedToday(u)) throw new StandInServer.Fail(10001, "今天已经签到过了");
            u.signDays = signedYesterday(u) ? u.signDays % 7 + 1 : 1;
            u.lastSign = System.currentTimeMillis();
            int got = 5 * u.signDays;
            st.points(u, got, "签到");
            r.msg = "签到成功，积分+" + got;
            return J.o("point", got, "add", got, "ad_point_txt", "+" + got, "points", u.points, "sigcount", u.signDays, "sign_status", "1");
        });
        s.on("getSignRule", r -> J.o("list", List.of("每日签到可得积分：连续第 n 天得 5×n 分，7 天一轮。", "中断后从第 1 天重新计算。")));
        s.on("receiveWelfarePoints gdtAwardCheck", r -> {
            Store.User u = r.me();
            String id = r.need("id", "tid", "task_id");
            String[] t = null;
            for (String[] x : TASKS) if (x[0].equals(id)) t = x;
            if (t == null) throw new StandInServer.Fail(10001, "任务不存在");
            if (!done(st, u, id)) throw new StandInServer.Fail(10001, "任务尚未完成");
            synchronized (u) { // a ball is collected once, however many taps reach here at a time
                if (claimed(st, u, id)) throw new StandInServer.Fail(10001, "奖励已领取");
                st.points(u, Integer.parseInt(t[2]), "task:" + id);
            }
            r.msg = "领取成功，积分+" + t[2];
            // point: the new balance, which the page shows in place of the old one
            return J.o("point", u.points, "point_txt", "+" + t[2], "points", u.points);
        });
        s.on("purchaseByPoint marketing/purchaseByPoint getExcg", r -> {
            Store.User u = r.me();
            String id = r.need("id", "tid", "type");
            String[] e = null;
            for (String[] x : EXCHANGES) if (x[0].equals(id)) e = x;
            if (e == null) throw new StandInServer.Fail(10001, "兑换项不存在");
            int cost = Integer.parseInt(e[3]);
            if (u.points < cost) throw new StandInServer.Fail(10001, "积分不足");
            if (left(st, u, e) <= 0) throw new StandInServer.Fail(10001, "今日已兑完");
            st.points(u, -cost, "exchange:" + id);
            u.coupons.add(new Store.Coupon(st.next(), e[1], e[2], System.currentTimeMillis() + 30 * Store.DAY));
            r.msg = "兑换成功";
            return J.o("point", cost, "point_txt", "-" + cost, "points", u.points);
        });
        s.on("getPoint getPointlist", r -> {
            Store.User u = r.me();
            List<Store.Record> l = st.records(u, "points");
            if (r.path.endsWith("getPoint")) return J.o("point", u.points, "points", u.points);
            return J.map(l, x -> J.o("id", x.id, "point", x.f.get("delta"), "title", x.f.get("reason"), "balance", x.f.get("balance"),
                    "in_time", Store.time(x.time)));
        });

        // ---- invoices: titles; paid orders not yet invoiced; an invoice per set of paid orders
        s.on("getInvoiceTitles", r -> {
            Store.User u = r.me();
            return J.o("list", J.map(st.records(u, "title"), x -> title(x)));
        });
        s.on("saveTitle", r -> {
            Store.User u = r.me();
            String name = r.need("invoice").trim(), type = r.p("type").isEmpty() ? "1" : r.p("type");
            if ("2".equals(type) && !r.p("card_no").matches("[0-9A-Z]{15,20}")) throw new StandInServer.Fail(10000, "请填写正确的税号");
            if (!r.p("mail").isEmpty() && !r.p("mail").contains("@")) throw new StandInServer.Fail(10000, "邮箱格式不正确");
            Store.Record t = null;
            for (Store.Record x : st.records(u, "title")) if (x.id.equals(r.p("id"))) t = x;
            if (t == null) t = st.record(u, "title");
            if ("1".equals(r.p("is_default"))) for (Store.Record x : st.records(u, "title")) x.f.put("is_default", "0");
            t.f.putAll(Map.of("type", type, "invoice", name, "card_no", r.p("card_no"), "mail", r.p("mail"), "is_default", "1".equals(r.p("is_default")) ? "1" : "0"));
            r.msg = "保存成功";
            return title(t);
        });
        s.on("deleteTitle", r -> {
            Store.User u = r.me();
            if (!st.records.removeIf(x -> x.kind.equals("title") && x.userId.equals(u.id) && x.id.equals(r.p("id"))))
                throw new StandInServer.Fail(10000, "抬头不存在");
            return J.o();
        });
        s.on("getInvoiceOrder invoiceOrderList", r -> {
            Store.User u = r.me();
            List<Object> l = new ArrayList<>();
            for (Store.Order o : st.orders.values())
                if (o.userId.equals(u.id) && o.paid > 0 && o.invoiceId.isEmpty())
                    l.add(J.o("order_id", o.id, "order_number", o.id, "vip_name", st.product(o.productId).name, "amount", o.amount,
                            "in_time", Store.time(o.paid), "status", "0"));
            return J.o("list", l);
        });
        s.on("issueInvoice submitInvoice", r -> {
            Store.User u = r.me();
            List<String> ids = r.list("order_ids");
            if (ids.isEmpty()) throw new StandInServer.Fail(10000, "请选择订单");
            double total = 0;
            for (String id : ids) {
                Store.Order o = st.orders.get(id);
                if (o == null || !o.userId.equals(u.id) || o.paid == 0 || !o.invoiceId.isEmpty()) throw new StandInServer.Fail(10000, "订单不可开票");
                total += Double.parseDouble(o.amount);
            }
            if (!r.p("mail").contains("@")) throw new StandInServer.Fail(10000, "邮箱格式不正确");
            Store.Record inv = st.record(u, "invoice", "invoice", r.need("invoice"), "type", r.p("type"), "card_no", r.p("card_no"),
                    "mail", r.p("mail"), "invoice_type", r.p("invoice_type"), "amount", String.format("%.2f", total), "order_ids", String.join(",", ids),
                    "status", "1"); // 0 failed, 2 issued, any other pending (InvoiceRecordsAdapter): a new one waits to be issued
            for (String id : ids) st.orders.get(id).invoiceId = inv.id;
            r.msg = "提交成功";
            return J.o("id", inv.id, "amount", inv.f.get("amount"));
        });
        s.on("getInvoiceRecord invoiceRecordList", r -> {
            Store.User u = r.me();
            return J.o("list", J.map(st.records(u, "invoice"), x -> {
                Map<String, Object> m = J.o("id", x.id, "create_time", Store.time(x.time), "invoice_type_name", "2".equals(x.f.get("type")) ? "企业" : "个人",
                        "remark", "");
                m.putAll(x.f);
                return m;
            }));
        });

        // ---- referral: a code naming the user; grant type (points or VIP days) is their choice
        s.on("referralProgram inviteinfoV2", r -> {
            Store.User u = r.me();
            int invited = 0;
            for (Store.Record x : st.records(null, "invited")) if (u.id.equals(x.f.get("by"))) invited++;
            boolean days = "1".equals(u.settings.getOrDefault("grant_type", "1"));
            return J.o("title", "邀请好友", "invite_code", st.encodeId(u), "invite_url", st.baseUrl + "invite/" + st.encodeId(u),
                    "share_text", "我在用这个云盘，注册时填写邀请码 " + st.encodeId(u), "invite_count", invited,
                    "grant_type", u.settings.getOrDefault("grant_type", "1"), "can_change_grant", "1",
                    "grant_label", days ? "奖励：会员天数" : "奖励：积分", "change_grant_type", days ? "2" : "1", "change_title", "切换奖励",
                    "change_content", "切换后，好友用你的邀请码注册，你获得的奖励将改为" + (days ? "积分" : "会员天数") + "。",
                    "change_tip", "切换后仍可随时再切换回来。",
                    "rules", List.of(J.o("title", "邀请规则", "desc", "好友用你的邀请码注册后，你可获得奖励。")), "list", List.of());
        });
        s.on("modifyGrantType", r -> {
            Store.User u = r.me();
            u.settings.put("grant_type", r.need("grant_type", "type", "value"));
            return J.o("grant_type", u.settings.get("grant_type"));
        });
    }

    /** A coupon that can still be spent on a plan: unused, unexpired, and less than its price. */
    static boolean usable(Store.Coupon c, Store.Product p) {
        return c.used == 0 && c.expires > System.currentTimeMillis() && Double.parseDouble(c.amount) < Double.parseDouble(p.price);
    }

    static Map<String, Object> title(Store.Record x) {
        Map<String, Object> m = J.o("id", x.id);
        m.putAll(x.f);
        return m;
    }

    static boolean done(Store st, Store.User u, String task) {
        switch (task) {
            case "1": return !u.phone.isEmpty();
            case "2": return st.nodes.values().stream().anyMatch(n -> n.owner.equals(u.id) && !n.dir);
            case "3": return st.shares.values().stream().anyMatch(x -> x.owner.equals(u.id));
            default: return !u.idNumber.isEmpty();
        }
    }

    static boolean claimed(Store st, Store.User u, String task) {
        for (Store.Record x : st.records(u, "points")) if (("task:" + task).equals(x.f.get("reason"))) return true;
        return false;
    }

    /** Copies of an exchange the user may still buy today. */
    static int left(Store st, Store.User u, String[] e) {
        String day = Store.day(System.currentTimeMillis());
        return Integer.parseInt(e[4]) - (int) st.records(u, "points").stream()
                .filter(x -> ("exchange:" + e[0]).equals(x.f.get("reason")) && Store.day(x.time).equals(day)).count();
    }

    static boolean signedToday(Store.User u) {
        return u.lastSign > 0 && Store.day(u.lastSign).equals(Store.day(System.currentTimeMillis()));
    }

    static boolean signedYesterday(Store.User u) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        return u.lastSign > 0 && Store.day(u.lastSign).equals(Store.day(c.getTimeInMillis()));
    }

    static int streak(Store.User u) {
        return signedToday(u) || signedYesterday(u) ? u.signDays : 0;
    }
}
