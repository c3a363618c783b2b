/*
 * Holds a flat list of records, each with id, parent_id, name, sort, html and create_time as text.
 * Records are linked only by the parent_id string: no tree is built and no order is imposed. Since
 * sort is a String, sorting "10" against "9" as text puts "10" first unless the caller parses it.
 * The list is stored and returned by reference.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

public class PrivateFoldListBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String create_time;
        /**
         * Kept as a raw String; nothing here escapes or renders it.
         */
        private String html;
        private String id;
        private String name;
        private String parent_id;
        private String sort;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getHtml() {
            return html;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
