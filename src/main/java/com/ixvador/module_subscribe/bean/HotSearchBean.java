/*
 * Serializable holder of a list of strings. The getter returns the stored list itself, so changes
 * the caller makes to it show in the bean.
 */
package com.ixvador.module_subscribe.bean;

import java.io.Serializable;
import java.util.List;

public class HotSearchBean implements Serializable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
