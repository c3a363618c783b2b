/*
 * A file record that can also be marked selected. It carries the same fifteen text fields as
 * PrivateCloudListBean.FileListBean, plus a checked flag. It extends PrivateCloudBean but declares
 * its own checked field and overrides isChecked and setChecked. As a result, both calls read and
 * write this subclass's field, even when made through a PrivateCloudBean reference. All other
 * values are Strings, stored as given.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class PrivateFileBean extends PrivateCloudBean implements Serializable {
    /**
     * Starts false. Because of the overrides below, this is the field every isChecked or
     * setChecked call on this object reaches.
     */
    private boolean checked;
    private String create_time;
    private String dir;
    private String downloadUrl;
    private String ext;
    private String iconInfo;
    private String iconUrl;
    private String id;
    private String msg1;
    private String msg2;
    private String msg3;
    private String name;
    private String realName;
    private String size;
    private String type;
    private String url;

    /**
     * Overrides the base getter, so code iterating a list typed as PrivateCloudBean gets this
     * field's value for file entries.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getIconInfo() {
        return iconInfo;
    }

    public void setIconInfo(String iconInfo) {
        this.iconInfo = iconInfo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public String getMsg3() {
        return msg3;
    }

    public void setMsg3(String msg3) {
        this.msg3 = msg3;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
