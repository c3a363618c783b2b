/*
 * Holds total and used as text and is a CloudModel. Any ratio of used to total requires parsing
 * both values and guarding against a zero total.
 */
package com.ixvador.network.bean.file;

import java.io.Serializable;

public class SpaceModel extends CloudModel implements Serializable {
    private String total;
    private String used;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }
}
