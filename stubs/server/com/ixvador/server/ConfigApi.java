// Stand-in for the app's backend: app config and switches (base set, boot info, update check, upload limits, domains,
// pop-ups, area codes, per-user setting switches, the route table of the app's web pages and those pages) and the app's logs
// and reports, which are recorded.
package com.ixvador.server;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ConfigApi {

    private ConfigApi() {
    }

    /** Area codes the SMS service here reaches: name, dialling code. */
    static final String[][] AREAS = {{"中国大陆", "86"}, {"中国香港", "852"}, {"中国澳门", "853"}, {"中国台湾", "886"},
            {"美国", "1"}, {"日本", "81"}, {"韩国", "82"}, {"新加坡", "65"}, {"英国", "44"}, {"澳大利亚", "61"}};

    /** The mailboxes offered for registering: name, domain. */
    static final String[][] MAILS = {{"QQ邮箱", "qq.com"}, {"网易163邮箱", "163.com"}, {"网易126邮箱", "126.com"}, {"Gmail", "gmail.com"},
            {"Outlook", "outlook.com"}};

    /** Colours (0xRRGGBB) of the preset avatars. */
    static final int[] AVATARS = {0x4F8EF7, 0xF7A14F, 0x5BC27A, 0xE0607E, 0x9B6FE0, 0x40B8C8};

    /** Characters a file or folder name may not hold, and the longest name. */
    static final String NAME_CHARS = "\\/:*?\"<>|";
    static final int NAME_MAX = 255;

    /**
     * Route names the app opens web pages by (WebPageLauncher, OperateUtil, the help pages' balance link). The web pop-up
     * (AppPopupManager's appPopup) is left out: its page must answer h5Ready from script, so the app shows its own pop-ups.
     */
    static final List<String> ROUTES = List.of("vip", "benefits", "device_manage", "invite", "report", "appeal_center", "balance_detail");

    static void register(StandInServer s) {
        Store st = s.store();
        String host = st.baseUrl.substring(0, st.baseUrl.length() - 1);

        s.on("getBaseSet", r -> J.o("base", st.baseUrl, "down", st.baseUrl, "scanf", st.baseUrl, "sign", st.baseUrl,
                "other", st.baseUrl, "online2", "1", "video", host, "tgy", st.baseUrl, "open_private", "1",
                "popupwindow", "1", "game", "", "gather", "1", "speed_up", "0", "ad_transmission", "0", "audit_switch", "0",
                // Every per-action captcha switch is off: the app starts no captcha of its own before a call.
                "gt_switch", J.o("download", "0", "downloadList", "0", "downloadListV2", "0", "fk", "0", "getbindcode", "0",
                        "getlogincode", "0", "getregcode", "0", "jxdown", "0", "loginVerify", "0", "restore", "0", "restoreFm", "0",
                        "sendLoginCode", "0", "userDownVerify", "0", "articleDown", "0")));

        // Boot screen: the A body greets the logged-in user with their name, avatar and VIP state; no ads.
        s.on("getBootInfo getSplashInfo", r -> {
            Store.User u = r.user;
            String vip = u != null && u.isVip() ? "1" : "0";
            Map<String, Object> a = J.o("vipState", vip, "avatar", u == null ? "" : u.logo, "advertising", "0",
                    "button_text", "进入", "text", u == null ? "欢迎使用" : "欢迎回来，" + u.nickname, "nickname", u == null ? "" : u.nickname,
                    "is_h5_link", "0", "h5_url", "", "h5_title", "", "id", "0", "img_url", "", "extraText", "", "couponId", "", "title", "");
            Map<String, Object> b = J.o("vipState", vip, "emoji", "", "text1", a.get("text"), "advertising", "0", "frameUrl", "",
                    "banner", "", "buttonStr", "进入", "h5_url", "", "h5_title", "");
            return r.path.endsWith("getSplashInfo") ? b : J.o("mode", "A", "body_A", a, "body_B", b);
        });

        // Update check: compares the versionCode the app sends (fmver) with the release published here (Store.release), whose
        // force flag goes out as is_upgrade (the update dialogs offer no close for "1");
        // checkVersion's reply also carries the route table: each route's page under h5/ here, and this host as the one allowed.
        s.on("updateApp checkVersion", r -> {
            int mine = parse(r.any("fmver", "version_code", "versionCode"), parse(r.header("fmver"), 0));
            Store.Release rel = st.release;
            boolean newer = rel != null && rel.code > mine;
            List<String> notes = newer ? rel.notes : List.of();
            Map<String, Object> m = J.o("is_upgrade", newer && rel.force, "is_update", newer, "is_force", newer && rel.force, "server_version", rel == null ? mine : rel.code,
                    "version_code", rel == null ? mine : rel.code, "new_version", rel == null ? "" : rel.name, "version_name", rel == null ? "" : rel.name,
                    "app_url", newer ? rel.url : "", "url", newer ? rel.url : "", "download_url", newer ? rel.url : "",
                    "app_md5", newer ? rel.md5 : "", "md5", newer ? rel.md5 : "",
                    // updateApp's bean reads content as a list of lines, checkVersion's as one text
                    "content", r.path.endsWith("checkVersion") ? String.join("\n", notes) : notes);
            if (r.path.endsWith("checkVersion")) m.put("routeMap", J.o("list", J.map(ROUTES, t -> J.o("type", t, "url", st.baseUrl + "h5/" + t)),
                    "allowDomains", List.of(URI.create(st.baseUrl).getHost())));
            return m;
        });
        // The route table's pages: a small HTML page named after its route; an unknown route is not found.
        s.on("h5/*", r -> {
            String route = r.path.replaceAll("^/*h5/|/+$", "");
            StandInServer.Raw raw = new StandInServer.Raw();
            if (!ROUTES.contains(route)) {
                raw.code = 404;
                return raw;
            }
            raw.type = "text/html; charset=utf-8";
            raw.body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + route + "</title></head><body><h1>" + route
                    + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            return raw;
        });

        // A file type's icon, as a reply's ext_icon names it (icon/<ext>.png): one solid square, the same for every type.
        s.on("icon/*", r -> {
            StandInServer.Raw raw = new StandInServer.Raw();
            raw.type = "image/png";
            raw.body = Store.png(48, 48, 0x5C6BC0);
            return raw;
        });

        s.on("getCert", r -> st.config.getOrDefault("cert", ""));

        s.on("getUploadLimitExts", r -> J.o("rule", J.o("ext", J.o("chars", NAME_CHARS, "maxLength", NAME_MAX, "minLength", 1,
                "fmInvalid", List.of(st.config.getOrDefault("fm_invalid_ext", "").split(",")).stream().filter(x -> !x.isEmpty()).toArray(),
                "jmInvalid", List.of(st.config.getOrDefault("jm_invalid_ext", "").split(",")).stream().filter(x -> !x.isEmpty()).toArray()))));

        // The avatar page joins avatar_upload_host and the path of the picture it uploaded (pic/…) as they are.
        s.on("getUploaddomain", r -> J.o("img_domain", host, "video_domain", host, "private_link", host, "avatar_upload_link", host,
                "avatar_upload_host", st.baseUrl));
        // Share links of this server start with these prefixes: the app matches clipboard text against them.
        s.on("getDomainList getClipBoardUrl", r -> J.o("clipBoard", List.of(st.baseUrl + "s/", host.replace("http://", "") + "/s/")));

        // Pop-ups: 18 = "set a login password" while the account has none; app_home_update_time = last change to the user's files.
        s.on("getPoPWindow getPopWindow", r -> {
            Store.User u = r.user;
            long changed = 0;
            if (u != null) for (Store.Node n : st.nodes.values()) if (n.owner.equals(u.id)) changed = Math.max(changed, n.updated);
            if (u != null && u.password.isEmpty() && !"1".equals(u.settings.get("pwd_popup_shown"))) {
                u.settings.put("pwd_popup_shown", "1");
                return J.o("popup_id", "18", "popup_title", "设置登录密码", "popup_content", "为了账号安全，请设置登录密码",
                        "app_home_update_time", changed / 1000, "mode", "", "bg_url", "");
            }
            return J.o("popup_id", "0", "app_home_update_time", changed / 1000, "mode", "", "bg_url", "");
        });
        s.on("matchPopupByPage", r -> J.o("is_grant_coupon", "0"));
        // Preset avatars: pictures of this server, one solid colour each.
        s.on("getDefaultHeadList getUserlogo user/userlogo", r -> {
            List<String> l = new ArrayList<>();
            for (int rgb : AVATARS) l.add(st.picture(96, 96, rgb));
            return J.o("imgs", l, "iconList", l, "upload_logo_domain", st.baseUrl);
        });

        s.on("getPhonePcode", r -> {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < AREAS.length; i++) l.add(J.o("name", AREAS[i][0], "tel", "+" + AREAS[i][1], "tel_id", i + 1));
            return J.o("list", l, "tel", "+" + (r.user != null ? r.user.pcode : "86"));
        });
        // The mailboxes offered for registering (any address is taken): the suffixes the address box offers (with their
        // "@"), the list the register page shows (infos), the login and register ways this server takes, and "1" to show
        // that list's link.
        s.on("getEmailRegisterSuffix", r -> J.o("suffixs", J.map(List.of(MAILS), m -> "@" + m[1]),
                "infos", J.map(List.of(MAILS), m -> m[0] + "  @" + m[1]), "login_list", List.of("phone", "email"),
                "register_list", List.of("phone", "email"), "show_email_white_list_text", "1"));

        // Per-user switches.
        String[] dyn = {"download_switch", "upload_switch", "transit_switch", "collection_switch"};
        s.on("appDynamicsSwitch", r -> {
            Store.User u = r.me();
            Map<String, Object> m = J.o();
            for (String k : dyn) m.put(k, u.settings.get(k));
            return m;
        });
        s.on("appDynamicsSwitchUpdate", r -> {
            Store.User u = r.me();
            for (String k : dyn) if (!r.p(k).isEmpty()) u.settings.put(k, "1".equals(r.p(k)) ? "1" : "0");
            return J.o();
        });
        s.on("setHistorySwitch", r -> {
            Store.User u = r.me();
            String v = r.any("switch", "history_switch", "status", "s", "value", "type");
            u.settings.put("history_switch", "1".equals(v) ? "1" : "0");
            return J.o("history_switch", u.settings.get("history_switch"));
        });
        s.on("reportPushGuideStatus", r -> {
            Store.User u = r.me();
            u.settings.put("push_" + r.any("types", "permissionNo"), r.any("status", "allowview"));
            return J.o("status", u.settings.get("push_" + r.any("types", "permissionNo")), "is_sign_guide", "0",
                    "is_sign_remind", u.settings.getOrDefault("push_sign", "0"));
        });

        // Logs, statistics and event reports: kept as records.
        s.on("recordLog logRecord logWayRecord aReportLog activityVisitLog jyErrorLog upError reported taskNotification userDevice"
                + " hotSearchLog recordStatLog shareStatistical shareVideoStatistical getVideoCardStatistics getUserActionNotice"
                + " fileShareRecord", r -> {
            Store.Record rec = st.record(r.user, "log", "path", r.path);
            Req.each(r.params, rec.f::put);
            return J.o();
        });
        s.on("getCheckSize", r -> {
            Store.User u = r.me();
            long used = st.used(u);
            return J.o("total", Store.QUOTA, "used", used, "surplus", Store.QUOTA - used, "is_full", used >= Store.QUOTA);
        });
        s.on("getBeforeActionCheck", r -> J.o("status", "1", "need_check", "0", "accessid", r.p("accessid")));
        s.on("checkPassIndex", r -> {
            Store.User u = r.me();
            return J.o("phone", AccountApi.mask(u.phone), "realPhone", u.phone, "title", "安全验证", "label", "请验证本机号码");
        });
        s.on("gethfcon", r -> "1");
        s.on("checkPassResult smsCheckPassResult", r -> J.o("status", "1", "result", "1", "sms_id", r.p("msgid"), "code", r.p("ucode")));
        s.on("getCloudSpace", r -> {
            Store.User u = r.me();
            long used = st.used(u);
            double gb = 1024.0 * 1024 * 1024;
            return J.o("self_size", String.format("%.2f", used / gb), "cloud_size", String.format("%.0f", Store.QUOTA / gb),
                    "self_size_full", Store.size(used), "cloud_size_full", Store.size(Store.QUOTA), "popup_content", "云盘空间不足，请清理文件后再上传",
                    "vip_update", "0");
        });
        // Upload rules for the file picker: every pattern must match the path (one that excludes the blocked extensions).
        s.on("getUploadSuffix", r -> {
            String bad = st.config.getOrDefault("fm_invalid_ext", "").replaceAll("\\s", "").replace(',', '|');
            return J.o("regex", bad.isEmpty() ? List.of() : List.of("^(?!.*\\.(" + bad + ")$).*$"));
        });
        s.on("getMenuList", r -> J.o("list", List.of(J.o("code", "zh", "name", "简体中文"), J.o("code", "en", "name", "English"))));
    }

    static int parse(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** Fails when a file or folder name is empty, too long or holds a forbidden character. */
    static String name(String n) {
        String t = n == null ? "" : n.trim();
        if (t.isEmpty()) throw new StandInServer.Fail(50005, "名称不能为空");
        if (t.length() > NAME_MAX) throw new StandInServer.Fail(50005, "名称过长");
        for (char c : NAME_CHARS.toCharArray()) if (t.indexOf(c) >= 0) throw new StandInServer.Fail(50005, "名称不能包含 " + NAME_CHARS);
        return t;
    }
}
