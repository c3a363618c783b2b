/*
 * Holds the changing state of one upload. UploadTask reads the request and listener from it and
 * writes back progress, lengths, speed, state and the parsed server result from its pool thread.
 * UploadUIHandler hands this same object to listeners on the main thread. Equality goes by id, or
 * by taskKey when neither side has an id, so a stored entry and a live one can be matched.
 */
package com.ixvador.utils.okhttp.okhttpsever.upload;

import com.ixvador.utils.okhttp.okhttpsever.listener.UploadListener;
import com.ixvador.utils.okhttp.okhttputils.request.BaseBodyRequest;

/**
 * One upload of the old upload list: what is sent (taskKey is the local file path), its request,
 * progress, speed and state ({@link UploadManager#NONE} … {@link UploadManager#ERROR}).
 */
public class UploadInfo {

    private String id;
    private String taskKey;
    private String name;
    private String time;
    private String foldId;
    private String type;
    private String url;
    /**
     * Fraction from 0 to 1. It stays 0 while the body length is unknown, and UploadTask sets it to
     * 1 on finish.
     */
    private float progress;
    /**
     * Filled from the body's content length only when it is not already positive, so a value set
     * beforehand wins.
     */
    private long totalLength;
    private long uploadLength;
    /**
     * Bytes per second. UploadTask resets it to 0 at start, finish and error.
     */
    private long networkSpeed;
    /**
     * UploadTask moves this to WAITING when constructed, to UPLOADING in run, and then to FINISH
     * or ERROR.
     */
    private int state = UploadManager.NONE;
    /**
     * Must be set before the task runs, or run fails with "no request".
     */
    private BaseBodyRequest request;
    private UploadTask task;
    /**
     * Volatile because it can be set on one thread while the upload thread and the UI handler read
     * it.
     */
    private volatile UploadListener listener;
    /**
     * Null when no listener was attached at the moment the response was parsed.
     */
    private Object serverResult;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFoldId() {
        return foldId;
    }

    public void setFoldId(String foldId) {
        this.foldId = foldId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        // An explicitly set url wins. Otherwise the request's url is used, and null is returned
        // when neither exists.
        return url != null ? url : request != null ? request.getUrl() : null;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getUploadLength() {
        return uploadLength;
    }

    public void setUploadLength(long uploadLength) {
        this.uploadLength = uploadLength;
    }

    public long getNetworkSpeed() {
        return networkSpeed;
    }

    public void setNetworkSpeed(long networkSpeed) {
        this.networkSpeed = networkSpeed;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public BaseBodyRequest getRequest() {
        return request;
    }

    public void setRequest(BaseBodyRequest request) {
        this.request = request;
    }

    public UploadTask getTask() {
        return task;
    }

    public void setTask(UploadTask task) {
        this.task = task;
    }

    public UploadListener getListener() {
        return listener;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * UploadUIHandler reads the listener when each message is delivered. Events already queued
     * therefore reach only the global listener after this call.
     */
    public void removeListener() {
        listener = null;
    }

    /** What the listener made of the server's answer. */
    public Object getServerResult() {
        return serverResult;
    }

    public void setServerResult(Object serverResult) {
        this.serverResult = serverResult;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadInfo)) {
            return false;
        }
        UploadInfo other = (UploadInfo) o;
        // With an id, only ids are compared. Without one, the other side must also lack an id and
        // share a non-null taskKey. For example, two infos with null ids and taskKey "/a.zip" are
        // equal, but two with null ids and null taskKeys are not.
        return id != null ? id.equals(other.id) : other.id == null && taskKey != null && taskKey.equals(other.taskKey);
    }

    @Override
    public int hashCode() {
        // Uses the same order as equals (id, then taskKey, then 0), so equal infos always share a
        // hash.
        return id != null ? id.hashCode() : taskKey != null ? taskKey.hashCode() : 0;
    }
}
