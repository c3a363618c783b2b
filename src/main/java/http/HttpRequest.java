/*
 * Mutable HTTP request description with fluent setters. The url and method are fixed at
 * construction, while body, headers, timeout, charset and retry count can be changed afterwards.
 */
package http;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    public final String url;
    public final String method;
    public String body;
    public Map<String, String> headers;
    public int timeout = 15000;
    public Charset charset = StandardCharsets.UTF_8;
    public int retryCount = 1;

    public HttpRequest(String url, Map<String, String> headers) {
        // The two-argument form defaults the method to POST.
        this(url, "POST", headers);
    }

    public HttpRequest(String url, String method, Map<String, String> headers) {
        this.url = url;
        this.method = method;
        // A null headers map is replaced by an empty HashMap, so addHeader can always put. A
        // non-null map is stored by reference, so later addHeader calls change the caller's map.
        this.headers = headers == null ? new HashMap<String, String>() : headers;
    }


    public HttpRequest setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }


    public HttpRequest setBody(String body) {
        this.body = body;
        return this;
    }

    public HttpRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public boolean isPost() {
        // The check is case-sensitive, so a method given as "post" is not treated as POST, and a
        // null method throws here.
        return method.equals("POST");
    }


    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public String getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getTimeout() {
        return timeout;
    }

    public Charset getCharset() {
        return charset;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
