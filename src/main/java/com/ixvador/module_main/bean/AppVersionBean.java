/*
 * Carries the version-check result: the package address with its md5 string, the release text, the
 * upgrade flag, two version strings, and a nested AppRouteMapBean. It holds values only and does
 * no comparison or download.
 */
package com.ixvador.module_main.bean;

import java.io.Serializable;

public class AppVersionBean implements Serializable {
    /**
     * Kept as received, and no check is made against app_url here.
     */
    private String app_md5;
    private String app_url;
    private String content;
    /**
     * The flag is a string, so callers must compare its text.
     */
    private String is_upgrade;
    private String new_version;
    private String server_version;
    /**
     * A nested route configuration that is null when the response has none.
     */
    private AppRouteMapBean routeMap;

    public String getApp_md5() {
        return app_md5;
    }

    public void setApp_md5(String app_md5) {
        this.app_md5 = app_md5;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_upgrade() {
        return is_upgrade;
    }

    public void setIs_upgrade(String is_upgrade) {
        this.is_upgrade = is_upgrade;
    }

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    /** 服务端最新版本号（versionCode），"0" 表示不比较 */
    public String getServer_version() {
        return server_version;
    }

    /**
     * Returns the nested route map, which may be null.
     */
    public AppRouteMapBean getRouteMap() {
        return routeMap;
    }

    public void setRouteMap(AppRouteMapBean routeMap) {
        this.routeMap = routeMap;
    }
}
