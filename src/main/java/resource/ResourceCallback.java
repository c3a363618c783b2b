/*
 * Loads an HTTP response for a request made during resource interception.
 */
package resource;

import http.HttpRequest;
import http.HttpResponse;

/**
 * 资源拦截器取资源时回调它去下载。
 */
public interface ResourceCallback {

    HttpResponse load(HttpRequest request) throws Exception;
}
