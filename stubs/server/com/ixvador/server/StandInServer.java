// Stand-in for the app's backend: a plain HTTP server on 127.0.0.1 that answers the app's API paths from the state in Store.
package com.ixvador.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start in a test with {@code StandInServer s = StandInServer.shared();} (or {@link #start()} and point the app's base-URL
 * setting, system property app.server, at {@link #baseUrl()}); {@link #smsCode(String)} reads the code the last "SMS" to a phone carried, {@link #requests()}
 * lists every call received. From the command line: {@code java ... com.ixvador.server.StandInServer [port] [dataDir]}.
 */
public final class StandInServer {

    /** One endpoint: returns the reply's data (wrapped in the envelope), or a {@link Raw} reply, or throws {@link Fail}. */
    public interface Api {
        Object call(Req r) throws Exception;
    }

    /** A reply with a non-1 status: {"status":"<code>","msg":msg,"data":data}. */
    public static final class Fail extends RuntimeException {
        final int status;
        final Object data;

        public Fail(int status, String msg) {
            this(status, msg, null);
        }

        public Fail(int status, String msg, Object data) {
            super(msg);
            this.status = status;
            this.data = data;
        }
    }

    /** A reply that is not the JSON envelope (file bytes, part PUT acknowledgements). */
    public static final class Raw {
        int code = 200;
        String type = "application/octet-stream";
        byte[] body = new byte[0];
        Path file;
        long from, length = -1;
        /** Milliseconds slept after each 64 KB of a file sent (a slow line), 0 for none. */
        long chunkPauseMs;
        final Map<String, String> headers = new LinkedHashMap<>();
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Paths whose reply data the app reads as text, and paths whose data it reads as a JSON array (the others read an object). */
    static final Set<String> TEXT = Set.of(
            "api/Centerphonebind", "api/activityVisitLog", "api/checkVipQual", "api/checkregphone", "api/completeInfo",
            "api/delDownHistory", "api/delcltfile", "api/fileRename", "api/fileShareRecord", "api/getAlipayappv2", "api/getCert",
            "api/getForgetPass", "api/getReadmsg", "api/getVideoAdd", "api/getVideoCardStatistics", "api/getVideoReport",
            "api/getVideoVlike", "api/gethfcon", "api/hotSearchLog", "api/modifolder", "api/movefile", "api/savelan",
            "api/saveubase", "api/setflshare", "api/shareStatistical", "api/shareVideoStatistical", "api/sharepic",
            "api/uploadImage", "api/uploadInfo", "api/userDownVerify", "api/userGetCoupon", "api/v1/getPointV1",
            "api/v1/setflshare", "api/v1/shareStatistical", "app/activityVisitLog", "app/checkVipQual", "app/cltfile",
            "app/comp", "app/getAlipayappv2", "app/getExcg", "app/getPoint", "app/getReadmsg", "app/getVideoAdd",
            "app/getVideoCardStatistics", "app/getVideoVlike", "app/gethfcon", "app/recordStatLog", "app/savelan",
            "app/saveubase", "app/setflshare", "app/tospro", "app/ucolct", "app/userGetCoupon", "img/sharepic",
            "img/uploadImage", "marketing/purchaseByPoint");
    static final Set<String> LIST = Set.of(
            "api/getArticleCommentchildlist", "api/getArticleCommentlist", "api/getFollowlist", "api/getHomeMsg",
            "api/getHotFlowMaster", "api/getPointlist", "api/getSubscribeSearchlist", "api/getSubscriptionList",
            "api/getVideoCategory", "api/getVideoCommentchildlist", "api/getVideoCommentlist", "api/getVideoDanmu",
            "api/getfolders", "api/v1/getFollowlist", "api/v1/getPointlistV1", "api/v1/getUsercol", "api/v1/getVideoCategoryV1",
            "app/getAnswer", "app/getFanslist", "app/getFollowlist", "app/getJxFile", "app/getLikeComment", "app/getPointlist",
            "app/getSubscribeSearchlist", "app/getUsercol", "app/getVideoCategory", "app/getVideoCommentchildlist",
            "app/getVideoCommentlist", "app/getVideoDanmu", "app/getVideoDetails", "app/getVideoList", "app/getjxnav",
            "app/getjxtopfile", "app/jxpopnav", "app/jxpopular", "choice/jxchange", "tgy/getComtask", "tgy/getTgylist");

    private final HttpServer http;
    private final WebSocketServer ws;
    private final Store store;
    private final String baseUrl;
    private final Map<String, Api> routes = new HashMap<>();
    private final List<Req> requests = new CopyOnWriteArrayList<>();

    private StandInServer(int port, Path dataDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        ws = new WebSocketServer(this);
        store = new Store(dataDir != null ? dataDir : Files.createTempDirectory("standin-backend"), baseUrl, ws.url());
        ConfigApi.register(this);
        AccountApi.register(this);
        FileApi.register(this);
        TransferApi.register(this);
        ShareApi.register(this);
        ShopApi.register(this);
        SocialApi.register(this);
        AiApi.register(this);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static StandInServer start() throws IOException {
        return start(0, null);
    }

    private static StandInServer shared;

    /**
     * One server for the whole JVM (the app reads its base-URL setting once), started on first use; it also sets that
     * setting, the system property app.server, to this server's base URL.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = start();
            System.setProperty("app.server", shared.baseUrl());
        }
        return shared;
    }

    public static StandInServer start(int port, Path dataDir) throws IOException {
        return new StandInServer(port, dataDir);
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:41234/ */
    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    /** The code carried by the last SMS (or e-mail) this server "sent" to that phone number or address, or null. */
    public String smsCode(String phoneOrEmail) {
        return store.lastCode(phoneOrEmail);
    }

    /** Every request received, in order. */
    public List<Req> requests() {
        return requests;
    }

    public void stop() {
        http.stop(0);
        ws.stop();
    }

    /** Registers one handler under each space-separated name (a method name, or a path like "disk-service/file/x"). */
    void on(String names, Api api) {
        for (String n : names.trim().split("\\s+")) routes.put(n, api);
    }

    private Api route(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        for (Map.Entry<String, Api> e : routes.entrySet())
            if (e.getKey().endsWith("/*") && p.startsWith(e.getKey().substring(0, e.getKey().length() - 1))) return e.getValue();
        while (true) {
            Api a = routes.get(p);
            if (a != null) return a;
            if (p.endsWith("V1") && routes.containsKey(p.substring(0, p.length() - 2))) return routes.get(p.substring(0, p.length() - 2));
            int i = p.indexOf('/');
            if (i < 0) return null;
            p = p.substring(i + 1);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Req r;
        try {
            r = Req.read(ex, store);
        } catch (Exception e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes("UTF-8"));
            return;
        }
        requests.add(r);
        Api api = route(r.path);
        Object out;
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            if (api == null) {
                System.err.println("stand-in backend: no route for " + r.method + " " + r.path);
                throw new Fail(404, "no such path: " + r.path);
            }
            AccountApi.check(store, r);
            out = api.call(r);
            if (out instanceof Raw) {
                sendRaw(ex, (Raw) out);
                return;
            }
            String p = r.path.replaceAll("^/+", "");
            if (TEXT.contains(p) && !(out instanceof String)) out = text(out);
            if (LIST.contains(p) && out instanceof Map && ((Map<?, ?>) out).get("list") instanceof List)
                out = ((Map<?, ?>) out).get("list");
            env.put("status", "1");
            env.put("msg", r.msg);
            env.put("data", out == null ? new LinkedHashMap<>() : out);
        } catch (Fail f) {
            env.put("status", String.valueOf(f.status));
            env.put("msg", f.getMessage() == null ? "" : f.getMessage());
            env.put("showMsg", f.getMessage() == null ? "" : f.getMessage());
            env.put("data", f.data == null ? new LinkedHashMap<>() : f.data);
        } catch (Exception e) {
            e.printStackTrace();
            env.put("status", "500");
            env.put("msg", String.valueOf(e));
            env.put("data", new LinkedHashMap<>());
        }
        r.reply = env;
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes("UTF-8"));
    }

    private static String text(Object out) {
        if (out instanceof Map) for (String k : new String[]{"url", "id", "file_id", "count", "status"})
            if (((Map<?, ?>) out).get(k) != null) return String.valueOf(((Map<?, ?>) out).get(k));
        return "1";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    /** Sends bytes or a stored file; a file honours a single "Range: bytes=a-b" header (206 with Content-Range). */
    private static void sendRaw(HttpExchange ex, Raw raw) throws IOException {
        raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        if (raw.file == null) {
            ex.sendResponseHeaders(raw.code, raw.body.length == 0 ? -1 : raw.body.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(raw.body);
            }
            return;
        }
        long total = Files.size(raw.file), from = 0, to = total - 1;
        int code = 200;
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches() && total > 0) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, total - Long.parseLong(m.group(2)));
            } else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + total);
                ex.sendResponseHeaders(416, -1);
                ex.close();
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + total);
        }
        long len = total == 0 ? 0 : to - from + 1;
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
            ex.sendResponseHeaders(code, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(code, len == 0 ? -1 : len);
        try (OutputStream o = ex.getResponseBody(); RandomAccessFile f = new RandomAccessFile(raw.file.toFile(), "r")) {
            f.seek(from);
            byte[] buf = new byte[64 * 1024];
            while (len > 0) {
                int n = f.read(buf, 0, (int) Math.min(buf.length, len));
                if (n < 0) break;
                o.write(buf, 0, n);
                len -= n;
                if (raw.chunkPauseMs > 0) {
                    o.flush();
                    try {
                        Thread.sleep(raw.chunkPauseMs);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StandInServer s = start(port, args.length > 1 ? Path.of(args[1]) : null);
        System.out.println("stand-in backend at " + s.baseUrl() + " (download socket " + s.ws.url() + "); run the app with -Dapp.server="
                + s.baseUrl());
        Thread.currentThread().join();
    }
}
