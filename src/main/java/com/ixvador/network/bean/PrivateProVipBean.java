/*
 * Holds a single text field, send_days, which is null when absent and needs parsing before
 * arithmetic. toString prints it quoted.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class PrivateProVipBean implements Serializable {

    private String send_days;               //剩余赠送次数，单位月

    @Override
    public String toString() {
        return "PrivateProVipBean{" +
                "send_days='" + send_days + '\'' +
                '}';
    }

    public String getSend_days() {
        return send_days;
    }

    public void setSend_days(String send_days) {
        this.send_days = send_days;
    }
}
