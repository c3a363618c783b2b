package com.ixvador.module_transfer.bean;

import java.io.Serializable;
import java.util.List;

public class UnZipInfoBean implements Serializable {
    private List<UnZipBean> list;

    public List<UnZipBean> getList() {
        return list;
    }

    public void setList(List<UnZipBean> list) {
        this.list = list;
    }

    public static class UnZipBean implements Serializable {
        private String id;
        private String tag;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
