/*
 * Builds OkHttp request bodies through reflection, so either argument order of RequestBody.create
 * can be used. It also sets a 15-second call timeout on client builders.
 */
package gateway;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import monitor.SdkLogger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.OkHttpClient;

public class RequestBodyUtils {


    public static RequestBody createRequestBody(String formatBody, String contentType) throws Exception {
        RequestBody body = null;
        String classMethod = "";
        // MediaType.get throws on a malformed content type before any create overload is tried.
        MediaType mediaType = MediaType.get(contentType);

        //优先使用 RequestBody.create(MediaType.d(contentType), formatBody);
        classMethod = "create";
        Method createMethod = null;
        try {
            // A missing (MediaType, String) overload is swallowed here, leaving createMethod null
            // so the second form is tried.
            createMethod = RequestBody.class.getMethod(classMethod, MediaType.class, String.class);
        } catch (NoSuchMethodException e) {
            // 没有这个重载时改用下面的 (String, MediaType)
        }
        if (null != createMethod) {
            body = (RequestBody) createMethod.invoke(null, mediaType, formatBody);

            if (null != body) {
                return body;
            }

        }
        //其次检查 RequestBody.create(String, MediaType) 是否存在，再以 (formatBody, mediaType) 调用
        classMethod = "create";
        // Unlike the first lookup, a missing (String, MediaType) overload throws
        // NoSuchMethodException out of this method.
        createMethod = RequestBody.class.getMethod(classMethod, String.class, MediaType.class);
        if (null != createMethod) {
            body = (RequestBody) createMethod.invoke(null, formatBody, mediaType);

            if (null != body) {
                return body;
            }
        }

        return null;
    }


    /**
     * 设置 OkHttpClient.Builder 的 callTimeout 为 15 秒
     *
     * @param builder
     */
    public static void setCallTimeout(OkHttpClient.Builder builder) {
        try {
            // Any Throwable is logged rather than rethrown, so a builder that rejects this call
            // keeps its existing timeout.
            builder.callTimeout(15000L, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            SdkLogger.logException("OkHttpClient.Builder callTimeout #exception", e);
        }
    }
}
