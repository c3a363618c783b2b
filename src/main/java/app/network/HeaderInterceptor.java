/*
 * Interceptor that fills in default JSON, keep-alive and request-time headers before passing the
 * request along the chain. Headers the caller already set are left as they are.
 */
package app.network;

import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;

public class HeaderInterceptor implements HttpClient {
    @Override
    public HttpResponse execute(HttpClient.Chain chain) throws Exception {
        HttpRequest httpRequest = chain.getRequest();
        addDefaultHeaders(httpRequest);

        return chain.proceed(httpRequest);
    }

    public final void addDefaultHeaders(HttpRequest httpRequest) {
        String[] headers = new String[]{
                "Content-Type",
                "Accept",
                "Connection",
                "requestTime"
        };
        String[] values = new String[]{
                "application/json;charset=UTF-8",
                "application/json",
                "Keep-Alive",
                "" + System.currentTimeMillis()
        };

        // Keys and values are paired by index, so both arrays must keep the same order and length;
        // requestTime holds the epoch milliseconds at the moment this method runs.
        for (int i = 0; i < headers.length; i++) {
            String headerKey = headers[i];
            if (!httpRequest.getHeaders().containsKey(headerKey)) {
                httpRequest.addHeader(headerKey, values[i]);
            }
        }
    }
}
