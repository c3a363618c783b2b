/*
 * Executes an HttpRequest with OkHttp and packs the result into an HttpResponse. The constructor
 * creates a shared connection pool only when OkHttp is on the classpath. buildClient lazily makes
 * a base client on that pool and derives from it a client whose connect, read and write timeouts
 * all equal the request timeout. execute2 runs the request synchronously on that derived client,
 * reads the body by retry count and tags the response with the engine name and protocol.
 */
package net.jalvovia;

import app.util2.ClassUtils;
import gateway.RequestBodyUtils;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestException;
import monitor.SdkLogger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpEngine {

    public String engineName = "OkHttp";

    public OkHttpClient client;

    public ConnectionPool connectionPool;

    public OkHttpEngine() {
        boolean hasOKClass = ClassUtils.hasClass("okhttp3.OkHttpClient");
        if (hasOKClass) {
            //创建一个OKHttpClient连接池对象 最多5个空闲连接，空闲连接存活5分钟后关闭
            connectionPool = new ConnectionPool(5, 5, TimeUnit.MINUTES);
        } else {
            SdkLogger.logEvent("OKHttpService#NoClass", "okhttp3.OkHttpClient");
        }
    }

    public HttpResponse execute2(HttpRequest request) throws Exception {
        String url = request.getUrl();
        String method = request.getMethod();
        Map<String, String> headers = request.getHeaders();
        String body = request.getBody();
        int responseCode = -1;
        HttpResponse httpResponse = null;
        String content = null;
        byte[] bytes = null;
        Response response = null;
        String finalUrl = null;
        OkHttpClient okHttpClient = null;
        Request okHttpRequest = null;
        try {
            Headers.Builder okHttpHeaderBuilder = new Headers.Builder();
            if (headers != null) {
                for (String key : headers.keySet()) {
                    String value = headers.get(key);
                    // Null header values are skipped, but empty ones are still sent.
                    if (value != null) {
                        okHttpHeaderBuilder.add(key, value);
                    }
                }
            }
            Request.Builder builder = new Request.Builder()
                    .url(url).headers(okHttpHeaderBuilder.build());
            // POST bodies get a fixed JSON content type; any other request is sent as GET,
            // whatever method it names.
            if (request.isPost()) {
                okHttpRequest = builder.method(method,
                        RequestBodyUtils.createRequestBody(body, "application/json; charset=utf-8")).build();
            } else {
                okHttpRequest = builder.get().build();
            }
            // The derived client is also stored in client, so later buildClient and getClient
            // calls start from it. Any failure in this block is logged and rethrown as
            // RequestException, which NetworkService answers by retrying over HttpURLConnection.
            okHttpClient = client = buildClient(request.getTimeout());
        } catch (Throwable e) {
            SdkLogger.logException(engineName + ".Request.Builder#exception", e);
            throw new RequestException(e.getMessage());
        }

        try {
            response = okHttpClient.newCall(okHttpRequest).execute();
            responseCode = response.code();
            Headers responseHeaders = response.headers();
            Map<String, List<String>> headersMap = responseHeaders.toMultimap();
            // A retry count of exactly 2 reads the body as bytes, or as an empty array when there
            // is none; otherwise the body is read as a string. Both reads happen only for a
            // successful status, so an error response carries a null body.
            if (request.getRetryCount() == 2) {
                if (response.isSuccessful()) {
                    bytes = response.body() != null ? response.body().bytes() : new byte[0];
                }
                httpResponse = new HttpResponse(responseCode, headersMap, bytes);
            } else {
                if (response.isSuccessful() && response.body() != null) {
                    content = response.body().string();
                }
                httpResponse = new HttpResponse(responseCode, headersMap, content);
            }
            // Successful bodies were already consumed by bytes() or string(), which close them;
            // only unsuccessful bodies need closing here.
            if (!response.isSuccessful() && response.body() != null) {
                response.body().close();
            }
            finalUrl = response.request().url().toString();
            httpResponse.setFinalUrl(finalUrl);
        } catch (Exception e) {
            SdkLogger.logException(engineName + ".execute#exception", e);
            if (response != null) {
                try {
                    response.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            throw e;
        }
        httpResponse.putAttribute("executeEngine", engineName);
        // The protocol text is upper-cased, so http/1.1 becomes HTTP/1.1 and h2 becomes H2.
        httpResponse.putAttribute("httpVersion", response.protocol().toString().toUpperCase());
        return httpResponse;
    }

    /**
     * Builds the base client on first use; the client returned is whatever client holds, which
     * after execute2 is the last per-request client.
     */
    public OkHttpClient getClient() {
        if (client == null) {
            buildClient(15000);
        }
        return client;
    }


    public final OkHttpClient buildClient(int connectionRequestTimeout) {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder().connectionPool(connectionPool);
            RequestBodyUtils.setCallTimeout(builder);
            client = builder.build();
        }
        OkHttpClient.Builder builder = client.newBuilder();
        RequestBodyUtils.setCallTimeout(builder);
        // 三项超时都使用同一个超时时间
        return builder.connectTimeout(connectionRequestTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(connectionRequestTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(connectionRequestTimeout, TimeUnit.MILLISECONDS).build();
    }

}
