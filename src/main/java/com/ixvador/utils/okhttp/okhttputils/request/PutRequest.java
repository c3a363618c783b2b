/*
 * Builds OkHttp PUT requests: the base class assembles the body and calls generateRequest, which
 * records the body length as a header and attaches body, URL and tag to the headers.
 */
package com.ixvador.utils.okhttp.okhttputils.request;

import com.ixvador.utils.okhttp.okhttputils.model.HttpsParams;
import com.ixvador.utils.okhttp.okhttputils.utils.HttpUtils;
import com.ixvador.utils.okhttp.okhttputils.utils.OkLogger;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

public class PutRequest extends BaseBodyRequest<PutRequest> {

    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest(RequestBody requestBody) {
        try {
            // If the body cannot report its length, the IOException is only logged and the request
            // is still built without this header.
            headers.put("Content-Length", String.valueOf(requestBody.contentLength()));
        } catch (IOException e) {
            OkLogger.e(e);
        }
        return HttpUtils.appendHeaders(headers).put(requestBody).url(url).tag(tag).build();
    }

    /** 添加一组文件文件 */
    @Override
    public PutRequest addFileWrapperParams(String key, List<HttpsParams.FileWrapper> fileWrappers) {
        // The file list is stored in the shared params under the key; returning this keeps call
        // chains on PutRequest.
        params.putFileWrapperParams(key, fileWrappers);
        return this;
    }
}
