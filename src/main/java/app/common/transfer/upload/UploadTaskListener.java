/*
 * Events for one task. UploadManager passes the state number as errCode with an empty errDesc, the
 * record's folder id as dir, and 0 as file.
 */
package app.common.transfer.upload;

/**
 * 一个上传任务的回调（由 UploadManager 从上传引擎的回调转来）。
 */
public interface UploadTaskListener {
    void onWait(UploadTask task);

    void onStart(UploadTask task);

    void onFailure(UploadTask task, String category, int errCode, String errDesc);

    void onComplete(UploadTask task, String dir);

    /** cost：已上传字节数；bandwidth：速度，字节/秒 */
    void onProgress(UploadTask task, String category, long cost, long bandwidth, int file);
}
