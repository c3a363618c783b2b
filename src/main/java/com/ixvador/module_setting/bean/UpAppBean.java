/*
 * Plain holder for an app upgrade response: two version strings, a download address, a checksum
 * string, a list of text lines and an upgrade flag, each with a getter and setter. It implements
 * Serializable so whole instances can go through Java serialization. None of the accessors
 * validate or convert their values.
 */
package com.ixvador.module_setting.bean;

import java.io.Serializable;
import java.util.List;

public class UpAppBean implements Serializable {
   private String app_md5;
   private String app_url;
   /**
    * The getter returns this same list reference, so changes made by a caller show up in the bean.
    * It serializes only if the list object held here is itself serializable.
    */
   private List<String> content;
   /**
    * Kept as text rather than a boolean, so callers must compare the string value themselves.
    */
   private String is_upgrade;
   private String new_version;
   private String server_version;

    public String getApp_md5() {
        return app_md5;
    }

    public String getApp_url() {
        return app_url;
    }

    public List<String> getContent() {
        return content;
    }

    public String getIs_upgrade() {
        return is_upgrade;
    }

    public String getNew_version() {
        return new_version;
    }

    public String getServer_version() {
        return server_version;
    }

    public void setApp_md5(String app_md5) {
        this.app_md5 = app_md5;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public void setIs_upgrade(String is_upgrade) {
        this.is_upgrade = is_upgrade;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public void setServer_version(String server_version) {
        this.server_version = server_version;
    }
}
