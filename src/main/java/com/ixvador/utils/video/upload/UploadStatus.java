/*
 * Integer constants for an upload's states, numbered 1 to 6, and for two error causes, numbered 7
 * and 8, so no state code equals an error code.
 */
package com.ixvador.utils.video.upload;

/**
 * 上传状态
 */
public class UploadStatus {
	/**
	 * 初始化
	 */
	public static final int UPLOAD_STATUS_INIT = 1;
	/**
	 * 上传中
	 */
	public static final int UPLOAD_STATUS_UPLOADING = 2;
	/**
	 * 取消上传
	 */
	public static final int UPLOAD_STATUS_CANCEL = 3;
	/**
	 * 上传出错
	 */
	public static final int UPLOAD_STATUS_ERROR = 4;
	/**
	 * 上传完毕
	 */
	public static final int UPLOAD_STATUS_COMPLETED = 5;
	/**
	 * 暂停上传
	 */
	public static final int UPLOAD_STATUS_PAUSE = 6;

	public static final int UPLOAD_ERROR_FILE_NOT_FOUND = 0x07;
	public static final int UPLOAD_ERROR_IO_ERROR = 0x08;
}
