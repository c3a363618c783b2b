/*
 * Wraps a list of closure reason options, each with an id, a title and a local check flag. ischeck
 * is a primitive boolean, so it starts false on every new entry. It is not transient, so it is
 * serialized along with id and title.
 */
package com.ixvador.module_setting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 注销原因选项
 */
public class LogoutReason implements Serializable {
    private List<LogoutData> list;

    public List<LogoutData> getList() {
        return list;
    }

    public void setList(List<LogoutData> list) {
        this.list = list;
    }

    /** ischeck 仅本地勾选用 */
    public static class LogoutData implements Serializable {
        private String id;
        private String title;
        private boolean ischeck;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean getIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
