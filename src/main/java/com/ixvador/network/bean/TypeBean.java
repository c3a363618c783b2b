/*
 * Groups a list of ListBean entries under one typeName, with all values as text. getList returns
 * the stored list itself, so changes made through it show up in this bean.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

public class TypeBean implements Serializable {
    private List<TypeBean.ListBean> list;
    private String typeName;

    public List<TypeBean.ListBean> getList() {
        return list;
    }

    public void setList(List<TypeBean.ListBean> list) {
        this.list = list;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Static nested and Serializable, so a TypeBean with its entries can be written with Java
     * serialization, provided the stored List is serializable too.
     */
    public static class ListBean implements Serializable {
        private String icon;
        private String id;
        private String name;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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
    }
}
