/*
 * Serializable base of PrivateFileBean and PrivateFolderBean, carrying one checked flag that is
 * false until set.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class PrivateCloudBean implements Serializable {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
