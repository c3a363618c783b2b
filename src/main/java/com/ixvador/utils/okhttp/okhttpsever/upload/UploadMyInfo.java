/*
 * Serializable record of an upload that keeps only plain values: id, name, time, folder, sizes,
 * speed, taskKey, type and state. Unlike UploadInfo, it holds no request, task, listener, progress
 * or server result, so it can be written out and read back without live objects.
 */
package com.ixvador.utils.okhttp.okhttpsever.upload;

import java.io.Serializable;

/**
 * 保存在本地（SPUtil "upload" 列表）的上传任务：id、名称、时间、目标文件夹、大小、地址、类型和状态，
 * 以及已上传的字节数和速度。
 */
public class UploadMyInfo implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
     * removing or retyping fields changes that value, and objects stored before the change stop
     * deserializing.
     */
    private String id;
    private String name;
    private String time;
    private String foldId;
    private long totalLength;
    private long uploadLength;
    private long networkSpeed;
    private String taskKey;
    private String type;
    /**
     * Starts at 0 as a plain int, while UploadInfo's state starts at UploadManager.NONE.
     */
    private int state;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getFoldId() { return foldId; }
    public void setFoldId(String foldId) { this.foldId = foldId; }
    public long getTotalLength() { return totalLength; }
    public void setTotalLength(long totalLength) { this.totalLength = totalLength; }
    public long getUploadLength() { return uploadLength; }
    public void setUploadLength(long uploadLength) { this.uploadLength = uploadLength; }
    public long getNetworkSpeed() { return networkSpeed; }
    public void setNetworkSpeed(long networkSpeed) { this.networkSpeed = networkSpeed; }
    public String getTaskKey() { return taskKey; }
    public void setTaskKey(String taskKey) { this.taskKey = taskKey; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
