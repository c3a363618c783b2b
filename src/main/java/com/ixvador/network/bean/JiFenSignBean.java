/*
 * Three string values with plain getters and setters. None is parsed, so comparisons such as
 * ordering by day need the caller to convert them first.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class JiFenSignBean implements Serializable {
    private String day;
    private String num;
    private String status;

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
