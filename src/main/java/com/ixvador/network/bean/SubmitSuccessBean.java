/*
 * Carries a single time value as text; getTime returns null until setTime is called.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class SubmitSuccessBean implements Serializable {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
