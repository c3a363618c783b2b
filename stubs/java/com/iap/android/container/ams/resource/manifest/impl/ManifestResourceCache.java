// Stand-in for the Alipay+ container (com.iap.android.container): ManifestResourceCache, a disk cache of web resources by URL, kept under a size limit.
package com.iap.android.container.ams.resource.manifest.impl;

import android.content.Context;
import android.webkit.WebResourceResponse;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ManifestResourceCache {
    private final File dir;
    private final long maxBytes;

    /** manifestUrl names a resource manifest to preload; the stand-in preloads none. */
    public ManifestResourceCache(Context context, String manifestUrl, Integer maxCapacityMb, String cacheDiskPath) {
        dir = new File(cacheDiskPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + cacheDiskPath);
        }
        maxBytes = maxCapacityMb == null ? Long.MAX_VALUE : maxCapacityMb * 1024L * 1024L;
    }

    public synchronized WebResourceResponse getResource(String url) {
        File data = file(url, ".data");
        File meta = file(url, ".meta");
        if (!data.exists() || !meta.exists()) {
            return null;
        }
        try {
            JSONObject m = new JSONObject(new String(read(new FileInputStream(meta)), StandardCharsets.UTF_8));
            Map<String, String> headers = new HashMap<>();
            JSONObject h = m.optJSONObject("headers");
            if (h != null) {
                for (Iterator<String> it = h.keys(); it.hasNext(); ) {
                    String k = it.next();
                    headers.put(k, h.optString(k));
                }
            }
            data.setLastModified(System.currentTimeMillis());
            return new WebResourceResponse(m.optString("mime"), m.optString("encoding"),
                    m.optInt("status", 200), m.optString("reason", "OK"), headers, new FileInputStream(data));
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void saveResource(String url, WebResourceResponse response) {
        try {
            byte[] body = response.getData() == null ? new byte[0] : read(response.getData());
            JSONObject m = new JSONObject();
            m.put("mime", response.getMimeType());
            m.put("encoding", response.getEncoding());
            m.put("status", response.getStatusCode());
            m.put("reason", response.getReasonPhrase());
            if (response.getResponseHeaders() != null) {
                m.put("headers", new JSONObject(response.getResponseHeaders()));
            }
            write(file(url, ".data"), body);
            write(file(url, ".meta"), m.toString().getBytes(StandardCharsets.UTF_8));
            trim();
        } catch (Exception e) {
            removeResource(url);
        }
    }

    public synchronized void removeResource(String url) {
        file(url, ".data").delete();
        file(url, ".meta").delete();
    }

    /** Drops the least recently used entries while the cache is over its limit. */
    private void trim() {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".data"));
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > maxBytes; i++) {
            total -= files[i].length();
            String base = files[i].getName().substring(0, files[i].getName().length() - ".data".length());
            files[i].delete();
            new File(dir, base + ".meta").delete();
        }
    }

    private File file(String url, String suffix) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(dir, String.format("%032x", new BigInteger(1, digest)) + suffix);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void write(File file, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
