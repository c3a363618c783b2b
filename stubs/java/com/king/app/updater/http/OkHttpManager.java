// Stand-in for AppUpdater (com.github.jenly1314.AppUpdater): OkHttpManager, which downloads the file over OkHttp on a
// background thread, reporting progress on the calling thread's looper.
package com.king.app.updater.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpManager implements IHttpManager {
    private static volatile OkHttpManager INSTANCE;
    private final OkHttpClient okHttpClient;
    private volatile boolean isCanceled;
    private volatile Call call;

    public static OkHttpManager getInstance() {
        if (INSTANCE == null) {
            synchronized (OkHttpManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OkHttpManager();
                }
            }
        }
        return INSTANCE;
    }

    private OkHttpManager() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public void download(final String url, final String path, final String filename,
                         final Map<String, String> requestProperty, final DownloadCallback callback) {
        isCanceled = false;
        Looper looper = Looper.myLooper();
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        handler.post(() -> callback.onStart(url));
        new Thread(() -> {
            File file = new File(path, filename);
            Request.Builder builder = new Request.Builder().url(url);
            if (requestProperty != null) {
                for (Map.Entry<String, String> entry : requestProperty.entrySet()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
            try {
                call = okHttpClient.newCall(builder.build());
                try (Response response = call.execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("Unexpected code " + response.code() + " for " + url);
                    }
                    long total = body.contentLength();
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists() && !dir.mkdirs()) {
                        throw new IOException("Cannot create " + dir);
                    }
                    long progress = 0;
                    try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while (!isCanceled && (len = is.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                            progress += len;
                            final long p = progress;
                            handler.post(() -> callback.onProgress(p, total));
                        }
                    }
                }
                if (isCanceled) {
                    file.delete();
                    handler.post(callback::onCancel);
                } else {
                    handler.post(() -> callback.onFinish(file));
                }
            } catch (Exception e) {
                if (isCanceled) {
                    handler.post(callback::onCancel);
                } else {
                    handler.post(() -> callback.onError(e));
                }
            }
        }, "AppUpdater").start();
    }

    @Override
    public void cancel() {
        isCanceled = true;
        Call c = call;
        if (c != null) c.cancel();
    }
}
