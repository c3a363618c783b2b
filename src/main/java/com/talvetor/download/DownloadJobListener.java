/*
 * Callbacks for a download job being listed, starting, and ending with success or failure.
 */
package com.talvetor.download;

/**
 * 下载结果监听器：任务加入下载列表、开始下载、下载结束
 */
public interface DownloadJobListener {
    void onCreated(DownloadInfo info);

    void onStarted(DownloadInfo info);

    void onCompleted(boolean success, DownloadInfo info);
}
