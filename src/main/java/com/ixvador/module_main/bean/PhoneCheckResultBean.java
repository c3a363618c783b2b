/*
 * Holds the SMS credentials returned after the local number check, with getter and setter pairs.
 */
package com.ixvador.module_main.bean;

import java.io.Serializable;

/**
 * 本机号码校验通过后的短信凭证：sms_id 相当于 msgid，code 相当于验证码
 */
public class PhoneCheckResultBean implements Serializable {
    /**
     * Both values are kept as returned and may be null.
     */
    private String sms_id;
    private String code;

    public String getSms_id() {
        return sms_id;
    }

    public void setSms_id(String sms_id) {
        this.sms_id = sms_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
