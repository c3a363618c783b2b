// Stand-in for the app's backend: my files and folders (list, sort, filter, search, create, rename, move), the recycle
// bin (delete, restore, delete for good, empty), favourites, recently opened files, previews, archives (list a stored
// zip's entries, unzip into a folder) and the private cloud, which is a second tree of the same kind.
package com.ixvador.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/**
 * Answers the app's file routes by registering handlers on StandInServer under space-separated
 * route names. Each handler reads parameters through Req, often under several alternative keys,
 * changes the shared Store, and returns maps built with J or throws StandInServer.Fail with a code
 * and message. The "cloud" and "private" spaces are two trees of Store.Node held in the same
 * store. Deleting only stamps a node's recycled time; purge later removes the node with its
 * descendants, and reading the bin list also purges expired items. Many list items are built by
 * file(), and the archive handlers open zips with zip4j through zip().
 */
final class FileApi {

    private FileApi() {
    }

    static void register(StandInServer s) {
        Store st = s.store();

        // ---- lists
        s.on("getCloudFileList getfiles getFileList loadFileList", r -> {
            Store.User u = r.me();
            String folder = r.any("folder_id", "folderid", "pid", "dir_id", "id");
            return listing(st, r, u, "cloud", folder);
        });
        // Folder tree for "move to": only folders, children of pid (or of the root).
        s.on("getfolders getFolderList getMoveFolderList", r -> {
            Store.User u = r.me();
            List<Store.Node> l = st.children(u, "cloud", r.any("folder_id", "pid", "id"));
            l.removeIf(n -> !n.dir);
            return J.o("list", J.map(l, n -> file(st, n, u)), "total", l.size(), "path", path(st, r.any("folder_id", "pid", "id")));
        });
        // Files to pick from when editing a gather: the user's files, newest first.
        s.on("getEditInfoList", r -> {
            Store.User u = r.me();
            List<Store.Node> l = st.live(u, "cloud");
            l.removeIf(n -> n.dir);
            l.sort(Comparator.comparingLong((Store.Node n) -> n.created).reversed());
            return J.o("files", J.map(l, n -> file(st, n, u)));
        });
        // Before a post's attachment is downloaded: the post (path) still has a file.
        s.on("articleFileDownCheck", r -> {
            Store.Post p = st.post(r.need("path", "id"));
            if (p == null || p.fileIds.stream().map(st::node).noneMatch(n -> n != null && n.recycled == 0))
                throw new StandInServer.Fail(50001, "文件不存在或已删除");
            return J.o();
        });
        // Notices about what the user's account can do with a file (private cloud): the count of its messages.
        s.on("getUseFunctionality getUserMsg", r -> {
            Store.User u = r.me();
            long unread = st.messages.stream().filter(m -> m.userId.equals(u.id) && !m.read).count();
            return J.o("msgType", r.p("msgType"), "iconInfo", "", "msg1", "", "msg2", "", "number", unread);
        });
        s.on("queryFolderIdByFileId", r -> {
            Store.User u = r.me();
            Store.Node n = st.nodes.get(r.need("id", "file_id"));
            Store.Node p = n == null || st.isRoot(n.parent) ? null : st.nodes.get(n.parent);
            return J.o("dirId", p == null ? "0" : p.id, "dirName", p == null ? "全部文件" : p.name,
                    "isExists", n != null && n.owner.equals(u.id) && n.recycled == 0, "origin", r.p("origin"));
        });

        // ---- create, rename, move
        s.on("createFolder addFolder newFolder modifolder getCreateDir", r -> {
            Store.User u = r.me();
            String space = r.path.endsWith("getCreateDir") ? "private" : "cloud";
            if (r.path.endsWith("modifolder") && !r.p("id").isEmpty() && !"0".equals(r.p("id"))) {
                Store.Node n = st.own(u, r.p("id"));
                n.name = st.freeName(u, n.space, n.parent, ConfigApi.name(r.need("name")), n.id);
                n.updated = System.currentTimeMillis();
                return file(st, n, u);
            }
            String name = ConfigApi.name(r.need("name", "folder_name", "dir_name"));
            Store.Node parent = st.isRoot(r.any("pid", "folder_id", "parent_id")) ? null : st.own(u, r.any("pid", "folder_id", "parent_id"));
            for (Store.Node c : st.children(u, space, parent == null ? "0" : parent.id))
                if (c.dir && c.name.equals(name)) throw new StandInServer.Fail(50006, "文件夹已存在");
            r.msg = "创建成功";
            return file(st, st.mkdir(u, space, parent == null ? "0" : parent.id, name), u);
        });
        s.on("fileRename renameFile renameFolder rename getPrivateFileRename", r -> {
            Store.User u = r.me();
            Store.Node n = st.own(u, r.need("id", "file_id", "folder_id", "dir_id"));
            String name = ConfigApi.name(r.need("name", "file_name", "new_name"));
            if (!n.dir && !n.ext().isEmpty() && !name.contains(".")) name = name + "." + n.ext();
            for (Store.Node c : st.children(u, n.space, n.parent))
                if (!c.id.equals(n.id) && c.name.equals(name)) throw new StandInServer.Fail(50006, "该目录下已有同名文件");
            n.name = name;
            n.updated = System.currentTimeMillis();
            r.msg = "重命名成功";
            Map<String, Object> m = file(st, n, u);
            m.put("new_name", n.name); // the private cloud's pages show the new name from its reply (RenameBean)
            return m;
        });
        s.on("movefile moveFile moveFiles fileMove getPrivateMoveFile", r -> {
            Store.User u = r.me();
            String to = r.any("target_folder_id", "to_folder_id", "target_id", "target_dir_id", "pid", "md5");
            Store.Node target = st.isRoot(to) ? null : st.own(u, to);
            List<String> ids = ids(r, "file_ids", "ids", "file_id", "id");
            ids.addAll(r.list("folder_ids"));
            if (r.path.endsWith("getPrivateMoveFile") && ids.isEmpty()) ids.addAll(r.list("folder_id", "dir_id"));
            if (ids.isEmpty()) throw new StandInServer.Fail(10000, "请选择文件");
            for (String id : ids) {
                Store.Node n = st.own(u, id);
                if (target != null && !target.space.equals(n.space)) throw new StandInServer.Fail(50007, "不能移动到该位置");
                for (Store.Node p = target; p != null; p = st.nodes.get(p.parent))
                    if (p.id.equals(n.id)) throw new StandInServer.Fail(50007, "不能移动到自身或子文件夹");
                String dest = target == null ? "0" : target.id;
                n.name = st.freeName(u, n.space, dest, n.name, n.id);
                n.parent = dest;
                n.updated = System.currentTimeMillis();
            }
            r.msg = "移动成功";
            return J.o("count", ids.size(), "folder_id", target == null ? "0" : target.id);
        });

        // ---- recycle bin (one entry per deleted file or folder; a folder's contents go with it)
        s.on("recycleAdd deleteToRecycle deleteFile deleteFiles getPrivateFileDel", r -> {
            Store.User u = r.me();
            List<String> ids = ids(r, "file_ids", "ids", "file_id", "id");
            ids.addAll(r.list("folder_ids", "folder_id"));
            ids.removeIf(st::isRoot);
            if (ids.isEmpty()) throw new StandInServer.Fail(10000, "请选择文件");
            long now = System.currentTimeMillis();
            List<Object> done = new ArrayList<>();
            for (String id : ids) {
                Store.Node n = st.own(u, id);
                n.recycled = now;
                done.add(n.id);
            }
            r.msg = "已移入回收站";
            return J.o("recycle_ids", String.join(",", done.stream().map(String::valueOf).collect(Collectors.toList())), "ids", done,
                    "count", done.size(), "platform_type", "1");
        });
        s.on("getCloudRecycleList recycleList", r -> {
            Store.User u = r.me();
            purgeExpired(st, u);
            List<Store.Node> l = st.nodes.values().stream().filter(n -> n.owner.equals(u.id) && n.recycled > 0 && !st.inRecycledFolder(n))
                    .filter(n -> matches(r, n)).sorted(Comparator.comparingLong((Store.Node n) -> n.recycled).reversed()).collect(Collectors.toList());
            if ("1".equals(r.p("sort"))) java.util.Collections.reverse(l);
            Map<String, Object> m = J.page(r, l, n -> recycled(st, n, u));
            m.put("recycle_expire_day", String.valueOf(Store.RECYCLE_DAYS)); // the page's footer: how long the bin keeps items
            return m;
        });
        s.on("recycleRestore restoreRecycle revokeRecycle", r -> {
            Store.User u = r.me();
            for (Store.Node n : binItems(st, r, u)) {
                n.recycled = 0;
                Store.Node p = st.nodes.get(n.parent);
                if (!st.isRoot(n.parent) && (p == null || p.recycled > 0 || st.inRecycledFolder(p))) n.parent = "0";
                n.name = st.freeName(u, n.space, n.parent, n.name, n.id);
            }
            r.msg = "已还原";
            return J.o();
        });
        s.on("recycleDelete deleteRecycle", r -> {
            Store.User u = r.me();
            for (Store.Node n : binItems(st, r, u)) purge(st, n);
            r.msg = "已彻底删除";
            return J.o();
        });
        s.on("recycleClear clearRecycle emptyRecycle", r -> {
            Store.User u = r.me();
            for (Store.Node n : new ArrayList<>(st.nodes.values())) if (n.owner.equals(u.id) && n.recycled > 0) purge(st, n);
            r.msg = "回收站已清空";
            return J.o();
        });

        // ---- favourites: my files, and files, folders and gathers others share (kept by share code)
        s.on("fileCollect collectFile", r -> {
            Store.User u = r.me();
            Map<String, Object> out = J.o();
            for (String id : r.list("gathers_id", "gather_id")) {
                Store.Share sh = share(st, id);
                sh.collectedBy.add(u.id);
                out.put("gather_collect_id", collect(st, u, "gather", sh.id, sh.code).id);
            }
            for (String id : r.list("folder_id", "folder_ids")) out.put("folder_collect_id", collect(st, u, "folder", id, r.any("code", "fshort")).id);
            for (String id : ids(r, "file_ids", "file_id", "id")) {
                Store.Node n = st.nodes.get(id);
                if (n == null) throw new StandInServer.Fail(50001, "文件不存在或已删除");
                if (n.owner.equals(u.id)) n.collected = System.currentTimeMillis();
                out.put("file_collect_id", collect(st, u, "file", id, r.any("code", "fshort")).id);
            }
            if (out.isEmpty()) throw new StandInServer.Fail(10000, "请选择文件");
            r.msg = "收藏成功";
            return out;
        });
        s.on("fileCancelCollect cancelCollect delcltfile", r -> {
            Store.User u = r.me();
            List<String> ids = new ArrayList<>(r.list("file_id", "file_ids", "path"));
            ids.addAll(r.list("folder_id"));
            ids.addAll(r.list("gathers_id", "gather_id"));
            for (Store.Record c : st.records(u, "collect"))
                if (ids.contains(c.f.get("target")) || ids.contains(c.id)) {
                    st.records.remove(c);
                    Store.Node n = st.nodes.get(c.f.get("target"));
                    if (n != null && n.owner.equals(u.id)) n.collected = 0;
                    Store.Share sh = st.shares.get(c.f.get("target"));
                    if ("gather".equals(c.f.get("type")) && sh != null) sh.collectedBy.remove(u.id);
                }
            r.msg = "已取消收藏";
            return J.o();
        });
        s.on("getCloudCollectList", r -> {
            Store.User u = r.me();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Store.Record c : st.records(u, "collect")) {
                if ("gather".equals(c.f.get("type"))) continue;
                Store.Node n = st.nodes.get(c.f.get("target"));
                if (n == null || n.recycled > 0 || !matches(r, n)) continue;
                Map<String, Object> m = file(st, n, u);
                m.put("collect_id", c.id);
                m.put("fshort", c.f.get("code"));
                m.put("collect_time", Store.time(c.time));
                if (n.dir) m.put("folder_id", n.id);
                l.add(m);
            }
            return J.page(r, l, m -> m);
        });
        // Collected gathers (type 1) and folders (type 2) of other people's shares.
        s.on("getAppCollList", r -> {
            Store.User u = r.me();
            String want = "2".equals(r.p("type")) ? "folder" : "gather";
            List<Map<String, Object>> l = new ArrayList<>();
            for (Store.Record c : st.records(u, "collect")) {
                if (!want.equals(c.f.get("type"))) continue;
                if ("gather".equals(want)) {
                    Store.Share sh = st.shares.get(c.f.get("target"));
                    if (sh == null) continue;
                    Map<String, Object> m = ShareApi.shareJson(st, sh, u);
                    m.put("collect_id", c.id);
                    l.add(m);
                } else {
                    Store.Node n = st.nodes.get(c.f.get("target"));
                    if (n == null) continue;
                    Map<String, Object> m = file(st, n, u);
                    m.put("collect_id", c.id);
                    m.put("fshort", c.f.get("code"));
                    m.put("folder_id", n.id);
                    l.add(m);
                }
            }
            return J.page(r, l, m -> m);
        });
        s.on("collectInfo", r -> {
            Store.User u = r.me();
            int files = 0, folders = 0, gathers = 0;
            for (Store.Record c : st.records(u, "collect")) {
                String t = c.f.get("type");
                if ("gather".equals(t)) gathers++;
                else if ("folder".equals(t)) folders++;
                else files++;
            }
            return J.o("file", files, "folder", folders, "gather", gathers, "total", files + folders + gathers);
        });

        // ---- recently opened files (kept only while the user's history switch is on)
        s.on("addRecentlyFileLog", r -> {
            Store.User u = r.me();
            Store.Node n = st.nodes.get(r.need("id", "file_id"));
            if (n == null) throw new StandInServer.Fail(50001, "文件不存在或已删除");
            n.views++;
            if ("1".equals(u.settings.get("history_switch"))) {
                n.opened = System.currentTimeMillis();
                st.record(u, "history", "node", n.id);
            }
            return J.o();
        });
        s.on("getCloudHistoryList gethisfiles", r -> {
            Store.User u = r.me();
            List<Map<String, Object>> l = new ArrayList<>();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (Store.Record h : st.records(u, "history")) {
                Store.Node n = st.nodes.get(h.f.get("node"));
                if (n == null || n.recycled > 0 || !seen.add(n.id) || !matches(r, n)) continue;
                Map<String, Object> m = file(st, n, u);
                m.put("history_id", h.id);
                m.put("open_time", Store.time(h.time));
                l.add(m);
            }
            if (!r.p("size").isEmpty()) {
                Comparator<Map<String, Object>> c = Comparator.comparingLong(m -> Long.parseLong((String) m.get("size_byte")));
                l.sort("1".equals(r.p("size")) ? c : c.reversed());
            } else if ("1".equals(r.p("time"))) {
                java.util.Collections.reverse(l);
            }
            // is_svip: the page is for VIP members; is_downlog: whether recording is on.
            Map<String, Object> out = J.page(r, l, m -> m);
            out.putAll(J.o("is_svip", u.isVip(), "is_downlog", "1".equals(u.settings.get("history_switch"))));
            return out;
        });
        s.on("delHistory deleteHistory delDownHistory", r -> {
            Store.User u = r.me();
            List<String> ids = r.list("id", "ids", "file_id");
            st.records.removeIf(h -> h.userId.equals(u.id) && ("history".equals(h.kind) || "download".equals(h.kind))
                    && (ids.isEmpty() || ids.contains(h.id) || ids.contains(h.f.get("node"))));
            return J.o();
        });

        // ---- home: space, shortcuts, recently opened files; the activity feed of what the user did, by day
        s.on("getHomeInfo", r -> {
            Store.User u = r.me();
            long used = st.used(u);
            List<Object> recent = new ArrayList<>();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (Store.Record h : st.records(u, "history")) {
                Store.Node n = st.nodes.get(h.f.get("node"));
                if (n == null || n.recycled > 0 || !seen.add(n.id) || recent.size() >= 10) continue;
                Map<String, Object> m = file(st, n, u);
                Store.Node p = st.nodes.get(n.parent);
                m.put("extension", n.ext().isEmpty() ? "" : "." + n.ext());
                m.put("folder_id", n.dir ? n.id : n.parent);
                m.put("folder_name", p == null ? "全部文件" : p.name);
                recent.add(m);
            }
            List<Object> tags = new ArrayList<>();
            for (String[] t : new String[][]{{"我的分享", "share"}, {"回收站", "recycle"}, {"下载记录", "download_history"}, {"设备管理", "device_manage"}})
                tags.add(J.o("name", t[0], "tag", t[1], "icon", "", "folder_id", ""));
            return J.o("nickname", u.nickname, "logo", u.logo, "is_vip", u.isVip(), "vip_icon", "", "expert_tips", "",
                    "use_size", Store.size(used), "total_size", Store.size(Store.QUOTA), "use_percent", Math.min(100, used * 100 / Store.QUOTA),
                    "banner_img", "", "tag_list", tags, "recently_file_log", recent);
        });
        s.on("getDynamicDetails", r -> {
            Store.User u = r.me();
            List<Object[]> ev = new ArrayList<>();
            for (Store.Node n : st.nodes.values()) if (n.owner.equals(u.id) && !n.dir) ev.add(new Object[]{n.created, "1", "上传", n});
            for (Store.Share x : st.shares.values()) if (x.owner.equals(u.id)) ev.add(new Object[]{x.created, "2", "分享", x});
            for (Store.Record x : st.records(u, "download")) ev.add(new Object[]{x.time, "3", "下载", st.nodes.get(x.f.get("node"))});
            for (Store.Node n : st.nodes.values()) if (n.owner.equals(u.id) && n.recycled > 0) ev.add(new Object[]{n.recycled, "4", "删除", n});
            // date "1" is this month, any other the last three months (FiltrateDateFragment)
            String type = r.p("type"), date = r.p("date");
            ZonedDateTime now = ZonedDateTime.now();
            long since = ("1".equals(date) ? now.toLocalDate().withDayOfMonth(1).atStartOfDay(now.getZone()) : now.minusMonths(3)).toInstant().toEpochMilli();
            ev.removeIf(e -> (!type.isEmpty() && !"0".equals(type) && !type.equals(e[1])) || (!date.isEmpty() && (long) e[0] < since));
            ev.sort((a, b) -> Long.compare((long) b[0], (long) a[0]));
            return J.page(r, ev, e -> {
                String title = e[3] instanceof Store.Node ? ((Store.Node) e[3]).name : e[3] instanceof Store.Share ? ((Store.Share) e[3]).name : "";
                Store.Node n = e[3] instanceof Store.Node ? (Store.Node) e[3] : null;
                Store.Node p = n == null ? null : st.nodes.get(n.parent);
                return J.o("type", e[1], "type_name", e[2], "icon", "", "title", e[2] + "了 " + title, "create_time", Store.time((long) e[0]),
                        "content", List.of(title, Store.day((long) e[0])), "content_img", "", "content_title", title, "mtid", "", "is_jump", "0",
                        "folder_id", p == null ? "0" : p.id, "folder_name", p == null ? "全部文件" : p.name);
            });
        });

        // ---- previews: a URL of this server for the bytes (video, audio, image), or a page of text
        s.on("previewVideo previewImage previewAudio previewOffice", r -> {
            Store.User u = r.me();
            Store.Node n = readable(st, u, r.need("file_id", "id"));
            n.views++;
            // expire: seconds the url lives (the music player asks for a new one 20 s before)
            return J.o("url", st.link(n, u), "expire", Store.DAY / 1000, "name", n.name, "ext", n.ext(),
                    "size", Store.size(n.size), "file_id", n.id, "cover", "", "duration", "0");
        });
        s.on("previewTxt getTxtRead", r -> {
            Store.User u = r.me();
            Store.Node n = readable(st, u, r.need("file_id", "fid", "id"));
            String text = new String(Files.readAllBytes(n.blob), StandardCharsets.UTF_8);
            int size = Math.max(1, r.i("size", 5000)), page = Math.max(1, r.i("page", 1)), pages = Math.max(1, (text.length() + size - 1) / size);
            String part = page > pages ? "" : text.substring(Math.min(text.length(), (page - 1) * size), Math.min(text.length(), page * size));
            return J.o("content", part, "text", part, "page", page, "total_page", pages, "totalPage", pages, "is_end", page >= pages,
                    "has_more", page < pages, "name", n.name, "size", Store.size(n.size));
        });

        // ---- archives: entries of a stored zip at a path; unzip selected entries (or all) into a folder
        s.on("previewZipList previewZipListV2 createZipQueryInfoTask createZipQueryInfoTaskV2", r -> {
            Store.User u = r.me();
            Store.Node n = readable(st, u, r.need("file_id", "id", "fid"));
            String prefix = String.join("/", r.list("path")).replaceAll("^/+|/+$", "");
            if (!prefix.isEmpty()) prefix += "/";
            try (ZipFile z = zip(n, r.p("password"))) {
                Map<String, Map<String, Object>> items = new LinkedHashMap<>();
                for (FileHeader e : z.getFileHeaders()) {
                    String name = e.getFileName();
                    if (!name.startsWith(prefix) || name.equals(prefix)) continue;
                    String rest = name.substring(prefix.length());
                    int slash = rest.indexOf('/');
                    boolean dir = slash >= 0;
                    String entry = dir ? rest.substring(0, slash) : rest;
                    Map<String, Object> m = items.get(entry);
                    if (m == null) {
                        String ext = dir || !entry.contains(".") ? "" : entry.substring(entry.lastIndexOf('.') + 1).toLowerCase();
                        m = J.o("name", entry, "ext", ext, "extension", ext, "type", dir ? "dir" : "file", "is_dir", dir, "is_file", !dir,
                                "size", dir ? "" : Store.size(e.getUncompressedSize()), "count", 0, "ext_icon", st.icon(dir ? "folder" : ext), "path", prefix + entry, "is_unzip", "1");
                        items.put(entry, m);
                    }
                    if (dir && slash < rest.length() - 1) m.put("count", String.valueOf(Integer.parseInt((String) m.get("count")) + 1));
                }
                return J.o("list", new ArrayList<>(items.values()), "name", n.name, "file_id", n.id, "path", prefix,
                        "total", items.size(), "cloud_unzip_folder_id", n.parent);
            }
        });
        s.on("createUnZipAsyncTaskV2 createUnZipAsyncTask getPrivateZipOnline", r -> {
            Store.User u = r.me();
            Store.Node n = readable(st, u, r.need("file_id", "ziptoken", "id"));
            String pid = r.any("pid", "foldToken", "folder_id", "dir_id");
            Store.Node target = st.isRoot(pid) ? null : st.own(u, pid);
            String space = target == null ? (r.path.endsWith("getPrivateZipOnline") ? "private" : "cloud") : target.space;
            List<String> want = new ArrayList<>();
            for (List<String> row : r.lists("files")) want.add(String.join("/", row));
            for (List<String> row : r.lists("folders")) want.add(String.join("/", row) + "/");
            Store.Unzip job = new Store.Unzip(st.next(), u.id, n.id, target == null ? "0" : target.id);
            st.unzips.put(job.id, job);
            Store.Node into = st.mkdir(u, space, job.target, n.name.replaceAll("\\.[^.]*$", ""));
            try (ZipFile z = zip(n, r.p("password"))) {
                for (FileHeader e : z.getFileHeaders()) {
                    if (!want.isEmpty() && want.stream().noneMatch(w -> e.getFileName().equals(w) || (w.endsWith("/") && e.getFileName().startsWith(w)))) continue;
                    String[] parts = e.getFileName().split("/");
                    String parent = into.id;
                    for (int i = 0; i < parts.length - 1; i++) if (!parts[i].isEmpty()) parent = st.mkdir(u, space, parent, parts[i]).id;
                    if (e.isDirectory()) continue;
                    try (InputStream in = z.getInputStream(e)) {
                        job.created.add(st.addFile(u, space, parent, parts[parts.length - 1], in.readAllBytes()).id);
                    }
                }
            }
            job.status = "2";
            r.msg = "解压完成";
            return J.o("task_id", job.id, "folder_id", into.id, "folder_name", into.name, "name", n.name, "intime", Store.time(job.time),
                    "type", job.status, "saveAs", into.name, "extraLabel", "", "count", job.created.size(), "status", job.status);
        });
        s.on("getUnZipList createZipQueryProgressTask", r -> {
            Store.User u = r.me();
            List<Store.Unzip> l = st.unzips.values().stream().filter(j -> j.owner.equals(u.id))
                    .sorted(Comparator.comparingLong((Store.Unzip j) -> j.time).reversed()).collect(Collectors.toList());
            Map<String, Object> out = J.page(r, l, j -> {
                Store.Node z = st.nodes.get(j.zipId);
                return J.o("id", j.id, "task_id", j.id, "tag", "2".equals(j.status) ? "完成" : "解压中", "type", j.status, "name", z == null ? "" : z.name, "ext", z == null ? "" : z.ext(), "status", j.status,
                        "progress", "2".equals(j.status) ? 100 : 0, "count", j.created.size(), "folder_id", j.target, "intime", Store.time(j.time),
                        "error", j.error, "ext_icon", z == null ? "" : st.icon(z.ext()), "saveAs", "", "extraLabel", "");
            });
            out.putAll(J.o("tips", "", "timer", "5", "refresh", "0"));
            return out;
        });
        s.on("unZipLogDeleteV2 unZipLogDelete", r -> {
            Store.User u = r.me();
            for (String id : r.list("task_ids", "id", "ids", "task_id", "ziptoken")) {
                Store.Unzip j = st.unzips.get(id);
                if (j != null && j.owner.equals(u.id)) st.unzips.remove(id);
            }
            return J.o();
        });

        // ---- private cloud: the same operations on the "private" tree (create/rename/move/delete are above)
        s.on("getJmyFileList getPrivateDirLists getJmyHomeList getPrivateHomeList", r -> {
            Store.User u = r.me();
            boolean restored = r.path.endsWith("getJmyFileList") && "1".equals(r.p("type")); // the restore list: what I saved from shares
            if (r.path.endsWith("getJmyFileList")) { // its search page sends the words as file_name
                jmyType(r);
                r.params.put("keywords", List.of(r.p("file_name")));
            }
            if (r.path.endsWith("getPrivateDirLists")) { // its callers send the folder as "key" and search words as "sord"
                r.params.put("fid", List.of(r.p("key")));
                r.params.put("keywords", List.of(r.p("sord")));
                r.params.remove("key");
            }
            Map<String, Object> out = restored ? J.page(r, st.records(u, "restored").stream().map(c -> st.node(c.f.get("id")))
                    .filter(n -> n != null && n.recycled == 0 && matches(r, n)).collect(Collectors.toList()), n -> file(st, n, u))
                    : listing(st, r, u, "private", r.any("folder_id", "pid", "dir_id", "foler_id", "fid"));
            // The private cloud's beans: folders (dirList: dir_name, fileCount) and files (fileList: name, realName, time).
            List<Object> dirs = new ArrayList<>(), files = new ArrayList<>();
            for (Object o : (List<?>) out.get("list")) {
                Map<?, ?> m = (Map<?, ?>) o;
                if ("1".equals(m.get("is_file")))
                    files.add(J.o("id", m.get("id"), "name", m.get("file_name"), "realName", m.get("name"), "ext", m.get("ext"), "size", m.get("size"),
                            "type", m.get("type"), "dir", m.get("pid"), "time", m.get("intime"), "create_time", m.get("intime"), "iconUrl", "", "is_locked", "0"));
                else
                    dirs.add(J.o("id", m.get("id"), "dir_name", m.get("name"), "fileCount", m.get("fileCount"), "pid", m.get("pid"),
                            "create_time", m.get("intime"), "update_time", m.get("update_time"), "iconUrl", ""));
            }
            out.put("dirList", dirs);
            out.put("fileList", files);
            return out;
        });
        s.on("getPrivateDirList", r -> {
            Store.User u = r.me();
            List<Store.Node> l = st.children(u, "private", r.any("pid", "folder_id"));
            l.removeIf(n -> !n.dir);
            // the private cloud's move and unzip pickers read its folders as dirList (id, dir_name)
            return J.o("list", J.map(l, n -> file(st, n, u)), "dirList", J.map(l, n -> J.o("id", n.id, "dir_name", n.name, "pid", n.parent)), "total", l.size());
        });
        s.on("getJmyPicAndVideoList getPrivateVideoList getMusicList getPrivateWPSList getPrivateFileSearch", r -> {
            Store.User u = r.me();
            if (r.path.endsWith("getJmyPicAndVideoList")) jmyType(r);
            List<Store.Node> l = st.live(u, "private").stream().filter(n -> !n.dir && matches(r, n)).collect(Collectors.toList());
            String kind = r.path.contains("PicAndVideo") ? "12" : r.path.contains("Video") ? "2" : r.path.contains("Music") ? "3" : r.path.contains("WPS") ? "4" : "";
            if (!kind.isEmpty()) l.removeIf(n -> !kind.contains(Store.kind(n)));
            l.sort(Comparator.comparingLong((Store.Node n) -> n.created).reversed());
            return J.page(r, l, n -> file(st, n, u));
        });
        s.on("getCreateNewDoc", r -> {
            Store.User u = r.me();
            String ext = r.any("type", "ext").isEmpty() ? "txt" : r.any("type", "ext").toLowerCase();
            if (!ext.matches("txt|doc|docx|xls|xlsx|ppt|pptx|md")) throw new StandInServer.Fail(10000, "不支持的文档类型");
            String dir = r.any("dir_id", "pid", "folder_id");
            if (!st.isRoot(dir)) st.own(u, dir);
            Store.Node n = st.addFile(u, "private", dir, ConfigApi.name(r.any("name").isEmpty() ? "新建文档." + ext : r.p("name")), new byte[0]);
            return file(st, n, u);
        });
        s.on("getPrivateWpsDetails", r -> {
            Store.User u = r.me();
            Store.Node n = readable(st, u, r.need("file_id", "id", "token"));
            return J.o("url", st.link(n, u), "name", n.name, "file_id", n.id, "ext", n.ext());
        });
        // The private cloud's upload sheet: groups of entries (13 images, 14 videos, 15 files; 16 folder, 17-19 new documents).
        s.on("getUploadIcon", r -> {
            r.me();
            return J.o("list", List.of(
                    J.o("typeName", "上传", "list", List.of(J.o("id", "13", "name", "图片", "icon", ""), J.o("id", "14", "name", "视频", "icon", ""),
                            J.o("id", "15", "name", "文件", "icon", ""))),
                    J.o("typeName", "新建", "list", List.of(J.o("id", "16", "name", "新建文件夹", "icon", ""), J.o("id", "17", "name", "文档", "icon", ""),
                            J.o("id", "18", "name", "表格", "icon", ""), J.o("id", "19", "name", "演示", "icon", "")))));
        });
        s.on("getProSwitchInfo getUploadConf getPrivateCloudType", r -> {
            Store.User u = r.me();
            return J.o("is_open", "1", "upload_url", st.baseUrl, "types", Store.fileTypes(), "space", Store.size(st.used(u)),
                    "icon", "", "list", Store.fileTypes());
        });
    }

    // ------------------------------------------------------------------ helpers

    /** A folder's page, a category across the whole tree, or a search (keywords) across the whole tree. */
    static Map<String, Object> listing(Store st, Req r, Store.User u, String space, String folder) {
        String kw = r.any("keywords", "keyword", "key");
        String type = r.any("type", "file_type");
        boolean flat = !kw.isEmpty() || (!type.isEmpty() && !"0".equals(type) && st.isRoot(folder));
        if (!st.isRoot(folder)) st.own(u, folder);
        List<Store.Node> l = flat ? st.live(u, space) : st.children(u, space, folder);
        l.removeIf(n -> !matches(r, n));
        sort(r, l);
        Map<String, Object> out = J.page(r, l, n -> file(st, n, u));
        Store.Node f = st.isRoot(folder) ? null : st.nodes.get(folder);
        out.put("folder_id", f == null ? "0" : f.id);
        out.put("folder_name", f == null ? "" : f.name);
        out.put("path", path(st, folder));
        List<Object> files = new ArrayList<>(), folders = new ArrayList<>();
        for (Object o : (List<?>) out.get("list")) ("1".equals(((Map<?, ?>) o).get("is_file")) ? files : folders).add(o);
        out.put("files", files);
        out.put("folder", folders);
        return out;
    }

    /** The private cloud's lists number their categories themselves: -1 all, 1 saved from shares, 2 video, 3 picture, 4 music, 5 document, 6 archive, 7 text. */
    static void jmyType(Req r) {
        r.params.put("type", List.of(Map.of("2", "2", "3", "1", "4", "3", "5", "4", "6", "5", "7", "4").getOrDefault(r.p("type"), "0")));
    }

    /** Filters by keywords (name contains, any case) and by category (type; 0 or empty = all). */
    static boolean matches(Req r, Store.Node n) {
        String kw = r.any("keywords", "keyword", "key", "content").toLowerCase();
        String type = r.any("type", "file_type");
        if (!kw.isEmpty() && !n.name.toLowerCase().contains(kw)) return false;
        return type.isEmpty() || "0".equals(type) || type.equals(Store.kind(n)) || r.path.contains("Collect") || r.path.contains("Recycle");
    }

    /** Folders first; then by size, views, downloads or time, "1" ascending and anything else descending (default: newest first). */
    static void sort(Req r, List<Store.Node> l) {
        String key = r.any("order", "sort_type", "orderby", "ord");
        String dir = r.any("sort", "time", "size", "asc", "isAsc");
        if (!r.p("size").isEmpty()) key = "2";
        Comparator<Store.Node> c;
        switch (key) {
            case "2": c = Comparator.comparingLong(n -> n.size); break;
            case "3": c = Comparator.comparingLong(n -> n.views); break;
            case "4": c = Comparator.comparingLong(n -> n.downs); break;
            default: c = Comparator.comparingLong(n -> n.created);
        }
        if (!"1".equals(dir)) c = c.reversed();
        l.sort(Comparator.comparing((Store.Node n) -> !n.dir).thenComparing(c));
    }

    /** The file item the app's lists read (FileBean). */
    static Map<String, Object> file(Store st, Store.Node n, Store.User viewer) {
        Store.Share live = null;
        boolean inGather = false;
        for (Store.Share sh : st.shares.values())
            if (sh.live() && sh.fileIds.contains(n.id)) {
                if (sh.gather) inGather = true;
                else if (live == null || sh.created > live.created) live = sh;
            }
        int kids = 0;
        if (n.dir) for (Store.Node c : st.nodes.values()) if (c.parent.equals(n.id) && c.recycled == 0) kids++;
        String base = n.dir || !n.name.contains(".") ? n.name : n.name.substring(0, n.name.lastIndexOf('.'));
        return J.o("id", n.id, "file_id", n.dir ? "" : n.id, "folder_id", n.dir ? n.id : "", "pid", n.parent, "parent_id", n.parent,
                "name", base, "file_name", n.name, "full_file_name", n.name, "basename", base, "search_name", n.name,
                "ext", n.ext(), "extension", n.ext().isEmpty() ? "" : "." + n.ext(), "ext_icon", "", "type", Store.kind(n),
                "size", n.dir ? "" : Store.size(n.size), "file_size", Store.size(n.size), "size_byte", n.size,
                "is_file", !n.dir, "is_dir", n.dir, "is_folder", n.dir, "fileCount", kids, "nums", kids, "file_count", kids,
                "intime", Store.time(n.created), "in_time", Store.time(n.created), "create_time", Store.time(n.created),
                "update_time", Store.time(n.updated), "md5", n.md5, "hash", n.md5,
                "is_collect", viewer != null && n.collected > 0 && n.owner.equals(viewer.id), "is_locked", "0", "is_del", n.recycled > 0,
                "isshare", live != null, "fshort", n.fshort, "share_link", live == null ? "" : st.shareUrl(live),
                "share_indate", live == null ? "" : ShareApi.indate(live), "isover", "0", "pucode", live == null ? "" : live.fetchCode,
                "pickup_code", live == null ? "" : live.fetchCode, "is_gather", inGather, "in_share_gather", inGather,
                "good_count", 0, "file_views", n.views, "file_downs", n.downs, "is_unzip", "zip".equals(n.ext()),
                "is_office_preview", "4".equals(Store.kind(n)), "is_allowed_share", "1", "platform_type", "private".equals(n.space) ? "2" : "1",
                "show_view_down_model", "0", "rebate_model", "0", "is_vip", "0");
    }

    static Map<String, Object> recycled(Store st, Store.Node n, Store.User u) {
        Map<String, Object> m = file(st, n, u);
        long exp = n.recycled + Store.RECYCLE_DAYS * Store.DAY;
        m.putAll(J.o("recycle_id", n.id, "file_folder_name", n.name, "is_folder", n.dir, "user_id", n.owner,
                "create_time", Store.time(n.recycled), "create_time_text", Store.time(n.recycled), "expire_time", exp / 1000,
                "expire_time_text", Math.max(0, (exp - System.currentTimeMillis()) / Store.DAY) + "天后清除"));
        return m;
    }

    static List<Object> path(Store st, String folder) {
        List<Object> l = new ArrayList<>();
        for (Store.Node p = st.isRoot(folder) ? null : st.nodes.get(folder); p != null; p = st.nodes.get(p.parent))
            l.add(0, J.o("id", p.id, "name", p.name));
        return l;
    }

    static List<String> ids(Req r, String... keys) {
        return new ArrayList<>(r.list(keys));
    }

    static List<Store.Node> binItems(Store st, Req r, Store.User u) {
        List<Store.Node> l = new ArrayList<>();
        for (String id : r.list("recycle_ids", "ids", "id", "file_ids", "file_id")) {
            Store.Node n = st.nodes.get(id);
            if (n == null || !n.owner.equals(u.id) || n.recycled == 0) throw new StandInServer.Fail(50001, "回收站中没有该文件");
            l.add(n);
        }
        if (l.isEmpty()) throw new StandInServer.Fail(10000, "请选择文件");
        return l;
    }

    static void purge(Store st, Store.Node n) {
        for (Store.Node c : new ArrayList<>(st.nodes.values())) if (c.parent.equals(n.id)) purge(st, c);
        st.nodes.remove(n.id);
    }

    static void purgeExpired(Store st, Store.User u) {
        long limit = System.currentTimeMillis() - Store.RECYCLE_DAYS * Store.DAY;
        for (Store.Node n : new ArrayList<>(st.nodes.values())) if (n.owner.equals(u.id) && n.recycled > 0 && n.recycled < limit) purge(st, n);
    }

    /** A file the user may read: their own, or one in a live share (or gather) that anyone may open. */
    static Store.Node readable(Store st, Store.User u, String id) {
        Store.Node n = st.nodes.get(id);
        if (n == null || n.recycled > 0 || n.dir) throw new StandInServer.Fail(50001, "文件不存在或已删除");
        if (n.owner.equals(u.id)) return n;
        for (Store.Share sh : st.shares.values()) if (sh.live() && ShareApi.covers(st, sh, n)) return n;
        throw new StandInServer.Fail(50001, "文件不存在或已删除");
    }

    static Store.Share share(Store st, String idOrCode) {
        Store.Share sh = st.shares.get(idOrCode);
        if (sh == null || !sh.live()) sh = st.findShare(idOrCode);
        if (sh == null) throw new StandInServer.Fail(80001, "分享不存在或已失效");
        return sh;
    }

    static Store.Record collect(Store st, Store.User u, String type, String target, String code) {
        for (Store.Record c : st.records(u, "collect")) if (type.equals(c.f.get("type")) && target.equals(c.f.get("target"))) return c;
        return st.record(u, "collect", "type", type, "target", target, "code", code == null ? "" : code);
    }

    /** Opens a stored zip; a locked one answers 30001 until the password reads its first locked entry. */
    static ZipFile zip(Store.Node n, String password) throws IOException {
        if (!"zip".equals(n.ext())) throw new StandInServer.Fail(50003, "暂不支持该压缩格式");
        ZipFile z = new ZipFile(n.blob.toFile(), password.toCharArray());
        FileHeader locked = z.getFileHeaders().stream().filter(FileHeader::isEncrypted).findFirst().orElse(null);
        if (locked == null) return z;
        if (password.isEmpty()) throw new StandInServer.Fail(30001, "请输入解压密码");
        try (InputStream in = z.getInputStream(locked)) {
            in.readAllBytes();
        } catch (ZipException e) {
            z.close();
            throw new StandInServer.Fail(30001, "解压密码错误");
        }
        return z;
    }
}
