package com.ixvador.module_transfer.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * getDownloadToken: the token the download WebSocket sends as its download_token header, and
 * whether that WebSocket is used at all ("1").
 */
public class DownloadTokenBean implements Serializable {

    private String token;
    @SerializedName("switch")
    private String switch_;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSwitch() {
        return switch_;
    }

    public void setSwitch(String value) {
        this.switch_ = value;
    }
}
