// Stand-in for AppUpdater (com.github.jenly1314.AppUpdater): IHttpManager, the downloader AppUpdater uses.
package com.king.app.updater.http;

import java.io.File;
import java.util.Map;

public interface IHttpManager {
    void download(String url, String path, String filename, Map<String, String> requestProperty, DownloadCallback callback);

    void cancel();

    interface DownloadCallback {
        void onStart(String url);

        void onProgress(long progress, long total);

        void onFinish(File file);

        void onError(Exception e);

        void onCancel();
    }
}
