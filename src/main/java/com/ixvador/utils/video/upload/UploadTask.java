/*
 * Splits a local file into CHUNK_BYTES slices and posts each one as a multipart request through
 * the client that UploadManager1 sets, reporting progress, pause, success and errors to the
 * listener on the main looper. The volatile uploadStatus is the control channel: other threads
 * write PAUSE or CANCEL, and the loop reads it before each chunk. chunk is 1-based and keeps its
 * value when run returns, so submitting the same object again continues from the chunk where it
 * stopped. setClient must be called before run.
 */
package com.ixvador.utils.video.upload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ixvador.MyApplication;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.Md5Utils;
import com.ixvador.utils.file.FileManager;

import org.json.JSONObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.RequestBody;

/**
 * One video sent to the server in 2 MB chunks (multipart: file, filename, uniqueId, chunkNumber,
 * totalSize, totalChunks, hash). The server answers code 200 per chunk; a {@code data.file_id}
 * other than "0" means the file is complete. Run by {@link UploadManager1}.
 */
public class UploadTask implements Runnable {

    private static final String TAG = "VideoUploadTask";
    private static final int CHUNK_BYTES = 2 * 1024 * 1024;

    private final String id;
    private final String url;
    private final String fileName;
    private final UploadTaskListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the manager writes it from other threads while the upload loop reads it.
     */
    private volatile int uploadStatus = UploadStatus.UPLOAD_STATUS_INIT;
    /**
     * Holds the next chunk to send, counted from 1. A Builder value below 1 is raised to 1.
     */
    private volatile int chunk;
    private OkHttpClient client;

    private UploadTask(Builder builder) {
        this.id = builder.id;
        this.url = builder.url;
        this.fileName = builder.fileName;
        this.listener = builder.listener;
        this.chunk = Math.max(1, builder.chunk);
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public synchronized void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    void setClient(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        try {
            File file = new File(fileName);
            if (!file.isFile()) {
                fail(String.valueOf(UploadStatus.UPLOAD_ERROR_FILE_NOT_FOUND));
                return;
            }
            long length = file.length();
            // The chunk count is a ceiling division. For example, a 5,242,880-byte file gives
            // (5,242,880 + 2,097,151) / 2,097,152 = 3 chunks. An empty file gives 0, raised to 1,
            // so one empty chunk is still sent.
            int chunks = (int) Math.max(1, (length + CHUNK_BYTES - 1) / CHUNK_BYTES);
            // The whole-file hash is recomputed on every run, including after a resume.
            String hash = Md5Utils.getMD5(file);
            String mime = FileManager.getMIMEType(file);
            while (chunk <= chunks) {
                // Returning here leaves chunk unchanged, so a later resume sends this same chunk.
                if (uploadStatus == UploadStatus.UPLOAD_STATUS_PAUSE) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onPause(UploadTask.this);
                            }
                        }
                    });
                    return;
                }
                if (uploadStatus == UploadStatus.UPLOAD_STATUS_CANCEL) {
                    return;
                }
                // Holding the lock shared with setUploadStatus means a PAUSE or CANCEL written
                // just after the checks above is not overwritten by UPLOADING. The continue loops
                // back to those checks, which then return.
                synchronized (this) {
                    if (uploadStatus == UploadStatus.UPLOAD_STATUS_PAUSE
                            || uploadStatus == UploadStatus.UPLOAD_STATUS_CANCEL) {
                        continue;
                    }
                    uploadStatus = UploadStatus.UPLOAD_STATUS_UPLOADING;
                }
                // The offset is (chunk - 1) × 2 MB; for example, chunk 3 starts at byte 4,194,304.
                // A null block is sent as an empty part.
                byte[] block = FileUtils.getBlock((long) (chunk - 1) * CHUNK_BYTES, file, CHUNK_BYTES);
                RequestBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(),
                                RequestBody.create(MediaType.parse(TextUtils.isEmpty(mime) ? "*/*" : mime),
                                        block == null ? new byte[0] : block))
                        .addFormDataPart("filename", file.getName())
                        .addFormDataPart("uniqueId", id)
                        .addFormDataPart("chunkNumber", String.valueOf(chunk))
                        .addFormDataPart("totalSize", String.valueOf(length))
                        .addFormDataPart("totalChunks", String.valueOf(chunks))
                        .addFormDataPart("hash", hash == null ? "" : hash)
                        .build();
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("token", MyApplication.getToken())
                        .addHeader("os", "android")
                        .addHeader("fmver", String.valueOf(ActivityUtils.getVersionCode(MyApplication.getApplication())))
                        .post(body)
                        .build();
                Response response = client.newCall(request).execute();
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    fail(String.valueOf(response.code()));
                    return;
                }
                // A body that is not JSON throws here, and the catch reports
                // UPLOAD_ERROR_IO_ERROR.
                JSONObject json = new JSONObject(text);
                String code = json.optString("code");
                if (!"200".equals(code)) {
                    Log.w(TAG, "chunk " + chunk + " refused: " + json.optString("msg"));
                    fail(code);
                    return;
                }
                JSONObject data = json.optJSONObject("data");
                final String fileId = data == null ? "0" : data.optString("file_id", "0");
                final int sent = chunk;
                // Integer division rounds down: chunk 2 of 3 reports "66".
                final String percent = String.valueOf(sent * 100 / chunks);
                // Progress is posted before the file id is checked, so onUploadSuccess always
                // follows an onUploading call for the same chunk.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null && uploadStatus != UploadStatus.UPLOAD_STATUS_CANCEL) {
                            listener.onUploading(UploadTask.this, percent, sent);
                        }
                    }
                });
                // A non-"0" file id ends the upload at once, even if it arrives before the last
                // chunk.
                if (!TextUtils.isEmpty(fileId) && !"0".equals(fileId)) {
                    uploadStatus = UploadStatus.UPLOAD_STATUS_COMPLETED;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onUploadSuccess(UploadTask.this, fileId);
                            }
                        }
                    });
                    return;
                }
                chunk++;
            }
            // every chunk accepted but no file id: the server did not assemble the file
            fail("no file id");
        } catch (Exception e) {
            Log.w(TAG, "upload failed", e);
            fail(String.valueOf(UploadStatus.UPLOAD_ERROR_IO_ERROR));
        }
    }

    private void fail(final String code) {
        // A cancelled task reports nothing, including exceptions thrown after the cancel.
        if (uploadStatus == UploadStatus.UPLOAD_STATUS_CANCEL) {
            return;
        }
        uploadStatus = UploadStatus.UPLOAD_STATUS_ERROR;
        // Reports the chunk that failed, which can be passed to setChunck to start again from that
        // chunk.
        final int at = chunk;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(UploadTask.this, code, at);
                }
            }
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    /**
     * Collects the constructor values. The chunk defaults to 1, and build performs no checks.
     */
    public static class Builder {
        private String id;
        private String url;
        private String fileName;
        private int chunk = 1;
        private UploadTaskListener listener;

        /** The key {@link UploadManager1#cancel} and pause/resume use. */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /** The chunk to start from (1 for a new upload). */
        public Builder setChunck(int chunk) {
            this.chunk = chunk;
            return this;
        }

        /** Path of the local file. */
        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setListener(UploadTaskListener listener) {
            this.listener = listener;
            return this;
        }

        public UploadTask build() {
            return new UploadTask(this);
        }
    }
}
