/*
 * Serves offline resource requests by passing each one to the HttpAgent given at construction and
 * returning its response.
 */
package download;

import http.HttpRequest;
import http.HttpResponse;
import net.rentarex.HttpAgent;
import resource.ResourceCallback;

/**
 * 离线资源用指定的 HttpAgent 下载。
 */
public class DownloadCallback implements ResourceCallback {

    private final HttpAgent httpAgent;

    public DownloadCallback(HttpAgent httpAgent) {
        this.httpAgent = httpAgent;
    }

    @Override
    public HttpResponse load(HttpRequest request) throws Exception {
        // Any exception from the agent reaches the resource loader unchanged.
        return httpAgent.request(request);
    }
}
