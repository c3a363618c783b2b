/*
 * Holds an HTTP status, multi-valued headers, and either a text message or a raw byte body. It
 * also carries a free-form string attribute map and the final URL.
 */
package http;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpResponse {
    public int statusCode;
    public Map<String, List<String>> headers;
    public Map<String, String> attributes = new HashMap<>();
    public String message;
    public String finalUrl;
    public byte[] rawBody;

    /**
     * The message constructor leaves rawBody null and the byte constructor leaves message null;
     * both replace null headers with an empty map.
     */
    public HttpResponse(int statusCode, Map<String, List<String>> headers, String message) {
        this.statusCode = statusCode;
        this.headers = headers == null ? new HashMap<String, List<String>>() : headers;
        this.message = message;
    }

    public HttpResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        this.statusCode = statusCode;
        this.headers = headers == null ? new HashMap<String, List<String>>() : headers;
        this.rawBody = body;
    }

    public boolean isSuccessful() {
        // Only 2xx counts: 200 and 299 succeed, while 199 and 300 do not.
        return statusCode >= 200 && statusCode < 300;
    }

    public HttpResponse putAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public String getHeader(String key) {
        // The lookup uses the exact key as stored in the map. The first non-empty value wins, so
        // ["", "gzip"] yields "gzip", and null is returned when no value is non-empty.
        List<String> values = headers.get(key);
        if (values != null) {
            for (String value : values) {
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return null;
    }

    public byte[] getBody() {
        return rawBody;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getFinalUrl() {
        return finalUrl;
    }

    public void setFinalUrl(String finalUrl) {
        this.finalUrl = finalUrl;
    }
}
