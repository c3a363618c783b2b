// Stand-in for AppUpdater (com.github.jenly1314.AppUpdater): AppUpdater, which downloads the new APK, checks its MD5 and
// opens the system installer for it. A file already downloaded with the same MD5 is not downloaded again.
package com.king.app.updater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.IHttpManager;
import com.king.app.updater.http.OkHttpManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

public class AppUpdater {
    private static final String TAG = "AppUpdater";
    private final Context mContext;
    private final String mUrl;
    private final String mApkMD5;
    private IHttpManager mHttpManager;
    private UpdateCallback mUpdateCallback;
    private static volatile boolean sDownloading;

    private AppUpdater(Context context, Builder builder) {
        mContext = context.getApplicationContext();
        mUrl = builder.url;
        mApkMD5 = builder.apkMD5;
    }

    public AppUpdater setHttpManager(IHttpManager httpManager) {
        mHttpManager = httpManager;
        return this;
    }

    public AppUpdater setUpdateCallback(UpdateCallback updateCallback) {
        mUpdateCallback = updateCallback;
        return this;
    }

    /**
     * The library downloads in a service with a progress notification, but this stub calls the
     * HTTP manager directly and shows no notification, so progress reaches only the
     * UpdateCallback.
     */
    public void start() {
        final UpdateCallback callback = mUpdateCallback;
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(mContext.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        String filename = apkName(mUrl);
        File existing = new File(dir, filename);
        if (mApkMD5 != null && !mApkMD5.isEmpty() && existing.exists() && mApkMD5.equalsIgnoreCase(md5(existing))) {
            if (callback != null) callback.onFinish(existing);
            install(existing);
            return;
        }
        IHttpManager httpManager = mHttpManager != null ? mHttpManager : OkHttpManager.getInstance();
        if (callback != null) callback.onDownloading(sDownloading);
        if (sDownloading) return;
        sDownloading = true;
        httpManager.download(mUrl, dir.getAbsolutePath(), filename, null, new IHttpManager.DownloadCallback() {
            private int lastPercent = -1;

            @Override
            public void onStart(String url) {
                if (callback != null) callback.onStart(url);
            }

            @Override
            public void onProgress(long progress, long total) {
                int percent = total > 0 ? (int) (progress * 100 / total) : -1;
                boolean isChange = percent != lastPercent;
                lastPercent = percent;
                if (callback != null) callback.onProgress(progress, total, isChange);
            }

            @Override
            public void onFinish(File file) {
                sDownloading = false;
                if (mApkMD5 != null && !mApkMD5.isEmpty() && !mApkMD5.equalsIgnoreCase(md5(file))) {
                    file.delete();
                    if (callback != null) callback.onError(new Exception("The downloaded APK does not match its MD5"));
                    return;
                }
                if (callback != null) callback.onFinish(file);
                install(file);
            }

            @Override
            public void onError(Exception e) {
                sDownloading = false;
                if (callback != null) callback.onError(e);
            }

            @Override
            public void onCancel() {
                sDownloading = false;
                if (callback != null) callback.onCancel();
            }
        });
    }

    private String apkName(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        if (path != null && path.toLowerCase(Locale.US).endsWith(".apk")) return path;
        return mContext.getPackageName() + ".apk";
    }

    private void install(File file) {
        try {
            Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "Cannot open the installer for " + file, e);
        }
    }

    static String md5(File file) {
        try (InputStream is = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return String.format(Locale.US, "%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            return "";
        }
    }

    public static class Builder {
        private String url;
        private String apkMD5;
        private Context context;

        public Builder() {
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /** The same as setUrl (the library's older spelling). */
        public Builder serUrl(String url) {
            return setUrl(url);
        }

        public Builder setApkMD5(String md5) {
            this.apkMD5 = md5;
            return this;
        }

        public AppUpdater build(Context context) {
            return new AppUpdater(context, this);
        }

        public AppUpdater build() {
            return new AppUpdater(context, this);
        }
    }
}
