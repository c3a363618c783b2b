/*
 * Holds a set of switch values as strings, plus two nested groups: more switch strings in
 * GtSwitchBean, and a height, width and url in VerifyInfo. Every value is reached through a plain
 * getter and setter with no parsing or defaults, so an unset value stays null. Callers do any
 * comparison or number conversion themselves. The outer class and both nested classes implement
 * Serializable, so a whole instance can be written as one object graph, for example into a Bundle.
 */
package com.ixvador.module_login.bean;

import java.io.Serializable;

public class BaseSwitchBean implements Serializable {

    /**
     * Field names keep their snake_case spelling; renaming one changes the key that any name-based
     * mapper, such as a JSON converter, looks for.
     */
    private String base;
    private String gather;
    private String ad_transmission;
    private String scanf;
    private String speed_up;
    private String down;
    /**
     * Nested group that is null until set, so callers must check it before reading its switches.
     */
    private GtSwitchBean gt_switch;
    private String video;
    private String online2;
    private String sign;
    private String other;
    private String popupwindow;
    private String game;
    private String tgy;
    private String open_private;
    private String audit_switch;
    /**
     * Null until set; callers must check it before reading height, width or url.
     */
    private VerifyInfo verify_info;


    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getGather() {
        return gather;
    }

    public void setGather(String gather) {
        this.gather = gather;
    }

    public String getAd_transmission() {
        return ad_transmission;
    }

    public void setAd_transmission(String ad_transmission) {
        this.ad_transmission = ad_transmission;
    }

    public String getScanf() {
        return scanf;
    }

    public void setScanf(String scanf) {
        this.scanf = scanf;
    }

    public String getSpeed_up() {
        return speed_up;
    }

    public void setSpeed_up(String speed_up) {
        this.speed_up = speed_up;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public GtSwitchBean getGt_switch() {
        return gt_switch;
    }

    public void setGt_switch(GtSwitchBean gt_switch) {
        this.gt_switch = gt_switch;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getOnline2() {
        return online2;
    }

    public void setOnline2(String online2) {
        this.online2 = online2;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getPopupwindow() {
        return popupwindow;
    }

    public void setPopupwindow(String popupwindow) {
        this.popupwindow = popupwindow;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getTgy() {
        return tgy;
    }

    public void setTgy(String tgy) {
        this.tgy = tgy;
    }

    public String getOpen_private() {
        return open_private;
    }

    public void setOpen_private(String open_private) {
        this.open_private = open_private;
    }

    public String getAudit_switch() {
        return audit_switch;
    }

    public void setAudit_switch(String audit_switch) {
        this.audit_switch = audit_switch;
    }

    public VerifyInfo getVerify_info() {
        return verify_info;
    }

    public void setVerify_info(VerifyInfo verify_info) {
        this.verify_info = verify_info;
    }

    /**
     * Height and width are stored as text, so a caller sizing something from them must parse them
     * and handle null or non-numeric values itself. It must stay Serializable with serializable
     * fields, or writing the enclosing object throws NotSerializableException.
     */
    public static class VerifyInfo implements Serializable {

        private String height;
        private String url;
        private String width;

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

    /**
     * A flat group of switch strings with no logic of its own. It must stay Serializable with
     * serializable fields, or serializing BaseSwitchBean fails with NotSerializableException.
     */
    public static class GtSwitchBean implements Serializable {

        private String download;
        private String downloadList;
        private String downloadListV2;
        private String fk;
        private String getbindcode;
        private String getlogincode;
        private String getregcode;
        private String jxdown;
        private String loginVerify;
        private String restore;
        private String restoreFm;
        private String sendLoginCode;
        private String userDownVerify;
        private String articleDown;


        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public String getDownloadList() {
            return downloadList;
        }

        public void setDownloadList(String downloadList) {
            this.downloadList = downloadList;
        }


        public String getDownloadListV2() {
            return downloadListV2;
        }

        public void setDownloadListV2(String downloadListV2) {
            this.downloadListV2 = downloadListV2;
        }

        public String getFk() {
            return fk;
        }

        public void setFk(String fk) {
            this.fk = fk;
        }

        public String getGetbindcode() {
            return getbindcode;
        }

        public void setGetbindcode(String getbindcode) {
            this.getbindcode = getbindcode;
        }

        public String getGetlogincode() {
            return getlogincode;
        }

        public void setGetlogincode(String getlogincode) {
            this.getlogincode = getlogincode;
        }

        public String getGetregcode() {
            return getregcode;
        }

        public void setGetregcode(String getregcode) {
            this.getregcode = getregcode;
        }

        public String getJxdown() {
            return jxdown;
        }

        public void setJxdown(String jxdown) {
            this.jxdown = jxdown;
        }

        public String getLoginVerify() {
            return loginVerify;
        }

        public void setLoginVerify(String loginVerify) {
            this.loginVerify = loginVerify;
        }

        public String getRestore() {
            return restore;
        }

        public void setRestore(String restore) {
            this.restore = restore;
        }

        public String getRestoreFm() {
            return restoreFm;
        }

        public void setRestoreFm(String restoreFm) {
            this.restoreFm = restoreFm;
        }

        public String getSendLoginCode() {
            return sendLoginCode;
        }

        public void setSendLoginCode(String sendLoginCode) {
            this.sendLoginCode = sendLoginCode;
        }

        public String getUserDownVerify() {
            return userDownVerify;
        }

        public void setUserDownVerify(String userDownVerify) {
            this.userDownVerify = userDownVerify;
        }

        public String getArticleDown() {
            return articleDown;
        }

        public void setArticleDown(String articleDown) {
            this.articleDown = articleDown;
        }

    }


}
