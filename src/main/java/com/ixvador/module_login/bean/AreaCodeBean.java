/*
 * Serializable holder for an area-code reply: a top-level tel plus a list of entries, each with a
 * name, a tel and a tel_id. The accessors do no checks, so every field can be null.
 */
package com.ixvador.module_login.bean;

import java.io.Serializable;
import java.util.List;

public class AreaCodeBean implements Serializable {
    private List<CodeBean> list;
    private String tel;

    public List<CodeBean> getList() {
        return list;
    }

    public void setList(List<CodeBean> list) {
        this.list = list;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Entries implement Serializable too, since serializing the outer bean writes each list
     * element and a non-serializable one would throw.
     */
    public static class CodeBean implements Serializable {
        private String name;
        private String tel;
        private String tel_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTel_id() {
            return tel_id;
        }

        public void setTel_id(String tel_id) {
            this.tel_id = tel_id;
        }
    }
}
