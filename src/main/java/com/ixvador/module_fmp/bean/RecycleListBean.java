/*
 * Wraps a list of RecycleBean entries, each a DiskBean extended with per-entry creation and expiry
 * times, folder and lock flags, and owning ids. All the added values are Strings. getList returns
 * null until setList is called, so callers must guard against both a null list and null fields.
 */
package com.ixvador.module_fmp.bean;

import java.util.List;

public class RecycleListBean {

    private List<RecycleBean> list;

    /**
     * Returns the stored list itself, so sorting or removing items through it changes this bean's
     * contents.
     */
    public List<RecycleBean> getList() {
        return list;
    }

    public void setList(List<RecycleBean> list) {
        this.list = list;
    }

    public static class RecycleBean extends DiskBean{

        /**
         * Each time is stored twice: create_time alongside create_time_text, and expire_time
         * alongside expire_time_text. This class never derives one from the other, so both must be
         * set for both to be read back.
         */
        private String create_time;
        private String create_time_text;
        private String expire_time;
        private String expire_time_text;
        private String ext;
        private String ext_icon;
        private String file_folder_name;
        private String file_id;
        private String folder_id;
        /**
         * id, file_id and folder_id are independent strings, and nothing here requires file_id or
         * folder_id to be set for a given entry.
         */
        private String id;
        /**
         * is_folder and is_locked are flag strings, not booleans. Compare them as text with
         * equals, because == on Strings compares references.
         */
        private String is_folder;
        private String is_locked;
        private String platform_type;
        private String user_id;

        public String getCreate_time() {
            return create_time;
        }

        public String getCreate_time_text() {
            return create_time_text;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getExpire_time_text() {
            return expire_time_text;
        }

        public String getExt() {
            return ext;
        }

        public String getExt_icon() {
            return ext_icon;
        }

        public String getFile_folder_name() {
            return file_folder_name;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getFolder_id() {
            return folder_id;
        }

        public String getId() {
            return id;
        }

        public String getIs_folder() {
            return is_folder;
        }

        public String getIs_locked() {
            return is_locked;
        }

        public String getPlatform_type() {
            return platform_type;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCreate_time_text(String create_time_text) {
            this.create_time_text = create_time_text;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setExpire_time_text(String expire_time_text) {
            this.expire_time_text = expire_time_text;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setExt_icon(String ext_icon) {
            this.ext_icon = ext_icon;
        }

        public void setFile_folder_name(String file_folder_name) {
            this.file_folder_name = file_folder_name;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public void setFolder_id(String folder_id) {
            this.folder_id = folder_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_folder(String is_folder) {
            this.is_folder = is_folder;
        }

        public void setIs_locked(String is_locked) {
            this.is_locked = is_locked;
        }

        public void setPlatform_type(String platform_type) {
            this.platform_type = platform_type;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Prints only id and file_id, so names, times and flags are left out of log output.
         */
        @Override
        public String toString() {
            return "RecycleBean{" +
                    "id='" + id + '\'' +
                    ", file_id='" + file_id + '\'' +
                    '}';
        }
    }
}
