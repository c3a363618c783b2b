/*
 * Integer codes 1 to 6 for an upload's state, which UploadTask stores in uploadStatus and sends as
 * Message.what; 7 and 8 are separate error codes.
 */
package com.ixvador.JM_Module.upload;

/**
 * 上传的状态
 */
public class UploadStatus {

    public static final int UPLOAD_STATUS_INIT = 1;//初始化
    public static final int UPLOAD_STATUS_UPLOADING = 2;//上传中
    public static final int UPLOAD_STATUS_CANCEL = 3;//上传取消
    public static final int UPLOAD_STATUS_ERROR = 4;//上传出错，网络异常或者其他错误
    public static final int UPLOAD_STATUS_COMPLETED = 5;//上传完成
    public static final int UPLOAD_STATUS_PAUSE = 6;//暂停上传

    public static final int UPLOAD_ERROR_FILE_NOT_FOUND = 7;//文件不存在
    public static final int UPLOAD_ERROR_IO_ERROR =8;//IO出错

}
