/*
 * Wraps a batch download as a list of items, each a serializable record of strings plus one
 * boolean selection flag. Both classes only store and return values, so the list getter hands back
 * the very list it holds, and changes to that list or its items show to every holder of this bean.
 * Because the item class is a static nested class, items carry no reference to the outer bean and
 * serialize without it.
 */
package com.ixvador.module_fmp.bean;

import java.io.Serializable;
import java.util.List;

public class BatchFileDownloadListBean implements Serializable {
    /**
     * Null until setList is called, so a new bean has no list to iterate.
     */
    private List<BatchFileDownloadListItemBean> list;

    public List<BatchFileDownloadListItemBean> getList() {
        return list;
    }

    public void setList(List<BatchFileDownloadListItemBean> list) {
        this.list = list;
    }

    /**
     * One file entry of a batch; it carries its own batch_code, so an item on its own still names
     * its batch.
     */
    public static class BatchFileDownloadListItemBean implements Serializable {
        private String batch_code;
        /**
         * The only non-string field; it is false by default, so items start unselected until
         * setChecked(true).
         */
        private boolean checked;
        private String ext_icon;
        private String extension;
        private String file_id;
        private String file_name;
        private String fshort;
        private String full_file_name;
        private String go_url;
        private String id;
        /**
         * Held as a string, not a boolean, so any test on it is a text comparison.
         */
        private String is_file;
        private String name;
        private String rebate_model;
        private String type;

        public String getBatch_code() {
            return batch_code;
        }

        public void setBatch_code(String batch_code) {
            this.batch_code = batch_code;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getExt_icon() {
            return ext_icon;
        }

        public void setExt_icon(String ext_icon) {
            this.ext_icon = ext_icon;
        }

        public String getExtension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public String getFile_id() {
            return file_id;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFshort() {
            return fshort;
        }

        public void setFshort(String fshort) {
            this.fshort = fshort;
        }

        public String getFull_file_name() {
            return full_file_name;
        }

        public void setFull_file_name(String full_file_name) {
            this.full_file_name = full_file_name;
        }

        public String getGo_url() {
            return go_url;
        }

        public void setGo_url(String go_url) {
            this.go_url = go_url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_file() {
            return is_file;
        }

        public void setIs_file(String is_file) {
            this.is_file = is_file;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRebate_model() {
            return rebate_model;
        }

        public void setRebate_model(String rebate_model) {
            this.rebate_model = rebate_model;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
