/*
 * Lets the web page read, write and delete string resources in a ManifestResourceCache keyed by
 * URL, and the message name picks the operation. The cache is built once in the constructor, on
 * disk under the given path or under a fixed folder in the app cache directory. Saving wraps the
 * text as an HTTP 200 WebResourceResponse, with its MIME type and encoding derived from the
 * supplied headers. Reading streams the cached data back into text. Get and save post their
 * replies to the container, but only get also returns its reply, and remove answers nothing.
 */
package bridge.subscriber;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import app.log.LogUtil2;
import bus.BridgeContext;
import bus.BusMessage;
import bus.BusSubscriber;
import app.util.JsonUtils;

import com.iap.android.container.ams.resource.manifest.impl.ManifestResourceCache;
import com.iap.android.container.ams.resource.utils.FileUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getStringResourceCache/saveStringResourceCache/removeStringResourceCache
 */
public class ResourceCacheSubscriber extends BusSubscriber {

    /**
     * Stays null if the cache constructor throws, because that exception is only logged.
     */
    public ManifestResourceCache resourceCache;

    public ResourceCacheSubscriber(Context context, Integer maxCapacityMb, String cacheDiskPath) {
        // default cache folder
        if (TextUtils.isEmpty(cacheDiskPath)) {
            // With no path given, a fixed folder under context.getCacheDir() is used. A failure to
            // create that folder is only logged, and the cache is still built on that path.
            File file = new File(context.getCacheDir(), "AMSCommonResourceCache");
            cacheDiskPath = file.getAbsolutePath();
            // exists() is checked first because mkdirs() also returns false for a folder that is
            // already there, which would otherwise be logged as a failure.
            if (!file.exists() && !file.mkdirs()) {
                LogUtil2.logMessage("ResourceCacheSubscriberTag", " cacheDiskPath not exist " + cacheDiskPath);
            }
        }
        try {
            this.resourceCache = new ManifestResourceCache(context, null, maxCapacityMb, cacheDiskPath);
        } catch (Exception e) {
            LogUtil2.logThrowable("ResourceCacheSubscriberTag", e);
        }
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public String[] getMessageNames() {
        return new String[]{
                "getStringResourceCache",
                "saveStringResourceCache",
                "removeStringResourceCache",
        };
    }

    @Override
    public BusMessage onMessage(BridgeContext c, BusMessage msg) {
        // getStringResourceCache is the only case that returns its reply; save and remove break
        // out to return null.
        switch (msg.getName()) {
            case "saveStringResourceCache":
                saveResource(c, msg);
                break;
            case "getStringResourceCache":
                return getResource(c, msg);
            case "removeStringResourceCache":
                removeResource(msg);
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Builds a JSON string with "url" and "content" under the given message name. The content
     * field is left out when empty, so a cache miss answers only the URL. For example, url "a.js"
     * with content "" gives {"url":"a.js"}.
     */
    public final BusMessage buildResult(String messageName, String url, String content) {
        JSONObject jsBridgeResponse = new JSONObject();
        try {
            jsBridgeResponse.put("url", url);
            if (!TextUtils.isEmpty(content)) {
                jsBridgeResponse.put("content", content);
            }
        } catch (JSONException e) {
            LogUtil2.logThrowable("ResourceCacheSubscriberTag", e);
        }
        return new BusMessage(messageName, jsBridgeResponse.toString());
    }

    public final BusMessage getResource(BridgeContext container, BusMessage msg) {
        JSONObject jsBridgeRequest = msg.getJsonData();
        String url = jsBridgeRequest.optString("url");
        // A miss returns null and leaves content empty, so the reply carries no content field.
        WebResourceResponse webResourceResponse = resourceCache.getResource(url);
        String content = "";
        if (webResourceResponse != null) {
            InputStream dataInputStream = webResourceResponse.getData();
            try {
                // A read failure is logged and content stays empty, so it is answered exactly like
                // a miss.
                content = readStream(dataInputStream);
            } catch (IOException e) {
                LogUtil2.logThrowable("ResourceCacheSubscriberTag" + "getStringResourceCache error", e);
            }

        }
        BusMessage resultBusMessage = buildResult(msg.getName(), url, content);
        container.postMessage(resultBusMessage);
        return resultBusMessage;
    }

    public final void removeResource(BusMessage msg) {
        JSONObject jsBridgeRequest = msg.getJsonData();
        String url = jsBridgeRequest.optString("url");
        resourceCache.removeResource(url);
    }

    public final void saveResource(BridgeContext container, BusMessage msg) {
        JSONObject jsBridgeRequest = msg.getJsonData();
        String url = jsBridgeRequest.optString("url");
        String content = jsBridgeRequest.optString("content");
        String cacheControl = jsBridgeRequest.optString("cacheControl");
        JSONObject headersJsonObj = jsBridgeRequest.optJSONObject("headers");
        // Starts as an empty map, so a request without headers still reaches the MIME and encoding
        // check, which then decides whether anything is saved.
        Map<String, String> headers = new HashMap<>();
        if (headersJsonObj != null) {
            headers = JsonUtils.toStringMap(headersJsonObj);
        }
        String[] mineAndEncoding = FileUtil.getMineAndEncoding(headers);
        // Index 0 is used as the MIME type and index 1 as the encoding.
        String mime = mineAndEncoding[0];
        String encoding = mineAndEncoding[1];
        // Unless both MIME type and encoding are known, nothing is stored and no reply is posted,
        // so the page gets no answer.
        if (TextUtils.isEmpty(mime) || TextUtils.isEmpty(encoding)) {
            return;
        }
        // getBytes() encodes with the platform default charset (UTF-8 on Android), independent of
        // the encoding declared for the response.
        InputStream inputStream = new ByteArrayInputStream(content.getBytes());
        WebResourceResponse webResourceResponse = new WebResourceResponse(mime, encoding, inputStream);
        // An explicit cacheControl replaces any "Cache-Control" entry with that exact key that
        // came in the headers object. It is added after the MIME check, so it plays no part in
        // deriving the type.
        if (!TextUtils.isEmpty(cacheControl)) {
            headers.put("Cache-Control", cacheControl);
        }
        webResourceResponse.setResponseHeaders(headers);
        // The resource is stored as 200 OK, so a later read sees an ordinary successful response.
        webResourceResponse.setStatusCodeAndReasonPhrase(HttpURLConnection.HTTP_OK, "OK");
        resourceCache.saveResource(url, webResourceResponse);
        // Success is answered with an empty body under the same message name.
        container.postMessage(new BusMessage(msg.getName(), ""));
    }

    /**
     * Reads the whole stream line by line, ending each line with '\n'.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        StringBuilder out = new StringBuilder();
        // InputStreamReader decodes with the default charset. Try-with-resources closes the
        // reader, and with it the cached stream, even when readLine throws. Every line gets a
        // newline, so "a\nb" reads back as "a\nb\n", and "\r\n" becomes "\n".
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line);
                out.append('\n');
            }
        }
        return out.toString();
    }

}
