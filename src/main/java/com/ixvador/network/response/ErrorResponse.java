package com.ixvador.network.response;

import java.io.Serializable;

/**
 * data of a reply that asks for a verification (90002 captcha, 90101 risk check, 90200 phone check,
 * 40001/40002 bind phone): where the check page is and which phone it concerns.
 */
public class ErrorResponse implements Serializable {

    private String url;
    private Integer width;
    private Integer height;
    private String qrcode;
    private String scene_id;
    private String tencent_captcha_switch;
    private String phone;
    private String real_phone;
    private String pcode;

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getScene_id() {
        return scene_id;
    }

    public String getTencent_captcha_switch() {
        return tencent_captcha_switch;
    }

    public String getPhone() {
        return phone;
    }

    public String getReal_phone() {
        return real_phone;
    }

    public String getPcode() {
        return pcode;
    }
}
