// Stand-in for the app's backend: one request as the app sent it (headers, query, form, multipart or JSON fields, body).
package com.ixvador.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Req {

    /** An uploaded multipart file. */
    public static final class Part {
        public final String filename;
        public final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    public final String method, path;
    /** The address the request came from. */
    public final String ip;
    public final Headers headers;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();
    public byte[] body = new byte[0];
    /** The user the token names, or null. */
    public final Store.User user;
    /** True when the request carried jt/sn that this server could not read (sn is under a key it does not hold). */
    public boolean sealed;
    /** The text sent as the reply's msg on success (handlers set it where the app shows it). */
    public String msg = "操作成功";
    /** The envelope sent back (null for raw replies). */
    public Map<String, Object> reply;
    final Store store;

    private Req(HttpExchange ex, Store store, byte[] body) {
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getPath();
        this.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        this.headers = ex.getRequestHeaders();
        this.body = body;
        this.store = store;
        parseForm(ex.getRequestURI().getRawQuery());
        String type = headers.getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type);
        } else if (type.contains("json") || (body.length > 0 && body[0] == '{' && !"PUT".equals(method))) {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) addJson(e.getAsJsonObject());
            } catch (Exception ignored) {
            }
        }
        if (params.containsKey("jt") && params.containsKey("sn")) openSealed();
        String token = null;
        for (String t : headers.getOrDefault("token", List.of())) if (t != null && !t.isEmpty()) token = t;
        if (token == null || token.isEmpty()) token = p("token");
        this.user = store.userByToken(token);
    }

    static Req read(HttpExchange ex, Store store) throws Exception {
        try (InputStream in = ex.getRequestBody()) {
            return new Req(ex, store, in.readAllBytes());
        }
    }

    // ---- reading fields ----

    /** The field's value ("" when absent). Keys "k" and "k[]" are the same field. */
    public String p(String key) {
        List<String> v = params.get(key);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    /** The first non-empty value among several names for one field. */
    public String any(String... keys) {
        for (String k : keys) if (!p(k).isEmpty()) return p(k);
        return "";
    }

    public int i(String key, int def) {
        try {
            return Integer.parseInt(p(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A list field: repeated keys, a JSON array, or a comma-separated value. */
    public List<String> list(String... keys) {
        List<String> out = new ArrayList<>();
        for (String key : keys) {
            for (String v : params.getOrDefault(key, List.of())) {
                String t = v.trim();
                if (t.startsWith("[")) {
                    try {
                        for (JsonElement e : JsonParser.parseString(t).getAsJsonArray()) {
                            if (e.isJsonPrimitive()) out.add(e.getAsString());
                            else if (e.isJsonObject() && e.getAsJsonObject().has("id")) out.add(e.getAsJsonObject().get("id").getAsString());
                        }
                        continue;
                    } catch (Exception ignored) {
                    }
                }
                for (String s : t.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
            }
            if (!out.isEmpty()) break;
        }
        return out;
    }

    /** A field holding a list of lists: JSON ([["dir","a.txt"]]) or a list's text form ([[dir, a.txt]]). */
    public List<List<String>> lists(String key) {
        List<List<String>> out = new ArrayList<>();
        for (String v : params.getOrDefault(key, List.of())) {
            try {
                com.google.gson.stream.JsonReader reader = new com.google.gson.stream.JsonReader(new java.io.StringReader(v));
                reader.setLenient(false);
                com.google.gson.JsonArray a = com.google.gson.internal.Streams.parse(reader).getAsJsonArray();
                boolean rows = a.size() > 0 && a.get(0).isJsonArray();
                // Either one field holding all rows, or (Retrofit's repeated field) one row per field.
                for (JsonElement row : rows ? a : List.of((JsonElement) a)) {
                    List<String> r = new ArrayList<>();
                    for (JsonElement c : row.getAsJsonArray()) r.add(c.getAsString());
                    if (!r.isEmpty()) out.add(r);
                }
            } catch (Exception notJson) {
                String t = v.trim().replaceAll("^\\[|]$", "").trim();
                for (java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\[([^\\]]*)]").matcher(t); m.find(); )
                    if (!m.group(1).isEmpty()) out.add(List.of(m.group(1).split(", ")));
            }
        }
        return out;
    }

    public String header(String name) {
        String v = headers.getFirst(name);
        return v == null ? "" : v;
    }

    /** The logged-in user, or a 500001 "login expired" reply. */
    public Store.User me() {
        if (user == null) throw new StandInServer.Fail(500001, "登录已失效，请重新登录");
        return user;
    }

    /** Fails with 10000 when a required field is empty. */
    public String need(String... keys) {
        String v = any(keys);
        if (v.isEmpty()) {
            throw new StandInServer.Fail(10000, sealed ? "参数已加密，无法读取: " + keys[0] : "缺少参数: " + keys[0]);
        }
        return v;
    }

    // ---- parsing ----

    private void add(String k, String v) {
        if (k.endsWith("[]")) k = k.substring(0, k.length() - 2);
        k = k.replaceAll("\\[\\d*]$", "");
        params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void addJson(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            if (v.isJsonPrimitive()) add(e.getKey(), v.getAsString());
            else add(e.getKey(), v.toString());
        }
    }

    private void parseMultipart(byte[] b, String type) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) files.put(name, new Part(filename, content));
                else add(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = from; i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * The app sends some calls as jt = Base64(AES-CBC(JSON)) with key md5hex(k)[16..32], IV md5hex(k)[0..16], and
     * sn = Base64(RSA(k)). This server reads them only when sn was made with its own public key
     * ({@link Store#PUBLIC_KEY}); otherwise the fields stay unread and {@link #sealed} is set.
     */
    private void openSealed() {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(Store.PRIVATE_KEY))));
            String k = new String(rsa.doFinal(Base64.getMimeDecoder().decode(p("sn"))), StandardCharsets.UTF_8);
            StringBuilder m = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(k.getBytes(StandardCharsets.UTF_8))) m.append(String.format("%02x", x));
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(m.substring(16).getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(m.substring(0, 16).getBytes(StandardCharsets.UTF_8)));
            String json = new String(aes.doFinal(Base64.getMimeDecoder().decode(p("jt"))), StandardCharsets.UTF_8);
            addJson(JsonParser.parseString(json).getAsJsonObject());
        } catch (Exception e) {
            sealed = true;
        }
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params.keySet();
    }

    static void each(Map<String, List<String>> m, BiConsumer<String, String> f) {
        m.forEach((k, v) -> v.forEach(x -> f.accept(k, x)));
    }
}
