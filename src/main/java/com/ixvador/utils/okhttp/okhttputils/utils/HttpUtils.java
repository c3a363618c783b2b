/*
 * Turns HttpsParams and HttpsHeaders into okhttp pieces: a query string for URLs, a
 * Request.Builder carrying headers, and a form or multipart body. Failures while building a URL or
 * adding a header are logged and skipped rather than thrown.
 */
package com.ixvador.utils.okhttp.okhttputils.utils;

import com.ixvador.utils.okhttp.okhttputils.model.HttpsHeaders;
import com.ixvador.utils.okhttp.okhttputils.model.HttpsParams;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Builds URLs, headers and bodies from {@link HttpsParams} / {@link HttpsHeaders}. */
public final class HttpUtils {

    private HttpUtils() {
    }

    /** {@code url} with the parameters appended as a query string. */
    public static String createUrlFromParams(String url, Map<String, List<String>> params) {
        try {
            StringBuilder sb = new StringBuilder(url);
            // Appends with '&' if the url already has a '?' or '&' after its first character;
            // otherwise it starts a query with '?'.
            if (url.indexOf('&') > 0 || url.indexOf('?') > 0) {
                sb.append('&');
            } else {
                sb.append('?');
            }
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String value : e.getValue()) {
                    // Only values are URL-encoded, as UTF-8; keys are appended as given.
                    sb.append(e.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8")).append('&');
                }
            }
            // Removes the trailing '&', or the lone separator when params is empty. Example:
            // "/list?x=1" with {a:["b c"]} gives "/list?x=1&a=b+c", and "/list" with no params
            // comes back as "/list".
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        } catch (Exception e) {
            OkLogger.e(e);
            return url;
        }
    }

    /** A request builder carrying {@code headers}. */
    public static Request.Builder appendHeaders(HttpsHeaders headers) {
        Request.Builder builder = new Request.Builder();
        if (headers == null || headers.headersMap.isEmpty()) {
            return builder;
        }
        Headers.Builder hb = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            try {
                // A name or value that okhttp rejects is logged and left out, so one bad header
                // does not stop the request.
                hb.add(e.getKey(), e.getValue());
            } catch (Exception ex) {
                OkLogger.e(ex);
            }
        }
        builder.headers(hb.build());
        return builder;
    }

    /** A form body when there are no files, otherwise a multipart body. */
    public static RequestBody generateMultipartRequestBody(HttpsParams params, boolean isMultipart) {
        if (params.fileParamsMap.isEmpty() && !isMultipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    form.add(e.getKey(), value);
                }
            }
            return form.build();
        }
        // Text fields go first, then file parts; each file part carries its send name and its own
        // media type.
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                multipart.addFormDataPart(e.getKey(), value);
            }
        }
        for (Map.Entry<String, List<HttpsParams.FileWrapper>> e : params.fileParamsMap.entrySet()) {
            for (HttpsParams.FileWrapper w : e.getValue()) {
                multipart.addFormDataPart(e.getKey(), w.getFileName(), RequestBody.create(w.contentType, w.file));
            }
        }
        return multipart.build();
    }
}
