/*
 * Holds is_upgrade, app_url and server_version as strings, is Serializable, and has a toString
 * labelled UpAppResponse.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class UpAppBean implements Serializable {
    /**
     * is_upgrade is text rather than a boolean, so a check must compare it to an expected string
     * and treat null separately. server_version likewise compares as text unless parsed.
     */
    private String is_upgrade;
    private String app_url;
    private String server_version;

    @Override
    public String toString() {
        return "UpAppResponse{" +
                "is_upgrade='" + is_upgrade + '\'' +
                ", app_url='" + app_url + '\'' +
                ", server_version='" + server_version + '\'' +
                '}';
    }

    public String getIs_upgrade() {
        return is_upgrade;
    }

    public void setIs_upgrade(String is_upgrade) {
        this.is_upgrade = is_upgrade;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getServer_version() {
        return server_version;
    }

    public void setServer_version(String server_version) {
        this.server_version = server_version;
    }
}
