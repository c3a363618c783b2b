/*
 * Runs a request through a Chain that exposes the request and can proceed with one.
 */
package http;

/**
 * HTTP请求执行接口。
 *
 */
public interface HttpClient {

    HttpResponse execute(Chain chain) throws Exception;

    interface Chain {
        HttpRequest getRequest();

        HttpResponse proceed(HttpRequest req) throws Exception;
    }
}
