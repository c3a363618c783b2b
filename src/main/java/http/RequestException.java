package http;

/** 用 OkHttp 建请求失败：NetworkService 捕获后改走 HttpURLConnection。 */
public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
