/*
 * Serializable section of an id, a titleName and one list of the nested TypeItem, stored and
 * returned by reference through plain accessors. As a SelectModel subclass, an instance can be
 * held wherever a SelectModel is expected.
 */
package com.ixvador.network.model.select;

import java.io.Serializable;
import java.util.List;

public class KnowledgeAreaModel extends SelectModel implements Serializable {
    private String id;
    private List<TypeItem> itemList;
    private String titleName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<TypeItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<TypeItem> itemList) {
        this.itemList = itemList;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * Implements Serializable so that serializing the section also writes each item. Its fields
     * match the TypeItem in the other select models, but the type is its own, so items are not
     * interchangeable between them.
     */
    public static class TypeItem implements Serializable {
        private String id;
        private String name;
        /**
         * num is a String, so "10" sorts before "9" when compared as text.
         */
        private String num;
        private String title;
        private String url;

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

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
