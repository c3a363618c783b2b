/*
 * Holds the texts and numbers shown on the risk-check page, with getter and setter pairs.
 */
package com.ixvador.module_main.bean;

import java.io.Serializable;

/**
 * 风控校验页说明：title、label、脱敏手机号 phone、用于本机号码校验的 real_phone
 */
public class RiskCheckInfoBean implements Serializable {
    private String title;
    private String label;
    /**
     * phone is the masked number for display, and real_phone is the full one used for the check.
     */
    private String phone;
    private String real_phone;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReal_phone() {
        return real_phone;
    }

    public void setReal_phone(String real_phone) {
        this.real_phone = real_phone;
    }
}
