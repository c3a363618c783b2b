// Stand-in for the app's backend: shares (create with link, pick-up code and expiry; list, rename, cancel), gathers
// (合集: named shares of several files), opening a share by link, code, pick-up code or QR, browsing a shared folder,
// and saving shared files into my cloud.
package com.ixvador.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class ShareApi {

    private ShareApi() {
    }

    /** Expiry choices, keyed by days (0 = never). */
    static final String[][] EXPIRY = {{"7", "7天"}, {"1", "1天"}, {"30", "30天"}, {"0", "永久有效"}};

    static void register(StandInServer s) {
        Store st = s.store();

        s.on("getShareSetInfo", r -> {
            Store.User u = r.me();
            String id = r.any("file_id", "folder_id", "gather_id");
            Store.Share sh = null;
            Store.Node n = st.node(id);
            if (!id.isEmpty()) {
                for (Store.Share x : st.shares.values())
                    if (x.live() && x.owner.equals(u.id) && (x.id.equals(id) || (n != null && x.fileIds.contains(n.id) && !x.gather)))
                        if (sh == null || x.created > sh.created) sh = x;
            }
            List<Object> exp = new ArrayList<>();
            for (String[] e : EXPIRY) exp.add(J.o("key", e[0], "value", e[1], "select", e[0].equals("7")));
            String link = sh == null ? "" : st.shareUrl(sh);
            return J.o("expiry_date", exp, "auto_set", "1", "open_pucode", sh != null && sh.openPucode ? "1" : "0", "pucode", sh == null ? "" : sh.fetchCode,
                    "pickup_code", sh == null ? "" : sh.fetchCode, "share_link", link, "share_link_auto", link, "fshort", sh == null ? "" : sh.code,
                    "qrcode_content", link, "qrcode_filename", sh == null ? "" : sh.name + ".png", "share_id", sh == null ? "" : sh.id,
                    "share_command", sh == null ? "" : "链接: " + link + (sh.openPucode ? " 提取码: " + sh.fetchCode : ""),
                    "pickup_code_text", sh == null || !sh.openPucode ? "" : "提取码: " + sh.fetchCode, "pickup_share_tip", "",
                    // no rebate (earn-by-sharing) schemes here: an empty list hides that row
                    "rebate_model", List.of(), "share_indate", sh == null ? "" : indate(sh), "gather_auto_set", "1", "gather_open_pucode", "0",
                    "gather_pucode", "", "is_file", n == null || !n.dir, "size", n == null ? "" : Store.size(n.size), "ext_icon", "");
        });
        // One share of files and folders; a fresh pick-up code is drawn when open_pucode=1 and none is given (auto_set).
        s.on("createShare addShare shareFile getFileLinkAndCode setflshare addShareList", r -> {
            Store.User u = r.me();
            List<String> ids = new ArrayList<>(r.list("file_ids", "file_id", "ids", "id", "oid", "hash"));
            ids.addAll(r.list("folder_ids", "folder_id"));
            if (ids.isEmpty()) throw new StandInServer.Fail(10000, "请选择要分享的文件");
            for (String id : ids) st.own(u, id);
            if (u.phone.isEmpty()) throw new StandInServer.Fail(40001, "请先绑定手机号");
            Store.Share sh = st.newShare(u, ids, st.node(ids.get(0)).name + (ids.size() > 1 ? " 等" + ids.size() + "个文件" : ""), false,
                    days(r), pickup(st, r));
            r.msg = "分享成功";
            Map<String, Object> m = shareJson(st, sh, u);
            m.put("file", shareJson(st, sh, u));
            return m;
        });
        s.on("createGather", r -> {
            Store.User u = r.me();
            List<String> ids = r.list("file_ids", "file_id");
            if (ids.isEmpty()) throw new StandInServer.Fail(10000, "请选择文件");
            for (String id : ids) st.own(u, id);
            String name = r.any("gather_name", "name");
            Store.Share sh = st.newShare(u, ids, name.isEmpty() ? "合集" + Store.day(System.currentTimeMillis()) : ConfigApi.name(name), true,
                    days(r), pickup(st, r));
            r.msg = "合集创建成功";
            return shareJson(st, sh, u);
        });
        // Rename a gather (gather_name) or add files to it (type 1 with file_ids).
        s.on("editShareList renameGather renameShare", r -> {
            Store.User u = r.me();
            Store.Share sh = mine(st, u, r.need("gather_id", "share_id", "id"));
            if (!r.any("gather_name", "name").isEmpty()) sh.name = ConfigApi.name(r.any("gather_name", "name"));
            for (String id : r.list("file_ids")) {
                st.own(u, id);
                if (!sh.fileIds.contains(id)) sh.fileIds.add(id);
            }
            r.msg = "修改成功";
            return shareJson(st, sh, u);
        });
        s.on("batchUnShare cancelShare unShare cancelGather delGather", r -> {
            Store.User u = r.me();
            List<String> ids = new ArrayList<>();
            for (String k : new String[]{"gather_ids", "share_ids", "ids", "gather_id", "share_id", "id", "file_ids", "file_id"}) ids.addAll(r.list(k));
            if (ids.isEmpty()) throw new StandInServer.Fail(10000, "请选择分享");
            int n = 0;
            for (Store.Share sh : st.shares.values())
                if (sh.owner.equals(u.id) && sh.cancelled == 0 && (ids.contains(sh.id) || (!sh.gather && sh.fileIds.stream().anyMatch(ids::contains)))) {
                    sh.cancelled = System.currentTimeMillis();
                    n++;
                }
            if (n == 0) throw new StandInServer.Fail(80002, "分享不存在或已取消");
            r.msg = "已取消分享";
            return J.o("count", n);
        });
        // My shares (type 0 or empty: all; 1: gathers only; 2: single shares only), newest first or by views.
        s.on("getShareList shareGatherListV2 getsharefiles getShareFileList", r -> {
            Store.User u = r.me();
            String kw = r.any("keywords", "keyword").toLowerCase();
            String type = r.path.endsWith("shareGatherListV2") && r.p("type").isEmpty() ? "1" : r.p("type");
            List<Store.Share> l = st.shares.values().stream().filter(x -> x.owner.equals(u.id) && x.cancelled == 0)
                    .filter(x -> "1".equals(type) ? x.gather : !"2".equals(type) || !x.gather)
                    .filter(x -> kw.isEmpty() || x.name.toLowerCase().contains(kw)).collect(Collectors.toList());
            Comparator<Store.Share> c = "1".equals(r.p("view_num")) || "0".equals(r.p("view_num"))
                    ? Comparator.comparingInt((Store.Share x) -> x.views) : Comparator.comparingLong((Store.Share x) -> x.created);
            l.sort("1".equals(r.any("view_num", "create_time")) ? c : c.reversed());
            return J.page(r, l, x -> shareJson(st, x, u));
        });

        // ---- opening a share
        s.on("pickUpCodeInfo scanQrCodeInfo gatherScancode", r -> {
            Store.Share sh = open(st, r);
            sh.views++;
            return clip(st, sh, true);
        });
        s.on("checkPucode", r -> J.o("gather_id", open(st, r).id));
        // The copied text: a share's link, with its pick-up code when it was copied with one; a share whose code the text
        // does not carry (and the viewer never gave) asks for it (fileState 2).
        s.on("getClipInfo", r -> {
            String text = r.need("fmpUrl");
            Store.Share sh = st.findShare(text);
            if (sh == null) throw new StandInServer.Fail(80001, "分享不存在或已失效");
            java.util.regex.Matcher given = java.util.regex.Pattern.compile("提取码[:：]?\\s*([0-9a-zA-Z]{4})").matcher(text);
            boolean known = r.user != null && (sh.owner.equals(r.user.id) || sh.unlockedBy.contains(r.user.id));
            sh.views++;
            return clip(st, sh, !sh.openPucode || known || given.find() && sh.fetchCode.equalsIgnoreCase(given.group(1)));
        });
        // The shared-file page: the file (the one a shared folder's page names by its own code, else the first of the
        // share), its sharer, and the viewer's download state; 举报 opens the report route's page for that file.
        s.on("newfiledetail", r -> {
            Store.User u = r.me();
            Store.Share sh = open(st, r);
            sh.views++;
            Store.User owner = st.users.get(sh.owner);
            List<Store.Node> files = live(st, sh);
            if (files.isEmpty()) throw new StandInServer.Fail(50001, "文件不存在或已删除");
            Store.Node named = st.byShort(r.p("id"));
            Store.Node n = named != null && !named.dir && named.recycled == 0 && covers(st, sh, named) ? named : files.get(0);
            int today = 0;
            for (Store.Record x : st.records(u, "download")) if (Store.day(x.time).equals(Store.day(System.currentTimeMillis()))) today++;
            Map<String, Object> info = J.o("id", n.id, "name", n.name, "ext", n.ext(), "ext_icon", "", "size", Store.size(n.size), "fshort", sh.code,
                    "share_link", st.shareUrl(sh), "pubNickname", owner.nickname, "file_timeout", ShareApi.indate(sh), "bottom_info", "",
                    "isPrdHas", "0", "hidden_coup", "1", "report_url", st.baseUrl + "h5/report?file_id=" + n.id);
            Map<String, Object> user = J.o("iamvip", u.isVip(), "isSvip", u.isVip(), "isPro", "0", "isForever", "0", "isYoung", "0", "isLimitVip", "0",
                    "userPoint", u.points, "down_point", "0", "has_point_down", "0", "welfare_point", "0", "todayDownCount", today,
                    "day_down_total", today, "downCoupon", "0", "simpleDownMode", "1", "model", "1", "is_restore_check", "0");
            Map<String, Object> body = J.o("fileInfo", info, "user", user, "source", J.o(), "ad_banner", "", "ad_banner_bottom", "", "ad_eject", "",
                    "cloud_file_switch", "1");
            return J.o("mode", "A", "body_A", body, "body_B", body);
        });
        s.on("getScanQrcodeValidate scancode", r -> {
            String data = r.any("data", "content", "code");
            Store.Share sh = st.findShare(data);
            if (sh != null) return J.o("type", sh.gather ? "3" : "1", "code", sh.code, "fshort", sh.code, "is_share", "1", "pucode", sh.openPucode ? sh.fetchCode : "",
                    "os", "android", "scan_plat_id", "", "userid", sh.owner);
            if ("".equals(st.qrLogins.get(data))) return J.o();
            throw new StandInServer.Fail(2, "不识别当前二维码");
        });
        s.on("gatherShareInfoList gatherInfoList", r -> {
            Store.User u = r.me();
            Store.Share sh = open(st, r);
            sh.views++;
            Store.User owner = st.users.get(sh.owner);
            List<Store.Node> files = live(st, sh);
            Map<String, Object> page = J.page(r, files, n -> {
                Map<String, Object> m = FileApi.file(st, n, u);
                m.putAll(J.o("file_id", n.id, "file_extension", n.ext(), "file_time", Store.time(n.created), "gather_id", sh.id,
                        "puCode", sh.fetchCode, "fshort", sh.code));
                return m;
            });
            Map<String, Object> gather = shareJson(st, sh, u);
            page.putAll(J.o("gather", gather, "gather_id", sh.id, "collect_id", sh.collectedBy.contains(u.id) ? sh.id : "", "share_disclaimer", "", "gather_name", sh.name, "code", sh.code, "user", J.o("avatar", owner.logo, "uname", owner.nickname),
                    "uname", owner.nickname, "logo", owner.logo, "is_collect", sh.collectedBy.contains(u.id), "share_url", st.shareUrl(sh),
                    "report_url", "", "violation_url", "", "help_url", "", "status_text", "", "status_icon", ""));
            page.put("gather_files", page.get("list"));
            return page;
        });
        s.on("shareFolderList", r -> {
            Store.User u = r.me();
            Store.Share sh = open(st, r);
            Store.User owner = st.users.get(sh.owner);
            Store.Node root = null;
            for (String id : sh.fileIds) if (st.node(id) != null && st.node(id).dir) root = st.node(id);
            String at = r.p("folder_id");
            Store.Node cur = st.isRoot(at) ? root : st.node(at);
            if (cur == null || !covers(st, sh, cur)) throw new StandInServer.Fail(50001, "文件夹不存在");
            List<Store.Node> l = st.children(owner, cur.space, cur.id);
            Store.Record col = null;
            for (Store.Record c : st.records(u, "collect")) if ("folder".equals(c.f.get("type")) && c.f.get("target").equals(sh.fileIds.get(0))) col = c;
            // the folder page shows a file as file_name + extension: file_name without the extension, as name
            Map<String, Object> out = J.page(r, l, n -> {
                Map<String, Object> m = FileApi.file(st, n, u);
                m.put("file_name", m.get("name"));
                return m;
            });
            out.putAll(J.o("root_folder_id", root == null ? "" : root.id, "root_folder_name", root == null ? sh.name : root.name,
                    "current_folder_id", cur.id, "folder_name", cur.name, "uname", owner.nickname, "logo", owner.logo,
                    "share_disclaimer", "", "share_link", st.shareUrl(sh), "collect_id", col == null ? "" : col.id, "is_collect", col != null,
                    "fshort", sh.code));
            sh.views++;
            return out;
        });

        // ---- saving shared files into my cloud (to_folder_id, default the root); folders are copied with their contents
        // A shared file's page: the file, its sharer, the viewer's VIP state and the VIP plans on offer.
        s.on("getFileDetail", r -> {
            Store.User u = r.me();
            Store.Share sh = open(st, r);
            sh.views++;
            Store.User owner = st.users.get(sh.owner);
            List<Store.Node> files = live(st, sh);
            if (files.isEmpty()) throw new StandInServer.Fail(50001, "文件不存在或已删除");
            Store.Node n = files.get(0);
            boolean col = false;
            for (Store.Record c : st.records(u, "collect")) if (n.id.equals(c.f.get("target"))) col = true;
            List<Object> plans = new ArrayList<>();
            for (Store.Product p : st.products) plans.add(J.o("pay_id", p.id, "subject_label", p.name, "new_real_price", p.price, "is_cycle", "0"));
            return J.o("id", n.id, "name", n.name, "extension", n.ext(), "ext_icon", "", "size", Store.size(n.size), "intime", Store.time(n.created),
                    "nickname", owner.nickname, "username", owner.nickname, "logo", owner.logo, "share_disclaimer", "", "report_url", "",
                    "is_collect", col, "is_vip", u.isVip(), "is_limit_vip", "0", "point", "0", "current_point", u.points, "voucher", "0",
                    "download_time", "", "activity_vip_id", "", "fshort", sh.code, "member_info", J.o("pay_list", plans, "coupons", List.of(),
                            "is_alipay_discount", "0"));
        });
        // getRestore (转存) saves into the private cloud's root, whose 最近转存 list shows what it saved.
        s.on("batchFileRestore getRestore saveFileToFmp saveShare saveToCloud restore", r -> {
            Store.User u = r.me();
            boolean toPrivate = r.path.endsWith("getRestore");
            Store.Share sh = open(st, r);
            List<String> ids = new ArrayList<>(r.list("file_ids", "fid", "file_id"));
            ids.addAll(r.list("folder_ids"));
            if (ids.isEmpty()) ids.addAll(sh.fileIds);
            String to = r.any("to_folder_id", "folder_id", "pid");
            if (!st.isRoot(to)) st.own(u, to);
            long need = 0;
            List<Store.Node> src = new ArrayList<>();
            for (String id : ids) {
                Store.Node n = st.node(id);
                if (n == null || n.recycled > 0 || !covers(st, sh, n)) throw new StandInServer.Fail(50001, "文件不存在或已删除");
                src.add(n);
                for (Store.Node x : n.dir ? st.tree(st.users.get(n.owner), n.space, n.id) : List.of(n)) need += x.size;
            }
            if (st.used(u) + need > Store.QUOTA) throw new StandInServer.Fail(22004, "云盘空间不足");
            List<Object> saved = new ArrayList<>();
            for (Store.Node n : src) {
                Store.Node copy = st.copy(n, u, toPrivate ? "private" : "cloud", st.isRoot(to) ? "0" : to);
                if (toPrivate) st.record(u, "restored", "id", copy.id);
                saved.add(copy.id);
            }
            sh.saves++;
            Store.Node folder = st.isRoot(to) ? null : st.node(to);
            r.msg = toPrivate ? "转存成功" : "已保存到我的云盘";
            return J.o("count", saved.size(), "ids", saved, "folder_id", folder == null ? "0" : folder.id,
                    "folder_name", folder == null ? "全部文件" : folder.name, "code", "1", "info", r.msg, "content", "");
        });
    }

    // ------------------------------------------------------------------ helpers

    /** The live share a request names (code, link, gather id, ...), after checking its pick-up code when it has one. */
    static Store.Share open(Store st, Req r) {
        String key = r.any("code", "gather_code", "fshort", "link", "fmpUrl", "content", "gather_id", "share_id", "id", "cd");
        Store.Share sh = st.shares.get(key);
        if (sh == null || !sh.live()) sh = st.findShare(key);
        // a save from a shared file's page names only the file (fid), a file inside a shared folder its own code: the live share that holds it
        Store.Node inside = key.isEmpty() ? st.node(r.p("fid")) : st.byShort(key);
        if (sh == null && inside != null)
            for (Store.Share x : st.shares.values()) if (x.live() && covers(st, x, inside)) sh = x;
        if (sh == null) {
            Store.Share any = null;
            for (Store.Share x : st.shares.values()) if (x.code.equals(key) || x.id.equals(key)) any = x;
            throw new StandInServer.Fail(any != null && any.cancelled > 0 ? 80002 : 80001, any != null ? "分享已取消或已过期" : "分享不存在或已失效");
        }
        String given = r.any("pucode", "fetch_code", "puCode", "password");
        boolean byPickup = sh.openPucode && sh.fetchCode.equalsIgnoreCase(key);
        boolean known = r.user != null && (sh.owner.equals(r.user.id) || sh.unlockedBy.contains(r.user.id));
        if (sh.openPucode && !byPickup && !known && !sh.fetchCode.equalsIgnoreCase(given))
            throw new StandInServer.Fail(50004, given.isEmpty() ? "请输入提取码" : "提取码错误", J.o("pucode", "1", "fshort", sh.code));
        if (sh.openPucode && r.user != null) sh.unlockedBy.add(r.user.id);
        return sh;
    }

    /** Whether a node is one of the share's files or lies inside one of its folders. */
    static boolean covers(Store st, Store.Share sh, Store.Node n) {
        for (Store.Node p = n; p != null; p = st.node(p.parent)) if (sh.fileIds.contains(p.id)) return true;
        return false;
    }

    static List<Store.Node> live(Store st, Store.Share sh) {
        List<Store.Node> l = new ArrayList<>();
        for (String id : sh.fileIds) {
            Store.Node n = st.node(id);
            if (n != null && n.recycled == 0) l.add(n);
        }
        return l;
    }

    /** A share as the app's clip info reads it (type 1 file, 2 gather, 3 folder); its pick-up code only for a viewer who has it. */
    static Map<String, Object> clip(Store st, Store.Share sh, boolean unlocked) {
        Store.User owner = st.users.get(sh.owner);
        List<Store.Node> files = live(st, sh);
        Store.Node first = files.isEmpty() ? null : files.get(0);
        String type = sh.gather ? "2" : first != null && first.dir ? "3" : "1";
        return J.o("type", type, "file_name", sh.gather || first == null ? sh.name : first.name, "ext", first == null ? "" : first.ext(),
                "uname", owner.nickname, "logo", owner.logo, "fshort", sh.code, "gather_id", sh.gather ? sh.id : "",
                "gather_type", sh.gather ? "1" : "0", "fileState", unlocked ? "1" : "2", "btnLabel", "查看", "pucode", unlocked ? sh.fetchCode : "",
                "pucodeTeachVideoId", "", "report_url", "");
    }

    static Map<String, Object> shareJson(Store st, Store.Share sh, Store.User viewer) {
        List<Store.Node> files = live(st, sh);
        Store.Node first = files.isEmpty() ? null : files.get(0);
        Map<String, Object> m = first == null ? J.o() : FileApi.file(st, first, viewer);
        m.putAll(J.o("id", sh.gather ? sh.id : first == null ? sh.id : first.id, "share_id", sh.id, "gather_id", sh.gather ? sh.id : "",
                "gather_name", sh.name, "name", sh.gather || first == null ? sh.name : m.get("name"), "is_gather", sh.gather,
                "is_file", !sh.gather && first != null && !first.dir, "fshort", sh.code, "code", sh.code, "share_link", st.shareUrl(sh),
                "pucode", sh.fetchCode, "fetch_code", sh.fetchCode, "gather_pucode", sh.fetchCode, "open_pucode", sh.openPucode,
                "good_count", sh.openPucode ? "1" : "0", "isshare", sh.live(), "file_views", sh.views, "view_num", sh.views,
                "file_downs", sh.downs, "save_num", sh.saves, "fileCount", files.size(), "file_count", files.size(),
                "intime", Store.time(sh.created), "create_time", Store.time(sh.created), "share_indate", indate(sh),
                "share_indate_id", sh.expires == 0 ? "0" : String.valueOf(Math.max(1, (sh.expires - sh.created + Store.DAY / 2) / Store.DAY)),
                "isover", !sh.live(), "status", sh.live() ? "1" : "0", "share_type", sh.gather ? "1" : "0", "user_id", sh.owner));
        return m;
    }

    static String indate(Store.Share sh) {
        if (sh.expires == 0) return "永久有效";
        long left = sh.expires - System.currentTimeMillis();
        return left <= 0 ? "已过期" : Math.max(1, (left + Store.DAY - 1) / Store.DAY) + "天后过期";
    }

    static Store.Share mine(Store st, Store.User u, String id) {
        Store.Share sh = st.shares.get(id);
        if (sh == null) sh = st.findShare(id);
        if (sh == null || !sh.owner.equals(u.id) || sh.cancelled > 0) throw new StandInServer.Fail(80001, "分享不存在或已失效");
        return sh;
    }

    static int days(Req r) {
        String d = r.any("expiry_date", "expiry", "day", "days", "indate");
        return ConfigApi.parse(d, 7);
    }

    /** The pick-up code: as given, or drawn here (4 letters/digits) when open_pucode=1 asks for one. */
    static String pickup(Store st, Req r) {
        String code = r.any("fetch_code", "pucode", "password", "pickup_code");
        if (!code.isEmpty()) {
            if (!code.matches("[0-9a-zA-Z]{4}")) throw new StandInServer.Fail(10000, "提取码为4位字母或数字");
            return code;
        }
        return "1".equals(r.p("open_pucode")) ? st.hex(2) : "";
    }
}
