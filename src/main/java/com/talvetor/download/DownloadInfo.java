/*
 * Holds one download task's identifiers, source, target file and progress; finished tasks sort
 * newest first. The state field is package-private, so only code in this package reads or sets it.
 */
package com.talvetor.download;

/**
 * 下载任务信息
 */
public class DownloadInfo implements Comparable<DownloadInfo> {
    /*** 文档标识 **/
    public String code;
    /*** 用于区分任务的id **/
    public long id;
    /*** 用于区分任务的key **/
    public String key;
    /*** 源文件 **/
    public String url;
    /*** 存储到sdcard的名称 **/
    public String name;
    /*** 文件存储路径 **/
    public String path;
    /***内容长度 **/
    public long contentLength;
    /*** 已完成长度 **/
    public long finishedLength;
    /*** 来源 **/
    public String source;
    /*** 扩展数据 **/
    public String extras;

    /***
     * 下载状态：0，下载前；1，下载中；2，下载后
     **/
    int state;
    /*** 创建时间 **/
    public long createTime;
    /**
     * 完成时间
     **/
    public long finishTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * createTime is stamped when the object is made, in both constructors.
     */
    DownloadInfo() {
        createTime = System.currentTimeMillis();
    }

    DownloadInfo(String code, long id, String key, String url, String name, String path, String source, String extras) {
        this.code = code;
        this.id = id;
        this.key = key;
        this.url = url;
        this.name = name;
        this.path = path;
        this.source = source;
        this.extras = extras;
        createTime = System.currentTimeMillis();
    }

    /***
     * 下载任务是否完成
     **/
    public boolean isFinished() {
        // State 2 counts as finished; 0 and 1 do not.
        return 2 == state;
    }

    @Override
    public int compareTo(DownloadInfo another) {
        // Orders by finishTime descending: 200 against 100 gives -1, so the later one sorts first,
        // and equal times give 0. Taking the sign of the long difference avoids casting it to int.
        long diff = finishTime - another.finishTime;
        if (diff == 0) {
            return 0;
        } else {
            return diff > 0 ? -1 : 1;
        }
    }
}
