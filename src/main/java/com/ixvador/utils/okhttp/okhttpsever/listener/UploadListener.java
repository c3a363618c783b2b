package com.ixvador.utils.okhttp.okhttpsever.listener;

import com.ixvador.utils.okhttp.okhttpsever.upload.UploadInfo;

import okhttp3.Response;

/**
 * Follows one upload; every callback runs on the main thread. {@link #parseNetworkResponse}
 * runs on the upload thread and turns the server's answer into what {@link #onFinish} gets.
 */
public abstract class UploadListener<T> {

    private Object userTag;

    public abstract void onProgress(UploadInfo uploadInfo);

    public abstract void onFinish(T t);

    public abstract void onError(UploadInfo uploadInfo, String errorMsg, Exception e);

    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** The task was added. */
    public void onAdd(UploadInfo uploadInfo) {
    }

    public Object getUserTag() {
        return userTag;
    }

    public void setUserTag(Object userTag) {
        this.userTag = userTag;
    }
}
