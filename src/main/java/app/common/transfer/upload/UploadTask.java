/*
 * Adapts one engine UploadInfo to the UploadItem that the page uses. Most getters and setters read
 * or write that record directly, so a change shows in the engine at once. Location, category and
 * the listener live only on the wrapper. UploadManager reads the package-private fields to forward
 * engine events, and Builder rebuilds tasks that setTasks later adds to the engine.
 */
package app.common.transfer.upload;

import android.text.TextUtils;

import com.ixvador.module_transfer.upload.UploadInfo;

import lib.common.transfer.upload.UploadItem;

/**
 * 旧版上传页的一个上传任务：包着上传引擎（app.upload）的一条 UploadInfo，状态、进度和速度都读写这条记录。
 * 状态同 UploadInfo：1 算 MD5，10 排队，2 上传中，4 失败，5 完成，6 暂停。
 * 同一任务 id，或同一本地文件传到同一文件夹，算同一个任务。
 */
public class UploadTask implements UploadItem {
    /**
     * The record object the engine holds; UploadManager matches jobs to it by identity.
     */
    final UploadInfo info;
    UploadTaskListener listener;
    String category;
    private String location;

    UploadTask(UploadInfo info) {
        this.info = info;
    }

    public String getTaskId() {
        return info.getTaskId();
    }

    public String getName() {
        return info.getFileName();
    }

    public String getType() {
        return info.getType();
    }

    public String getFileId() {
        return info.getFileId();
    }

    /** 服务端的上传任务 id */
    public String getUploadId() {
        return info.getTaskId();
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getState() {
        return info.getState();
    }

    public void setState(int state) {
        info.setState(state);
    }

    /** 已上传字节数 */
    public long getProgress() {
        return info.getUploadSize();
    }

    public void setProgress(long progress) {
        info.setUploadSize(progress);
    }

    public long getDoneSize() {
        // A completed task reports its full size, e.g. 2048 of 2048, whatever the uploaded-size
        // field holds.
        return info.isCompleted() ? info.getSize() : info.getUploadSize();
    }

    public long getTotalSize() {
        return info.getSize();
    }

    public long getSpeed() {
        return info.getUploadSpeed();
    }

    public void setSpeed(long speed) {
        info.setUploadSpeed(speed);
    }

    /** 完成时间（没有时为创建时间），毫秒 */
    public long getFinishTime() {
        return info.getFinishTime() > 0 ? info.getFinishTime() : info.getCreateTime();
    }

    /** 本地文件已不在 */
    public boolean isFileInvalid() {
        return info.isFileMissing();
    }

    public void setListener(UploadTaskListener listener) {
        this.listener = listener;
        // Setting a listener also hooks UploadManager into the engine's callbacks, which is what
        // forwards engine events to this task.
        UploadManager.getInstance().listen();
    }

    /** 暂停引擎中的这个任务；没有在跑的任务直接记为暂停 */
    public void pause() {
        // Completed or already-paused records keep their state. For any other record, state 6 is
        // written and saved even when the engine had no job to pause.
        app.upload.UploadManager.getInstance().pauseJob(info.getId());
        if (!info.isCompleted() && !info.isPaused()) {
            info.setState(6);
            app.upload.FileTaskHelper.update(info);
        }
    }

    @Override
    public boolean equals(Object o) {
        // E.g. wrappers of two different records that both have task id "t1" are equal. With empty
        // task ids, "/a.mp4" into folder "f" matches only "/a.mp4" into "f", and a null folder
        // matches only a null folder.
        if (!(o instanceof UploadTask)) return false;
        UploadInfo other = ((UploadTask) o).info;
        if (other == info) return true;
        if (!TextUtils.isEmpty(info.getTaskId()) && info.getTaskId().equals(other.getTaskId())) return true;
        return !TextUtils.isEmpty(info.getPath()) && info.getPath().equals(other.getPath())
                && TextUtils.equals(info.getFolderId(), other.getFolderId());
    }

    @Override
    public int hashCode() {
        // 任务 id 相同或路径+文件夹相同都算相等，没有能同时对应两者的字段，故用固定值
        return 0;
    }

    /** 由保存的旧上传记录重建任务（引擎没有位置的值不保留）。 */
    public static class Builder {
        /**
         * Starts from a record of blank and zero values that the setters fill in; the record has
         * no engine id until setTasks inserts it.
         */
        private final UploadInfo info = new UploadInfo("", "", "", "", "", 0L, "", "", "0", 0, "", "", "", "",
                "", "", "", "", "", false, 0L, 0L);

        /**
         * Null or non-numeric text gives 0 instead of an exception.
         */
        private static long toLong(String s) {
            try {
                return Long.parseLong(s);
            } catch (Exception e) {
                return 0L;
            }
        }

        public Builder fileName(String v) { info.setName(v); return this; }

        public Builder filePath(String v) { info.setPath(v); return this; }

        public Builder fileSize(String v) { info.setSize(toLong(v)); return this; }

        /**
         * Applies only while the size is still 0; e.g. fileSize("abc") then totalSize("2048")
         * gives 2048, and a later fileSize call still overwrites it.
         */
        public Builder totalSize(String v) { if (info.getSize() == 0L) info.setSize(toLong(v)); return this; }

        public Builder folderId(String v) { info.setFolderId(v); return this; }

        public Builder folderName(String v) { return this; }

        public Builder fileMd5(String v) { info.setMd5(v); return this; }

        public Builder origin(int v) { return this; }

        /**
         * Keeps the text as given, and also its parsed value as the creation time in millis, which
         * is 0 when the text is not a number.
         */
        public Builder createTime(String v) { info.setTime(v); info.setCreateTime(toLong(v)); return this; }

        public Builder type(String v) { info.setType(v); return this; }

        public Builder userId(String v) { return this; }

        public Builder fileSuffix(String v) { info.setExt(v); return this; }

        public Builder bucket(String v) { return this; }

        public Builder objectKey(String v) { return this; }

        public Builder uploadUrl(String v) { info.setChunkUrl(v); return this; }

        public Builder uploadToken(String v) { return this; }

        public Builder recordId(String v) { info.setTaskId(v); return this; }

        public Builder partSize(String v) { info.setUploadPartSize(v); return this; }

        public Builder partCount(String v) { return this; }

        public Builder partIndex(String v) { return this; }

        public Builder savePath(String v) { return this; }

        public UploadTask build() {
            // The returned task is not yet in UploadManager's table; setTasks puts it there and
            // into the engine.
            info.initDisplayName();
            return new UploadTask(info);
        }
    }
}
