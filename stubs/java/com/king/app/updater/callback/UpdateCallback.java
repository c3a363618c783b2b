// Stand-in for AppUpdater (com.github.jenly1314.AppUpdater): UpdateCallback, the progress of an update download.
package com.king.app.updater.callback;

import java.io.File;

public interface UpdateCallback {
    void onDownloading(boolean isDownloading);

    void onStart(String url);

    /** @param isChange whether the whole-percent progress changed since the last call */
    void onProgress(long progress, long total, boolean isChange);

    void onFinish(File file);

    void onError(Exception e);

    void onCancel();
}
