// Stand-in for the app's backend: uploads (direct-upload link, part URLs, part PUTs checked against their MD5, progress,
// merge, cancel; avatar and image uploads) and downloads (file info, download token and risk token, URLs of this server
// that serve the bytes with Range support).
package com.ixvador.server;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class TransferApi {

    private TransferApi() {
    }

    static void register(StandInServer s) {
        Store st = s.store();

        // 1. A task for one file. A file whose MD5 and size this server already holds is stored at once (file_id > 0).
        s.on("disk-service/file/getDirectUploadLink getDirectUploadLink getUploadLink", r -> {
            Store.User u = r.me();
            boolean avatar = "1".equals(r.p("sub_type"));
            String folder = r.any("folderid", "folder_id", "pid");
            if (!avatar && !st.isRoot(folder)) st.own(u, folder);
            String name = r.sealed && r.p("filename").isEmpty() ? "" : ConfigApi.name(r.need("filename", "file_name", "name"));
            long size = Long.parseLong(r.any("totalSize", "total_size", "size").isEmpty() ? "-1" : r.any("totalSize", "total_size", "size"));
            if (!avatar && size > 0 && st.used(u) + size > Store.QUOTA) throw new StandInServer.Fail(22004, "云盘空间不足");
            for (String bad : st.config.getOrDefault("fm_invalid_ext", "").split(","))
                if (!bad.isEmpty() && name.toLowerCase().endsWith("." + bad)) throw new StandInServer.Fail(10011, "该类型文件不允许上传");
            Store.Upload up = new Store.Upload(st.next(), u.id, "cloud");
            up.folderId = avatar ? "avatar" : st.isRoot(folder) ? "0" : folder;
            up.name = name;
            up.hash = r.p("hash").toLowerCase();
            up.size = size;
            st.uploads.put(up.taskId, up);
            Path known = up.hash.matches("[0-9a-f]{32}") ? st.dir.resolve(up.hash) : null;
            if (!avatar && known != null && Files.exists(known) && (size < 0 || Files.size(known) == size) && !name.isEmpty()) {
                up.fileId = st.addFile(u, "cloud", up.folderId, name, known).id;
            } else if (!avatar && size == 0 && !name.isEmpty()) {
                up.fileId = st.addFile(u, "cloud", up.folderId, name, new byte[0]).id;
            }
            String base = st.baseUrl + "upload/";
            return J.o("file_id", up.fileId, "task_id", up.taskId, "upload_part_url", base + "part", "merge_part_url", base + "merge",
                    "cancel_url", base + "cancel", "progress_url", base + "progress", "part_size", Store.PART_SIZE);
        });
        // Upload host for the share-sheet upload: this server, and a token naming the user.
        s.on("bfup", r -> J.o("upurl", st.baseUrl + "upload/", "uptoken", r.header("token").isEmpty() ? r.p("token") : r.header("token"),
                "upuid", r.me().id, "file_center_host", st.baseUrl));

        // 2. A URL to PUT one part to; the part's MD5 (m) is kept and checked when the bytes arrive.
        s.on("upload/part getUploadChunkLink", r -> {
            Store.Upload up = task(st, r);
            int part = r.i("part_number", r.i("pos", r.i("part", -1)));
            if (part < 1) throw new StandInServer.Fail(10000, "缺少参数: part_number");
            up.partMd5.put(part, r.any("m", "md5", "MD5").toLowerCase());
            return J.o("sign_url", st.baseUrl + "upload/put/" + up.taskId + "/" + part, "part_number", part);
        });
        // A part's bytes; a part whose MD5 differs from the one given for its URL is refused with HTTP 400.
        s.on("upload/put/*", r -> {
            String[] p = r.path.split("/");
            Store.Upload up = st.uploads.get(p[p.length - 2]);
            int part = Integer.parseInt(p[p.length - 1]);
            String want = up == null ? null : up.partMd5.get(part), got = Store.md5(r.body);
            if (up == null || up.cancelled || !"PUT".equals(r.method) || (want != null && !want.isEmpty() && !want.equals(got))) {
                StandInServer.Raw raw = new StandInServer.Raw();
                raw.code = up == null || up.cancelled ? 404 : 400;
                raw.type = "application/json; charset=utf-8";
                raw.body = ("{\"status\":\"50002\",\"msg\":\"分片校验失败\",\"data\":{}}").getBytes(java.nio.charset.StandardCharsets.UTF_8);
                return raw;
            }
            Path f = st.dir.resolve("part-" + up.taskId + "-" + part);
            Files.write(f, r.body);
            up.parts.put(part, f);
            return J.o("part_number", part, "etag", got);
        });
        s.on("upload/progress", r -> {
            Store.Upload up = task(st, r);
            StringBuilder done = new StringBuilder();
            for (int n : new TreeMap<>(up.parts).keySet()) done.append(n).append(',');
            return J.o("is_complete", Long.parseLong(up.fileId) > 0, "uploaded", done.toString(), "task_id", up.taskId, "file_id", up.fileId);
        });
        // 3. Joins the parts in order; the whole file must match the declared size and hash (when they were readable).
        s.on("upload/merge mergeChunk", r -> {
            Store.Upload up = task(st, r);
            Store.User u = st.users.get(up.owner);
            if (Long.parseLong(up.fileId) > 0) return mergedReply(st, up, u);
            if (up.parts.isEmpty()) throw new StandInServer.Fail(50002, "没有已上传的分片");
            Path whole = st.dir.resolve("merge-" + up.taskId);
            try (OutputStream o = Files.newOutputStream(whole)) {
                int expect = 1;
                for (Map.Entry<Integer, Path> e : new TreeMap<>(up.parts).entrySet()) {
                    if (e.getKey() != expect++) throw new StandInServer.Fail(50002, "分片不完整: 缺少第 " + (expect - 1) + " 片");
                    Files.copy(e.getValue(), o);
                }
            }
            String md5 = Store.md5(whole);
            if (up.size >= 0 && Files.size(whole) != up.size) throw new StandInServer.Fail(50002, "文件大小不一致");
            if (up.hash.matches("[0-9a-f]{32}") && !up.hash.equals(md5)) throw new StandInServer.Fail(50002, "文件校验失败");
            Path blob = st.dir.resolve(md5);
            try {
                Files.move(whole, blob);
            } catch (java.nio.file.FileAlreadyExistsException same) { // these bytes are kept already (another merge of them may have just landed)
                Files.delete(whole);
            }
            for (Path p : up.parts.values()) Files.deleteIfExists(p);
            if ("avatar".equals(up.folderId)) {
                up.fileId = "-1";
                st.record(u, "image", "md5", md5);
                return J.o("url", st.baseUrl + "pic/" + md5, "file_url", st.baseUrl + "pic/" + md5, "path", "pic/" + md5, "task_id", up.taskId);
            }
            Store.Node parent = st.node(up.folderId);
            String folder = parent == null || parent.recycled > 0 ? "0" : up.folderId;
            // A sealed (unreadable) request gave no name: the file is named after its task.
            up.fileId = st.addFile(u, "cloud", folder, up.name.isEmpty() ? "upload-" + up.taskId : up.name, blob).id;
            return mergedReply(st, up, u);
        });
        s.on("upload/cancel cancelUpload", r -> {
            Store.Upload up = task(st, r);
            up.cancelled = true;
            for (Path p : up.parts.values()) Files.deleteIfExists(p);
            up.parts.clear();
            return J.o("task_id", up.taskId);
        });
        s.on("getFileInfoByTaskId", r -> {
            Store.Node n = r.p("task_id").isEmpty() ? FileApi.readable(st, r.me(), r.need("file_id")) : st.node(task(st, r).fileId);
            if (n == null) throw new StandInServer.Fail(50002, "文件尚未上传完成");
            return FileApi.file(st, n, r.me());
        });
        // Single-request image uploads (avatar host): multipart file in, public URL out; uploadImage answers the picture's path
        // (pic/…), which the app joins to its picture host (avatar_upload_host, or avatar_upload_link and "/").
        s.on("uploadImage uploadChunk uploadVideoImage uploadMultiImgs", r -> {
            r.me();
            List<String> urls = new ArrayList<>();
            for (Req.Part p : r.files.values()) {
                Path blob = st.saveBlob(p.bytes);
                urls.add(st.baseUrl + "pic/" + blob.getFileName());
            }
            if (urls.isEmpty() && r.body.length > 0 && !r.header("Content-Type").startsWith("multipart"))
                urls.add(st.baseUrl + "pic/" + st.saveBlob(r.body).getFileName());
            if (urls.isEmpty()) throw new StandInServer.Fail(10000, "没有收到图片");
            if (r.path.endsWith("uploadImage")) return urls.get(0).substring(st.baseUrl.length());
            return r.path.endsWith("uploadMultiImgs") ? J.o("list", urls, "imgs", String.join(",", urls)) : urls.get(0);
        });
        s.on("pic/*", r -> {
            Path p = st.dir.resolve(r.path.substring(r.path.lastIndexOf('/') + 1).replaceAll("[^0-9a-f]", ""));
            StandInServer.Raw raw = new StandInServer.Raw();
            if (!Files.exists(p)) {
                raw.code = 404;
                return raw;
            }
            raw.file = p;
            raw.type = sniff(p);
            return raw;
        });

        // ---- downloads
        s.on("getDownloadToken", r -> {
            Store.User u = r.me();
            String t = st.hex(12);
            st.downloadTokens.put(t, u.id);
            String sw = st.config.getOrDefault("download_socket", "1");
            return J.o("token", t, "switch", sw, "switch_", sw);
        });
        // Download info for a file: mine by id, or a shared one by its share code (and pick-up code when set).
        s.on("fileDownload getVipDown svipdown getCdnDownload getJmyCdnDownload jxdown articleDown userDownVerify", r -> {
            Store.User u = r.me();
            String risk = r.p("risk_verification_token");
            if (!risk.isEmpty() && !u.id.equals(st.riskTokens.remove(risk))) throw new StandInServer.Fail(60003, "安全校验已失效，请重试");
            List<Store.Node> files = targets(st, r, u);
            if (files.isEmpty()) throw new StandInServer.Fail(50001, "文件不存在或已删除");
            Store.Node n = files.get(0);
            if (r.path.endsWith("userDownVerify")) return J.o("status", "1");
            if (r.path.endsWith("articleDown")) return J.o();
            n.downs++;
            st.record(u, "download", "node", n.id, "name", n.name);
            Map<String, Object> m = FileApi.file(st, n, u);
            String url = st.link(n, u);
            m.put("file", FileApi.file(st, n, u));
            m.putAll(J.o("down_id", st.next(), "down_token", st.hex(8), "type", r.p("type"), "title", n.name, "content", "",
                    "download_link_type", "1", "download_link_part_thread", 3, "download_link_part_pagesize", Store.PART_SIZE,
                    "is_vip_down", u.isVip(), "part_down_retry_num", 3));
            // no "code": the app reads it as a status (60008 asks for VIP; none goes on); expire: seconds the url lives (the
            // private cloud's music player asks for a new one 20 s before)
            m.putAll(J.o("url", url, "link", url, "expire", Store.DAY / 1000));
            return m;
        });
        // Before a download: the size of what the code names.
        s.on("checkDownload", r -> {
            Store.User u = r.me();
            long size = 0;
            for (Store.Node n : targets(st, r, u)) size += n.size;
            return J.o("size", Store.size(size), "size_byte", size);
        });
        // Scan-to-download: the phone confirms, and the device that showed the QR code (os, scan_plat_id) gets the download.
        s.on("scanDownloadConfirm", r -> {
            Store.User u = r.me();
            Store.Share sh = ShareApi.open(st, r);
            Store.Record x = st.record(u, "scan-download", "share", sh.id, "os", r.p("os"), "device", r.p("scan_plat_id"));
            r.msg = "已确认，请在扫码的设备上下载";
            return J.o("id", x.id);
        });
        s.on("batchFileDownload", r -> {
            Store.User u = r.me();
            Store.Share sh = ShareApi.open(st, r);
            List<String> ids = new ArrayList<>(r.list("file_ids"));
            for (String f : r.list("folder_ids")) for (Store.Node c : st.tree(st.users.get(sh.owner), "cloud", f)) if (!c.dir) ids.add(c.id);
            for (String id : ids) {
                Store.Node n = st.node(id);
                if (n == null || !ShareApi.covers(st, sh, n)) throw new StandInServer.Fail(50001, "文件不存在或已删除");
            }
            Store.Record b = st.record(u, "batch", "share", sh.id, "ids", String.join(",", ids));
            long size = 0;
            for (String id : ids) size += st.node(id).size;
            return J.o("batch_code", b.id, "file_ids", String.join(",", ids), "total_size", size);
        });
        s.on("batchFileDownloadGetList", r -> {
            Store.User u = r.me();
            Store.Record b = null;
            for (Store.Record x : st.records(u, "batch")) if (x.id.equals(r.need("batch_code"))) b = x;
            if (b == null) throw new StandInServer.Fail(10000, "下载任务不存在");
            List<Object> l = new ArrayList<>();
            // each file by its own code, which its download (fileDownload code=...) names
            for (String id : b.f.get("ids").split(",")) {
                Store.Node n = st.node(id);
                if (n == null || id.isEmpty()) continue;
                l.add(J.o("type", "file", "file_id", n.id, "file_name", n.name, "extension", n.ext(), "ext_icon", "", "fshort", n.fshort,
                        "batch_code", b.id));
            }
            return J.o("list", l);
        });
        s.on("getDownloadLog", r -> {
            Store.User u = r.me();
            return J.page(r, st.records(u, "download"), x -> J.o("id", x.id, "file_id", x.f.get("node"), "name", x.f.get("name"), "intime", Store.time(x.time)));
        });
        s.on("blob/*", r -> {
            String[] p = r.path.split("/");
            Store.Link l = st.links.get(p.length > 2 ? p[2] : "");
            StandInServer.Raw raw = new StandInServer.Raw();
            Store.Node n = l == null ? null : st.node(l.nodeId);
            Path f = l == null ? null : l.file != null ? l.file : n != null ? n.blob : null;
            if (l == null || l.expires < System.currentTimeMillis() || f == null || !Files.exists(f)) {
                raw.code = 404;
                return raw;
            }
            raw.file = f;
            raw.type = sniff(f);
            raw.chunkPauseMs = Long.parseLong(st.config.getOrDefault("download_chunk_pause_ms", "0")); // a test's slow line
            raw.headers.put("Content-Disposition", "attachment; filename*=UTF-8''" + java.net.URLEncoder.encode(l.name, "UTF-8").replace("+", "%20"));
            raw.headers.put("Content-MD5", Store.md5(f));
            return raw;
        });
    }

    static Store.Upload task(Store st, Req r) {
        Store.Upload up = st.uploads.get(r.any("task_id", "id", "uptoken"));
        if (up == null && !r.p("hash").isEmpty())
            for (Store.Upload x : st.uploads.values()) if (x.hash.equals(r.p("hash").toLowerCase()) && r.user != null && x.owner.equals(r.user.id)) up = x;
        if (up == null || up.cancelled) throw new StandInServer.Fail(50002, "上传任务不存在");
        if (r.user != null && !r.user.id.equals(up.owner)) throw new StandInServer.Fail(50002, "上传任务不存在");
        return up;
    }

    static Map<String, Object> mergedReply(Store st, Store.Upload up, Store.User u) {
        Map<String, Object> m = FileApi.file(st, st.node(up.fileId), u);
        m.put("task_id", up.taskId);
        m.put("file_id", up.fileId);
        return m;
    }

    /**
     * The files a download names: my file ids, a post's attached files (its id), or files of a share given by code (with
     * pick-up code when the share has one), one of them (a file inside a shared folder) by its own code.
     */
    static List<Store.Node> targets(Store st, Req r, Store.User u) {
        List<Store.Node> out = new ArrayList<>();
        for (String id : r.list("file_id", "file_ids", "fid", "id")) {
            Store.Node n = st.node(id);
            if (n != null && n.owner.equals(u.id) && n.recycled == 0 && !n.dir) out.add(n);
        }
        if (!out.isEmpty()) return out;
        String code = r.any("code", "fshort", "link", "key", "id");
        Store.Node named = st.byShort(code) != null ? st.byShort(code) : st.node(code);
        boolean file = named != null && !named.dir && named.recycled == 0;
        if (file && named.owner.equals(u.id)) return List.of(named);
        Store.Post post = st.post(code);
        if (post != null) {
            for (String id : post.fileIds) if (st.node(id) != null && st.node(id).recycled == 0 && !st.node(id).dir) out.add(st.node(id));
            return out;
        }
        if (code.isEmpty()) return out;
        Store.Share sh = ShareApi.open(st, r);
        if (file && ShareApi.covers(st, sh, named)) return List.of(named);
        for (String id : sh.fileIds) {
            Store.Node n = st.node(id);
            if (n != null && n.recycled == 0 && !n.dir) out.add(n);
        }
        return out;
    }

    static String sniff(Path p) throws IOException {
        String t = Files.probeContentType(p);
        if (t != null) return t;
        byte[] h = new byte[4];
        try (java.io.InputStream in = Files.newInputStream(p)) {
            in.readNBytes(h, 0, 4);
        }
        if (h[0] == (byte) 0x89 && h[1] == 'P') return "image/png";
        if (h[0] == (byte) 0xff && h[1] == (byte) 0xd8) return "image/jpeg";
        if (h[0] == 'G' && h[1] == 'I') return "image/gif";
        return "application/octet-stream";
    }
}
