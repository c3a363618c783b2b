/*
 * Snapshot of one engine task, copied from a DownloadInfo at construction. Its values do not
 * follow later progress.
 */
package lib.common.transfer.download;

import download.DownloadInfo;

/**
 * 下载引擎中一个任务此刻的进度与状态（读自它的 DownloadInfo）。
 * status：1 下载中，2 已完成，3 失败，4 已暂停，5 等待中。
 */
public class DownloadTask {
    public final String taskId;
    public final long downloadedSize;
    public final long totalSize;
    public final int status;
    private final long speed;

    DownloadTask(DownloadInfo info) {
        taskId = info.getKey();
        downloadedSize = info.getFinishedLength();
        totalSize = info.getContentLength();
        status = info.getState();
        speed = info.getSpeed();
    }

    /** 正在下载 */
    public boolean isActive() {
        return status == DownloadInfo.STATE_DOWNLOADING;
    }

    /** 当前速度，字节/秒 */
    public String getSpeed() {
        // Returned as a decimal string; for example, 2048 becomes "2048".
        return String.valueOf(speed);
    }
}
