/*
 * Base row type for the list adapters, carrying the checked flag that both accessor pairs share.
 */
package com.ixvador.module_jmy.bean;

import java.io.Serializable;

/**
 * 私有云列表的一项：文件夹（FoldListBean）或文件（FileListBean），带多选时的勾选状态。
 */
public class JmyCloudBean implements Serializable {
    /**
     * A single field backs isCheck and isChecked, so either setter changes both.
     */
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /** 同 isCheck：列表多选时是否勾选 */
    public boolean isChecked() {
        return check;
    }

    public void setChecked(boolean checked) {
        this.check = checked;
    }
}
