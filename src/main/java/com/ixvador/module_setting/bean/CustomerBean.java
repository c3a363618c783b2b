/*
 * Wraps a single link string with a getter and setter; it stays null until set.
 */
package com.ixvador.module_setting.bean;

import java.io.Serializable;

/**
 * 客服联系方式：QQ 客服链接
 */
public class CustomerBean implements Serializable {
    private String open_qq_link;

    public String getOpen_qq_link() {
        return open_qq_link;
    }

    public void setOpen_qq_link(String open_qq_link) {
        this.open_qq_link = open_qq_link;
    }
}
