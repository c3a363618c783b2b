/*
 * Integer codes for an upload's state. They are held in UploadTask.uploadStatus, saved through
 * UploadInfo, and used as Message.what by the task's handler. Values 1 to 8 are distinct, so each
 * can be a switch case.
 */
package com.ixvador.privatecloud.upload;

public class UploadStatus {

    /**
     * 初始化
     */
    public static final int UPLOAD_STATUS_INIT = 1;

    /**
     * 开始上传
     */
    public static final int UPLOAD_STATUS_UPLOADING = 2;

    /**
     * 取消
     */
    public static final int UPLOAD_STATUS_CANCEL = 3;

    /**
     * 失败
     */
    public static final int UPLOAD_STATUS_ERROR = 4;

    /**
     * 完成
     */
    public static final int UPLOAD_STATUS_COMPLETED = 5;

    /**
     * 暂停
     */
    public static final int UPLOAD_STATUS_PAUSE = 6;

    /**
     * 上传错误：文件未找到
     */
    public static final int UPLOAD_ERROR_FILE_NOT_FOUND = 7;

    /**
     * 上传错误：io错误
     */
    public static final int UPLOAD_ERROR_IO_ERROR = 8;
}
