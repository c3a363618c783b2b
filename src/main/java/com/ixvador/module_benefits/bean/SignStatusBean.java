/*
 * Sign-in state of the user on each platform. The flags and their texts are strings, and sign is a
 * separate boolean. It can be built empty and filled with setters, or through the six-argument
 * constructor.
 */
package com.ixvador.module_benefits.bean;

import java.io.Serializable;

public class SignStatusBean implements Serializable {
    /**
     * The flag fields are strings, so any check must compare text, not booleans.
     */
    private String is_APP_sign;
    private String is_Client_sign;
    private String is_Client_sign_txt;
    private String is_Super_sign;
    private String is_Super_sign_points;
    private String is_Super_sign_txt;
    private String is_WEB_sign;
    private String is_WEB_sign_txt;
    /**
     * A plain boolean, so it is false when not set.
     */
    private boolean sign;

    public SignStatusBean() {
    }

    /**
     * Arguments come in a different order from the fields: sign, super points, super, client, APP,
     * WEB. The three _txt texts stay null.
     */
    public SignStatusBean(boolean sign, String is_Super_sign_points, String is_Super_sign, String is_Client_sign, String is_APP_sign, String is_WEB_sign) {
        this.sign = sign;
        this.is_Super_sign_points = is_Super_sign_points;
        this.is_Super_sign = is_Super_sign;
        this.is_Client_sign = is_Client_sign;
        this.is_APP_sign = is_APP_sign;
        this.is_WEB_sign = is_WEB_sign;
    }

    public String getIs_APP_sign() {
        return is_APP_sign;
    }

    public void setIs_APP_sign(String is_APP_sign) {
        this.is_APP_sign = is_APP_sign;
    }

    public String getIs_Client_sign() {
        return is_Client_sign;
    }

    public void setIs_Client_sign(String is_Client_sign) {
        this.is_Client_sign = is_Client_sign;
    }

    public String getIs_Client_sign_txt() {
        return is_Client_sign_txt;
    }

    public void setIs_Client_sign_txt(String is_Client_sign_txt) {
        this.is_Client_sign_txt = is_Client_sign_txt;
    }

    public String getIs_Super_sign() {
        return is_Super_sign;
    }

    public void setIs_Super_sign(String is_Super_sign) {
        this.is_Super_sign = is_Super_sign;
    }

    public String getIs_Super_sign_points() {
        return is_Super_sign_points;
    }

    public void setIs_Super_sign_points(String is_Super_sign_points) {
        this.is_Super_sign_points = is_Super_sign_points;
    }

    public String getIs_Super_sign_txt() {
        return is_Super_sign_txt;
    }

    public void setIs_Super_sign_txt(String is_Super_sign_txt) {
        this.is_Super_sign_txt = is_Super_sign_txt;
    }

    public String getIs_WEB_sign() {
        return is_WEB_sign;
    }

    public void setIs_WEB_sign(String is_WEB_sign) {
        this.is_WEB_sign = is_WEB_sign;
    }

    public String getIs_WEB_sign_txt() {
        return is_WEB_sign_txt;
    }

    public void setIs_WEB_sign_txt(String is_WEB_sign_txt) {
        this.is_WEB_sign_txt = is_WEB_sign_txt;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }
}
