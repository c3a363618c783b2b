/*
 * Holds a list of entries, each with string fields and a selection flag. The outer and nested
 * classes are both Serializable, so the whole list can be serialized together. The list is kept by
 * reference and is null until set.
 */
package com.ixvador.module_jmy.bean;

import java.io.Serializable;
import java.util.List;

public class ZipPreviewFileBean implements Serializable {

    /**
     * getList returns this same list object, so selecting entries through it changes this bean's
     * data.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Only the default constructor exists, so each entry starts with null strings and isCheck
     * false.
     */
    public static class ListDTO implements Serializable {

        private String name;
        private String ext;
        /**
         * A String rather than a boolean, so callers compare its text to tell folders from files,
         * and null matches neither case.
         */
        private String is_dir;
        /**
         * Size and count are Strings, so totals across entries need parsing and must deal with
         * null or non-numeric text.
         */
        private String size;
        private String count;
        private String ext_icon;

        /**
         * The only non-String field; under JavaBeans naming the isCheck/setCheck pair exposes a
         * property named check, and it defaults to false.
         */
        private boolean isCheck;

        public String getCount() {
            return count;
        }

        public String getExt() {
            return ext;
        }

        public String getExt_icon() {
            return ext_icon;
        }

        public String getIs_dir() {
            return is_dir;
        }

        public String getName() {
            return name;
        }

        public String getSize() {
            return size;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Changes only this entry; selecting all entries means calling it on each element of the
         * list.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setExt_icon(String ext_icon) {
            this.ext_icon = ext_icon;
        }

        public void setIs_dir(String is_dir) {
            this.is_dir = is_dir;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }
}
