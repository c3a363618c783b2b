/*
 * Mutable record of a read position in a text file, the paragraph index and the character index
 * inside it, alongside the file's identifiers; it has no logic beyond toString.
 */
package com.ixvador.library_txt.bean;

public class FileReadRecordBean {

    /** 文件hash名称 */
    public String fileHashName;
    /** 编号 */
    public int id;
    /** 文件名称 */
    public String fileName;
    /** 文件路径 */
    public String filePath;
    /** 打开文件的是第几段  */
    public int paragraphIndex;
    /** 第段中第几个字符 */
    public int chartIndex;

    @Override
    public String toString() {
        // Both index ints are printed inside single quotes, while id is not.
        return "FileReadRecordBean{" +
                "fileHashName='" + fileHashName + '\'' +
                ", id=" + id +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", paragraphIndex='" + paragraphIndex + '\'' +
                ", chartIndex='" + chartIndex + '\'' +
                '}';
    }
}
