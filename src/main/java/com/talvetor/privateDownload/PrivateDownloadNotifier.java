/*
 * Receives the full list of download infos each time that list changes.
 */
package com.talvetor.privateDownload;

import java.util.List;

/**
 * 下载通知：下载列表变化时收到全部下载信息
 */
public interface PrivateDownloadNotifier {
    void notify(List<PrivateDownloadInfo> downloadInfos);
}
