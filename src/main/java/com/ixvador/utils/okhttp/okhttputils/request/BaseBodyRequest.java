/*
 * Builds a request body from whichever sources the caller set, in a fixed precedence: a ready
 * RequestBody, then a string, then bytes, then a file, and last the parameters. Each up* method
 * sets only its own field, so earlier sources stay set and the higher one wins. For example,
 * upBytes after upJson still sends the JSON.
 */
package com.ixvador.utils.okhttp.okhttputils.request;

import com.ixvador.utils.okhttp.okhttputils.model.HttpsParams;
import com.ixvador.utils.okhttp.okhttputils.utils.HttpUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A request with a body: the parameters as a form or multipart body, or an explicit string,
 * JSON, bytes, file or ready body.
 */
@SuppressWarnings("unchecked")
public abstract class BaseBodyRequest<R extends BaseBodyRequest> extends BaseRequest<R> {

    protected MediaType mediaType;
    protected String content;
    protected byte[] bs;
    protected File file;
    protected RequestBody requestBody;
    protected boolean isMultipart;

    public BaseBodyRequest(String url) {
        super(url);
    }

    /** The type of a string/bytes/file body. */
    public R mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public R requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return (R) this;
    }

    public R upString(String string) {
        content = string;
        mediaType = HttpsParams.MEDIA_TYPE_PLAIN;
        return (R) this;
    }

    public R upJson(String json) {
        content = json;
        mediaType = HttpsParams.MEDIA_TYPE_JSON;
        return (R) this;
    }

    public R upBytes(byte[] bs) {
        this.bs = bs;
        mediaType = HttpsParams.MEDIA_TYPE_STREAM;
        return (R) this;
    }

    /**
     * Leaves mediaType as it is, so the file is sent as octet-stream unless a type was set.
     */
    public R upFile(File file) {
        this.file = file;
        return (R) this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (requestBody != null) {
            return requestBody;
        }
        // String and byte bodies need a media type; without one, that source is passed over.
        if (content != null && mediaType != null) {
            return RequestBody.create(mediaType, content);
        }
        if (bs != null && mediaType != null) {
            return RequestBody.create(mediaType, bs);
        }
        if (file != null) {
            return RequestBody.create(mediaType != null ? mediaType : HttpsParams.MEDIA_TYPE_STREAM, file);
        }
        // isMultipart forces a multipart body even when no files were added.
        return HttpUtils.generateMultipartRequestBody(params, isMultipart);
    }
}
