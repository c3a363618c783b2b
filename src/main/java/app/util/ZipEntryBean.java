/*
 * Mutable holder for one archive entry, filled through setters. Every field starts null or false
 * until set, and date and size are kept as ready-made text rather than parsed values.
 */
package app.util;

/**
 * 压缩包里的一个条目：名称、修改日期、大小文字、是否目录和文件类型。
 */
public class ZipEntryBean {
    private String name;
    private String date;
    private String size;
    /**
     * Stored as given; nothing here checks it against the name or the file type.
     */
    private boolean directory;
    private String fileType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isDirectory() {
        return directory;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
