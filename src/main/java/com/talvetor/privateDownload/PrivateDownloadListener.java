/*
 * Per-task callbacks keyed by the task key: a state code from 0 to 5, and finished versus total
 * length.
 */
package com.talvetor.privateDownload;

/**
 * 单个下载任务的监听器
 * 状态：0，未开始；1，下载中；2，已完成；3，出错；4，已暂停；5，等待中
 */
public interface PrivateDownloadListener {
    void onStateChanged(String key, int state);

    void onProgressChanged(String key, long finishedLength, long contentLength);
}
