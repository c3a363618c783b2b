/*
 * Holds summary strings and a list of ListBean rows. Each row reports an int item type through
 * MultiItemEntity, which a multi-type adapter can use to choose a layout. The row type is set only
 * by setItemType, separately from the String type field.
 */
package com.ixvador.module_jmy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixvador.base.JieMiBaseBean;

import java.util.List;

public class JmyHomeBean extends JieMiBaseBean {

    /**
     * Use ratio and sizes are Strings, so any percentage or byte math needs parsing and must
     * handle null.
     */
    private String use_ratio;
    private String file_size;
    private String file_num;
    private String total_size;
    /**
     * Stored by reference; getList returns this same list, and it is null until setList is called.
     */
    private List<ListBean> list;

    public String getFile_num() {
        return file_num;
    }

    public String getFile_size() {
        return file_size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getTotal_size() {
        return total_size;
    }

    public String getUse_ratio() {
        return use_ratio;
    }

    public void setFile_num(String file_num) {
        this.file_num = file_num;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal_size(String total_size) {
        this.total_size = total_size;
    }

    public void setUse_ratio(String use_ratio) {
        this.use_ratio = use_ratio;
    }

    /**
     * Rows default to itemType 0, which equals BENEFITS_FILE, so a row whose itemType is never set
     * is handled as that kind.
     */
    public static class ListBean implements MultiItemEntity {
        /**
         * The eight constants run from 0 to 7 with no gaps; a value outside this range matches
         * none of them.
         */
        public static final int BENEFITS_FILE = 0;
        public static final int RESTORE_FILE = 1;
        public static final int VIDEO_FILE = 2;
        public static final int IMAGE_FILE = 3;
        public static final int MUSIC_FILE = 4;
        public static final int ZIP_FILE = 5;
        public static final int TXT_FILE = 6;
        public static final int DOCUMENT_FILE = 7;

        private String name;
        private String content;
        /**
         * This String and the int itemType are independent; nothing here derives one from the
         * other, so both must be set.
         */
        private String type;
        private String url;
        private int itemType;
        /**
         * Holds this row's files by reference and is null until setFile_list is called.
         */
        private List<FileListBean> file_list;

        public String getContent() {
            return content;
        }

        public List<FileListBean> getFile_list() {
            return file_list;
        }

        /**
         * Returns the raw stored int with no range check, so whatever setItemType last stored is
         * passed on as is.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFile_list(List<FileListBean> file_list) {
            this.file_list = file_list;
        }

        /**
         * For example, setItemType(VIDEO_FILE) stores 2, and getItemType then reports 2 to the
         * adapter.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
