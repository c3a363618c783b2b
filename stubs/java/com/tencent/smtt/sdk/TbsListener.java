// Stand-in for Tencent TBS X5 (com.tencent.smtt.sdk): TbsListener, progress of the X5 core download.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
