package com.talvetor.download;

import java.util.List;

/**
 * 下载通知：下载列表变化时收到全部下载信息
 */
public interface DownloadNotifier {
    void notify(List<DownloadInfo> downloadInfos);
}
