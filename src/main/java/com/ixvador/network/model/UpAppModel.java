/*
 * Holds an upgrade flag, an app URL and a server version as strings, each with its own getter and
 * setter and no checks.
 */
package com.ixvador.network.model;

public class UpAppModel {
    /**
     * is_upgrade is text, not a boolean, so callers must decide which string values count as yes.
     */
    private String is_upgrade;
    private String app_url;
    private String server_version;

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
