/*
 * Two flags for sign-in push prompts, is_sign_guide and is_sign_remind, held as strings with
 * getters and setters.
 */
package com.ixvador.module_benefits.bean;

import java.io.Serializable;

public class PushGuideStatusBean implements Serializable {
    private String is_sign_guide;
    private String is_sign_remind;

    public String getIs_sign_guide() {
        return is_sign_guide;
    }

    public void setIs_sign_guide(String is_sign_guide) {
        this.is_sign_guide = is_sign_guide;
    }

    public String getIs_sign_remind() {
        return is_sign_remind;
    }

    public void setIs_sign_remind(String is_sign_remind) {
        this.is_sign_remind = is_sign_remind;
    }
}
