package com.ixvador.module_login.bean;

import java.io.Serializable;

/**
 * Four String fields, each null until set. No serialVersionUID is declared, so changing the fields
 * changes the computed one.
 */
public class SMSCodeBean implements Serializable {

    private String valid;
    private String prompt;
    private String msgid;
    private String phone;

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
