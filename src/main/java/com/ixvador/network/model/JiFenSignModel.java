/*
 * Holds one boolean and three String fields, set and read without checks.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class JiFenSignModel implements Serializable {
    /**
     * Primitive boolean, so it reads false until setCheck(true) runs and, unlike the String
     * fields, can never be null.
     */
    private boolean check;
    private String day;
    private String num;
    private String status;

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
