/*
 * Makes the POST request from the shared headers, the body chosen by BaseBodyRequest, and the
 * current url and tag.
 */
package com.ixvador.utils.okhttp.okhttputils.request;

import com.ixvador.utils.okhttp.okhttputils.utils.HttpUtils;

import okhttp3.Request;
import okhttp3.RequestBody;

/** A POST request. */
public class PostRequest extends BaseBodyRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest(RequestBody requestBody) {
        return HttpUtils.appendHeaders(headers).post(requestBody).url(url).tag(tag).build();
    }
}
