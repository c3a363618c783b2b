package com.ixvador.library_fileselect;

/**
 * 本地文件选择的设置，由 FileSelector 写入、文件管理页读取：类型、数量、大小、标题和起始目录。
 */
public class FileSelectorConfig {
    private static final FileSelectorConfig INSTANCE = new FileSelectorConfig();

    /** The upload target ("fmp" cloud, "" for the page's own choice). */
    public String type = "";
    /** Patterns a path must match to be offered. */
    public String[] regex = new String[0];
    /** Extensions offered; empty offers all. */
    public String[] fileFilter = new String[0];
    public boolean chooseFile = true;
    public int maxNum = 9;
    /** Size limit in KB (0 or less: none). */
    public double maxFileSize;
    /** Size bound in KB for isGreater: files must be larger (true) or not larger (false). */
    public double fileSize;
    public boolean isGreater;
    public String title = "";
    public String rootPath;

    public static FileSelectorConfig getInstance() {
        return INSTANCE;
    }

    /** Back to the defaults before a new selection is set up. */
    void reset() {
        type = "";
        regex = new String[0];
        fileFilter = new String[0];
        chooseFile = true;
        maxNum = 9;
        maxFileSize = 0;
        fileSize = 0;
        isGreater = false;
        title = "";
        rootPath = null;
    }
}
