/*
 * Plain data holder with public fields for one finished download.
 */
package app.shared.data.entity;

/**
 * 一条已完成的下载记录。
 */
public class DownloadRecord {
    public String fileName;
    /** 完成时间，毫秒 */
    public long time;
    public long size;
    /** 来源列表，如 "download_file_fmp" */
    public String source;
    public String coverUrl;
}
