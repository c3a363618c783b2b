/*
 * Holds the values produced once a behaviour captcha is passed, as five strings with getter and
 * setter pairs, ready to be sent on for checking.
 */
package com.ixvador.module_main.bean;

import java.io.Serializable;

/**
 * 行为验证码通过后的校验参数
 */
public class CaptchaVerifyBean implements Serializable {
    /**
     * None of these fields is validated here, and each may be null.
     */
    private String captcha_id;
    private String lot_number;
    private String captcha_output;
    private String pass_token;
    /**
     * The time is kept as a string, not parsed into a number or date.
     */
    private String gen_time;

    public String getCaptcha_id() {
        return captcha_id;
    }

    public void setCaptcha_id(String captcha_id) {
        this.captcha_id = captcha_id;
    }

    public String getLot_number() {
        return lot_number;
    }

    public void setLot_number(String lot_number) {
        this.lot_number = lot_number;
    }

    public String getCaptcha_output() {
        return captcha_output;
    }

    public void setCaptcha_output(String captcha_output) {
        this.captcha_output = captcha_output;
    }

    public String getPass_token() {
        return pass_token;
    }

    public void setPass_token(String pass_token) {
        this.pass_token = pass_token;
    }

    public String getGen_time() {
        return gen_time;
    }

    public void setGen_time(String gen_time) {
        this.gen_time = gen_time;
    }
}
