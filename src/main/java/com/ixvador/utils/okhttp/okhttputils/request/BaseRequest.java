package com.ixvador.utils.okhttp.okhttputils.request;

import com.ixvador.utils.okhttp.okhttputils.OkHttpUtils;
import com.ixvador.utils.okhttp.okhttputils.cache.CacheMode;
import com.ixvador.utils.okhttp.okhttputils.model.HttpsHeaders;
import com.ixvador.utils.okhttp.okhttputils.model.HttpsParams;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request being built: URL, tag, headers, parameters and cache mode. Subclasses make the
 * okhttp request for their HTTP method.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {

    /** Wraps the body just before the call is made (for example to count the bytes sent). */
    public interface BodyWrapper {
        RequestBody wrap(RequestBody body);
    }

    protected String url;
    protected String baseUrl;
    protected Object tag;
    protected CacheMode cacheMode;
    protected String cacheKey;
    protected long cacheTime = -1;
    protected HttpsParams params = new HttpsParams();
    protected HttpsHeaders headers = new HttpsHeaders();
    private volatile Call call;

    public BaseRequest(String url) {
        this.url = url;
        this.baseUrl = url;
        OkHttpUtils utils = OkHttpUtils.getInstance();
        if (utils.getCommonHeaders() != null) {
            headers.put(utils.getCommonHeaders());
        }
        if (utils.getCommonParams() != null) {
            params.put(utils.getCommonParams());
        }
        cacheMode = utils.getCacheMode();
    }

    public R url(String url) {
        this.url = url;
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public R headers(HttpsHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R removeHeader(String key) {
        headers.remove(key);
        return (R) this;
    }

    public R params(HttpsParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, String value, boolean isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R params(String key, File file, String fileName) {
        params.put(key, file, fileName);
        return (R) this;
    }

    public R addUrlParams(String key, List<String> values) {
        params.putUrlParams(key, values);
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        params.putFileParams(key, files);
        return (R) this;
    }

    public R addFileWrapperParams(String key, List<HttpsParams.FileWrapper> fileWrappers) {
        params.putFileWrapperParams(key, fileWrappers);
        return (R) this;
    }

    public R removeParam(String key) {
        params.remove(key);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Object getTag() {
        return tag;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public HttpsParams getParams() {
        return params;
    }

    public HttpsHeaders getHeaders() {
        return headers;
    }

    /** The body for this method (null for bodiless methods). */
    protected abstract RequestBody generateRequestBody();

    /** The okhttp request for this method with {@code requestBody}. */
    protected abstract Request generateRequest(RequestBody requestBody);

    /** The call for this request, made on first use. */
    public Call getCall() {
        return getCall(null);
    }

    /** The call for this request, its body passed through {@code wrapper} (made on first use). */
    public synchronized Call getCall(BodyWrapper wrapper) {
        if (call == null) {
            RequestBody body = generateRequestBody();
            if (body != null && wrapper != null) {
                body = wrapper.wrap(body);
            }
            call = OkHttpUtils.getInstance().getOkHttpClient().newCall(generateRequest(body));
        }
        return call;
    }

    /** Forgets the call, so the next {@link #getCall} makes a fresh one (for a retry). */
    public synchronized void resetCall() {
        call = null;
    }

    /** Runs the request on this thread. */
    public Response execute() throws IOException {
        return getCall().execute();
    }
}
