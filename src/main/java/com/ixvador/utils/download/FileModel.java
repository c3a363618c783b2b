/*
 * Plain holder for one entry in a list of archive contents: its path and name, whether it is a
 * folder, and its size and date already formatted for display. It has no logic; callers fill it
 * with setters and read it with getters.
 */
package com.ixvador.utils.download;

/**
 * 本地压缩包里的一项（旧版解压预览用）：路径、名称、是否文件夹及大小、日期的显示文字。
 */
public class FileModel {
    private String filePath;
    private String fileName;
    /**
     * Written through setDir and read through isDir, following the boolean getter convention.
     */
    private boolean isDir;
    private String fileSizeShow;
    private String fileDateShow;

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public boolean isDir() { return isDir; }
    public void setDir(boolean dir) { isDir = dir; }
    public String getFileSizeShow() { return fileSizeShow; }
    public void setFileSizeShow(String fileSizeShow) { this.fileSizeShow = fileSizeShow; }
    public String getFileDateShow() { return fileDateShow; }
    public void setFileDateShow(String fileDateShow) { this.fileDateShow = fileDateShow; }
}
