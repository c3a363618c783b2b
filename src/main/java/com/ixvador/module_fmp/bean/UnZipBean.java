/*
 * A Serializable holder for one UnZipBean entry: name, type, icon, intime and extraLabel, folder
 * id and name, a saveAs string, a nested progress bean and a checked flag. The String fields start
 * null and are kept exactly as given. checked is a primitive boolean, so it starts false and can
 * never be null.
 */
package com.ixvador.module_fmp.bean;

import java.io.Serializable;

public class UnZipBean implements Serializable {
    private boolean checked;
    private String ext_icon;
    private String extraLabel;
    private String folder_id;
    private String folder_name;
    private String intime;
    private String name;
    private ProgressBean progress;
    private String saveAs;
    private String type;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getExt_icon() {
        return ext_icon;
    }

    public void setExt_icon(String ext_icon) {
        this.ext_icon = ext_icon;
    }

    public String getExtraLabel() {
        return extraLabel;
    }

    public void setExtraLabel(String extraLabel) {
        this.extraLabel = extraLabel;
    }

    public String getFolder_id() {
        return folder_id;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ProgressBean getProgress() {
        return progress;
    }

    public void setProgress(ProgressBean progress) {
        this.progress = progress;
    }

    public String getSaveAs() {
        return saveAs;
    }

    public void setSaveAs(String saveAs) {
        this.saveAs = saveAs;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * ProgressBean must stay Serializable like the outer class; otherwise serializing an UnZipBean
     * whose progress is set fails with NotSerializableException.
     */
    public static class ProgressBean implements Serializable {
    }
}
