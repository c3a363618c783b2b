/*
 * Holds only a checked flag, which is false until set; the bean is Serializable.
 */
package com.ixvador.module_fmp.bean;

import java.io.Serializable;

public class DiskBean implements Serializable {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
