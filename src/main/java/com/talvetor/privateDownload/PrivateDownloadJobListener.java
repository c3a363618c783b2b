/*
 * Callbacks for a download job's life: added to the list, started, and finished with a success
 * flag.
 */
package com.talvetor.privateDownload;

/**
 * 下载结果监听器：任务加入下载列表、开始下载、下载结束
 */
public interface PrivateDownloadJobListener {
    void onCreated(PrivateDownloadInfo info);

    void onStarted(PrivateDownloadInfo info);

    void onCompleted(boolean success, PrivateDownloadInfo info);
}
