/*
 * Wraps one PrivateDownloadInfo as a handle: start, resume, pause and delete forward to
 * PrivateDownloadEngine, which reports back through dispatchState and dispatchProgress. The
 * constructor copies id, key, url, icon, name and size from the info. Afterwards setUrl keeps url
 * in step, and dispatchProgress keeps size in step. A non-null listener registers the task with
 * the engine and at once receives the current progress and state. A null listener unregisters the
 * task. pauseListener mutes callbacks without unregistering, and resumeListener replays the
 * current state. Builder creates tasks with no listener.
 */
package com.talvetor.privateDownload;

import java.io.File;

/**
 * 下载任务：操作一条下载信息（开始、暂停、继续、删除），状态和进度由引擎回调给监听器。
 * 状态：0，未开始；1，下载中；2，已完成；3，出错；4，已暂停；5，等待中
 */
public class PrivateDownloadTask implements Comparable<PrivateDownloadTask> {
    public static final int STATE_NONE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_WAITING = 5;

    public long id;
    public String key;
    public String url;
    public String iconUrl;
    public String name;
    /*** 文件大小，未知时为0 **/
    public long size;

    private final PrivateDownloadEngine engine;
    /**
     * The engine-facing record: pause, delete, setUrl and setCode act on it directly, while start
     * and resume pass the whole task.
     */
    PrivateDownloadInfo info;
    /**
     * In the shown code it is set only by Builder.create, from Builder.info.
     */
    IAppInfo appInfo;
    private PrivateDownloadListener listener;
    /**
     * When true, report and both dispatch methods skip the listener, but dispatchProgress still
     * updates size.
     */
    private boolean listenerPaused;

    /**
     * setListener runs last so that, when a listener is given, report reads a task whose fields
     * are already filled.
     */
    PrivateDownloadTask(PrivateDownloadEngine engine, PrivateDownloadInfo info, PrivateDownloadListener listener) {
        this.engine = engine;
        this.info = info;
        id = info.id;
        key = info.key;
        url = info.url;
        iconUrl = info.iconUrl;
        name = info.name;
        size = info.contentLength;
        setListener(listener);
    }

    /*** 开始下载（首次开始时加入下载列表） **/
    public void start() {
        engine.start(this);
    }

    /*** 暂停 **/
    public void pause() {
        engine.pause(info);
    }

    /*** 继续下载，从已下载的位置续传 **/
    public void resume() {
        // Makes the same engine call as start; whether the download continues from an offset
        // depends on the engine.
        engine.start(this);
    }

    /*** 删除任务、下载信息和已下载的文件 **/
    public void delete() {
        engine.delete(info);
    }

    /*** 不再接收回调 **/
    public void clear() {
        // The listener is nulled before unregistering, so any later dispatch on this task calls
        // nothing.
        listener = null;
        engine.unregister(this);
    }

    /**
     * Registration follows the listener: null unregisters, and non-null registers and reports at
     * once, so a newly attached UI shows progress and state without waiting for the next engine
     * event.
     */
    public void setListener(PrivateDownloadListener listener) {
        this.listener = listener;
        if (listener == null) {
            engine.unregister(this);
        } else {
            engine.register(this);
            report();
        }
    }

    /*** 界面不可见时暂停回调 **/
    public void pauseListener() {
        listenerPaused = true;
    }

    /*** 恢复回调，并补发当前状态和进度 **/
    public void resumeListener() {
        listenerPaused = false;
        report();
    }

    /*** 更换下载链接（如链接失效后重新获取） **/
    public void setUrl(String url) {
        // Updates both the task copy and the info, then persists the info through engine.update;
        // setCode changes only info.code and calls no update.
        this.url = url;
        info.url = url;
        engine.update(info);
    }

    public void setCode(String code) {
        info.code = code;
    }

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    void dispatchState(int state) {
        if (listener != null && !listenerPaused) {
            listener.onStateChanged(key, state);
        }
    }

    void dispatchProgress(long finishedLength, long contentLength) {
        // Size is taken from every progress event, even while the listener is paused.
        size = contentLength;
        if (listener != null && !listenerPaused) {
            listener.onProgressChanged(key, finishedLength, contentLength);
        }
    }

    private void report() {
        if (listener == null || listenerPaused) return;
        // Progress comes from the lengths stored in info and is sent before state; state is read
        // from the engine by key, not from info.
        dispatchProgress(info.finishedLength, info.contentLength);
        dispatchState(engine.getState(key));
    }

    /*** 新建的任务排在前面 **/
    @Override
    public int compareTo(PrivateDownloadTask another) {
        // The arguments are swapped to sort by descending createTime: with this at 200 and another
        // at 100, Long.compare(100, 200) is -1, so the newer task sorts first.
        return Long.compare(another.info.createTime, info.createTime);
    }

    /***
     * 下载任务Builder
     **/
    public static class Builder {
        private final PrivateDownloadEngine engine;
        private IAppInfo appInfo;
        private long id;
        private String url;
        private String iconUrl;
        private String name;
        private String extras;

        Builder(PrivateDownloadEngine engine) {
            this.engine = engine;
        }

        public Builder info(IAppInfo appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public Builder id(long id) {
            this.id = id;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder iconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /*** 扩展数据（文件大小） **/
        public Builder extras(String extras) {
            this.extras = extras;
            return this;
        }

        /*** 生成任务，start() 时才加入下载列表 **/
        public PrivateDownloadTask create() {
            // The path is the engine's download dir plus name; new File throws
            // NullPointerException when name is null, so name must be set before create.
            String path = new File(engine.getDownloadDir(), name).getPath();
            // The key is id in decimal, e.g. id 42 gives key "42", and an id left unset gives "0".
            PrivateDownloadInfo info = new PrivateDownloadInfo(null, id, String.valueOf(id), url, iconUrl, name, path, null, extras);
            // A null listener makes the constructor unregister the task from the engine; appInfo
            // is attached afterwards because the constructor does not take it.
            PrivateDownloadTask task = new PrivateDownloadTask(engine, info, null);
            task.appInfo = appInfo;
            return task;
        }
    }
}
