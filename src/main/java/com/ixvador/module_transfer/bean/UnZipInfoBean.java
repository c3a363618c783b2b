/*
 * Serializable holder for the unzip task query. It holds a list of tasks plus tips, a polling
 * interval and a refresh flag, each scalar kept as a String. The nested UnZipBean holds one task's
 * fields, which are all strings except checked, a boolean selection flag. Callers must parse timer
 * and compare refresh and type as text.
 */
package com.ixvador.module_transfer.bean;

import java.io.Serializable;
import java.util.List;

public class UnZipInfoBean implements Serializable {
    /**
     * The list stays null until it is set, so readers must handle a missing list as well as an
     * empty one.
     */
    private List<UnZipBean> list;
    /** 底部提示；timer 为轮询间隔（秒）；refresh 为 "1" 时立即再查 */
    private String tips;
    /**
     * Must be parsed before use, e.g. "5" becomes a five-second wait.
     */
    private String timer;
    /**
     * Compared as text, so any value other than "1" means no immediate re-query.
     */
    private String refresh;

    public List<UnZipBean> getList() {
        return list;
    }

    public void setList(List<UnZipBean> list) {
        this.list = list;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    /** 一个解压任务：progress 为百分比文字，saveAs 为解压到的文件夹名，type 为任务状态 */
    public static class UnZipBean implements Serializable {
        private String id;
        private String tag;
        private String type;
        private String name;
        private String ext_icon;
        private String extraLabel;
        private String saveAs;
        /**
         * Display text such as "40%", not a number to calculate with.
         */
        private String progress;
        private String intime;
        private String folder_id;
        private String folder_name;
        /**
         * A primitive, so it is false on every new instance until setChecked is called.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getSaveAs() {
            return saveAs;
        }

        public void setSaveAs(String saveAs) {
            this.saveAs = saveAs;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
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

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
