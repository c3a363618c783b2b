package lib.common.transfer.upload;

/**
 * 上传列表一行要显示的数据。
 * 状态：1 算 MD5，10 排队，2 上传中，4 失败，5 完成，6 暂停。
 */
public interface UploadItem {
    String getTaskId();

    String getName();

    String getType();

    long getDoneSize();

    long getTotalSize();

    int getState();

    long getSpeed();
}
