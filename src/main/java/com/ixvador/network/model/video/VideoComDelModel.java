/*
 * Carries one total value as a string, null until set; a caller needing a number parses it.
 */
package com.ixvador.network.model.video;

import java.io.Serializable;

public class VideoComDelModel implements Serializable {
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
