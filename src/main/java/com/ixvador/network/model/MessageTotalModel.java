/*
 * Holds a single String, total, read and written unchanged through its getter and setter.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class MessageTotalModel implements Serializable {
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
