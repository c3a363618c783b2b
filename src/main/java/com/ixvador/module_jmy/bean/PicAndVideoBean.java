/*
 * Holds an int total, a folder list and a file list grouped by time. Each FileListBeans group
 * pairs one time string with its own list of FileListBean entries. All lists are stored by
 * reference and are null until set.
 */
package com.ixvador.module_jmy.bean;

import com.ixvador.base.JieMiBaseBean;

import java.io.Serializable;
import java.util.List;

public class PicAndVideoBean extends JieMiBaseBean implements Serializable {

    /**
     * An int, so it defaults to 0 rather than null when never set.
     */
    private int total;
    private List<FoldListBean> dirList;
    /**
     * Each element is one time group, not a single file, so reaching files takes two levels: the
     * group, then its list.
     */
    private List<FileListBeans> fileList;

    public List<FoldListBean> getDirList() {
        return dirList;
    }

    public List<FileListBeans> getFileList() {
        return fileList;
    }

    public int getTotal() {
        return total;
    }

    public void setDirList(List<FoldListBean> dirList) {
        this.dirList = dirList;
    }

    public void setFileList(List<FileListBeans> fileList) {
        this.fileList = fileList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Nested groups must be Serializable too for the outer bean to serialize; the element type
     * FileListBean also implements Serializable.
     */
    public static class FileListBeans implements Serializable {

        /**
         * One time string per group; it is not copied into the beans in list by anything in this
         * class.
         */
        private String time;
        private List<FileListBean> list;

        public List<FileListBean> getList() {
            return list;
        }

        public String getTime() {
            return time;
        }

        public void setList(List<FileListBean> list) {
            this.list = list;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
