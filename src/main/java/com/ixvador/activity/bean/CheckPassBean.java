package com.ixvador.activity.bean;

import java.io.Serializable;

public class CheckPassBean implements Serializable {

    private String phone;
    private String realPhone;
    private String title;
    private String label;

    public String getLabel() {
        return label;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public String getTitle() {
        return title;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
