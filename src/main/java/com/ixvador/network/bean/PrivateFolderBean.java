/*
 * A folder record that can be marked selected. It has the same six text fields as
 * PrivateCloudListBean.DirListBean, plus a checked flag. Like PrivateFileBean, it redeclares
 * checked and overrides isChecked and setChecked. Calls through either this type or a
 * PrivateCloudBean reference therefore use the subclass field declared here.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class PrivateFolderBean extends PrivateCloudBean implements Serializable {
    /**
     * Starts false and is toggled only through the overridden setChecked below.
     */
    private boolean checked;
    private String create_time;
    private String dir_name;
    private String iconUrl;
    private String id;
    private String pid;
    private String update_time;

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

    public String getDir_name() {
        return dir_name;
    }

    public void setDir_name(String dir_name) {
        this.dir_name = dir_name;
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

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
