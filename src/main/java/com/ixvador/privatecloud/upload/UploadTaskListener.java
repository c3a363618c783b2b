package com.ixvador.privatecloud.upload;

/**
 * 上传回调接口
 */
public interface UploadTaskListener {

    /**
     * Callbacks arrive on the main thread through UploadTask's handler.
     */
    void  onUploading(UploadTask task, String percent, String downloadSize, String speed,int index);//上传中

    void  onPause(UploadTask task);//暂停

    void  onUploadSuccess(UploadTask task, String data);//上传成功

    void  onError(UploadTask task, String str,int index,String code);


}
