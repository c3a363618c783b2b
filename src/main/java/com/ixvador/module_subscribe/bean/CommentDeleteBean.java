/*
 * Serializable holder of one string total, read and written through its getter and setter.
 */
package com.ixvador.module_subscribe.bean;

import java.io.Serializable;

public class CommentDeleteBean implements Serializable {
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
