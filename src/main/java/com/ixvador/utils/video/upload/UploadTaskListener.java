package com.ixvador.utils.video.upload;

/**
 * Progress of one video upload. Every callback runs on the main thread.
 */
public interface UploadTaskListener {

    /** {@code percentage} is 0..100 as text; {@code chunkIndex} the chunk just sent (1-based). */
    void onUploading(UploadTask uploadTask, String percentage, int chunkIndex);

    /** {@code path} is the id the server gave the uploaded file. */
    void onUploadSuccess(UploadTask uploadTask, String path);

    void onError(UploadTask uploadTask, String errorCode, int chunkIndex);

    void onPause(UploadTask uploadTask);
}
