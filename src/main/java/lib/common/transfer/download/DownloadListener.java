/*
 * UI-side callbacks for one download task; speed arrives as a string.
 */
package lib.common.transfer.download;

/**
 * 一个下载任务的进度与状态回调（状态码同 DownloadTask.status）。
 */
public interface DownloadListener {
    void onProgress(String taskId, long doneSize, long totalSize, String speed);

    void onStatusChanged(String taskId, int status);
}
