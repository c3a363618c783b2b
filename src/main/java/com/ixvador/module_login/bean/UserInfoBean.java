/*
 * Holds a user's profile and settings as strings, with a few accessors that add logic.
 * getDirect_upload_max_part turns its text into an int of at least 1. getRecycleDay falls back to
 * "10" when the value is empty. The upload fields start with the defaults "1", "1" and "200000".
 * All other getters return the stored value unchanged, so unset ones are null. Gson maps
 * recycleDay from the recycle_expire_day key.
 */
package com.ixvador.module_login.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    private String userid;
    private String nickname;
    private String logo;
    private String issvip;
    private String islan;
    private String bindphone;
    private String isprivatesvip;
    private String ismaxsvip;
    private String iconInfo;
    private String msg1;
    private String day_down_total;
    private String isever;
    private String isVip;
    private String isyouvip;
    private String is_today_first_share;
    private String hasFavorFile;
    private String down_mode;
    private String b_label_60001;
    private String b_label_60002;
    private String ifrateflow;
    private String is_idcard_verify;
    private String history_switch;
    /**
     * Gson fills this from recycle_expire_day; without the annotation it would look for a
     * recycleDay key instead.
     */
    @SerializedName("recycle_expire_day")
    private String recycleDay;
    /**
     * The initializers run in the implicit no-arg constructor, which Gson uses, so these defaults
     * survive a missing key; an explicit JSON null, or a setter given null, still replaces them
     * with null.
     */
    private String upload_type = "1";
    private String ucg_upload_type = "1";
    /**
     * Kept as text; nothing here checks that it is numeric or positive, so callers parse and check
     * it themselves.
     */
    private String upload_part_size = "200000";
    /**
     * Has no initializer; an unset value is covered by getDirect_upload_max_part returning 1.
     */
    private String direct_upload_max_part;

    public String getB_label_60001() {
        return b_label_60001;
    }

    public String getB_label_60002() {
        return b_label_60002;
    }

    public String getBindphone() {
        return bindphone;
    }

    public String getDay_down_total() {
        return day_down_total;
    }

    /**
     * Returns 1 for null, empty, zero, negative or unparseable text, and otherwise the parsed
     * number. For example, "5" gives 5, "0" gives 1, and "abc" or "99999999999" makes the first
     * parseInt throw, so the catch returns 1. On success the text is parsed twice.
     */
    public int getDirect_upload_max_part() {
        try {
            return (TextUtils.isEmpty(direct_upload_max_part) || Integer.parseInt(direct_upload_max_part) < 1) ? 1 : Integer.parseInt(direct_upload_max_part);
        } catch (Exception e) {
            // Any parse failure only prints a stack trace; the caller never sees the exception and
            // just gets 1.
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Accepts any string; it is only checked when getDirect_upload_max_part reads it.
     */
    public void setDirect_upload_max_part(String direct_upload_max_part) {
        this.direct_upload_max_part = direct_upload_max_part;
    }

    public String getDown_mode() {
        return down_mode;
    }

    public String getHasFavorFile() {
        return hasFavorFile;
    }

    public String getHistory_switch() {
        return history_switch;
    }

    public String getIconInfo() {
        return iconInfo;
    }

    public String getIfrateflow() {
        return ifrateflow;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getIs_idcard_verify() {
        return is_idcard_verify;
    }

    public String getIs_today_first_share() {
        return is_today_first_share;
    }

    public String getIsever() {
        return isever;
    }

    public String getIslan() {
        return islan;
    }

    public String getIsmaxsvip() {
        return ismaxsvip;
    }

    public String getIsprivatesvip() {
        return isprivatesvip;
    }

    public String getIssvip() {
        return issvip;
    }

    public String getIsyouvip() {
        return isyouvip;
    }

    public String getLogo() {
        return logo;
    }

    public String getMsg1() {
        return msg1;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Null or "" reads as "10", while the field itself keeps the raw value that toString prints.
     */
    public String getRecycleDay() {
        return TextUtils.isEmpty(recycleDay) ? "10" : recycleDay;
    }

    public String getUcg_upload_type() {
        return ucg_upload_type;
    }

    public String getUpload_part_size() {
        return upload_part_size;
    }

    public String getUpload_type() {
        return upload_type;
    }

    public String getUserid() {
        return userid;
    }

    public void setB_label_60001(String b_label_60001) {
        this.b_label_60001 = b_label_60001;
    }

    public void setB_label_60002(String b_label_60002) {
        this.b_label_60002 = b_label_60002;
    }

    public void setBindphone(String bindphone) {
        this.bindphone = bindphone;
    }

    public void setDay_down_total(String day_down_total) {
        this.day_down_total = day_down_total;
    }

    public void setDown_mode(String down_mode) {
        this.down_mode = down_mode;
    }

    public void setHasFavorFile(String hasFavorFile) {
        this.hasFavorFile = hasFavorFile;
    }

    public void setHistory_switch(String history_switch) {
        this.history_switch = history_switch;
    }

    public void setIconInfo(String iconInfo) {
        this.iconInfo = iconInfo;
    }

    public void setIfrateflow(String ifrateflow) {
        this.ifrateflow = ifrateflow;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setIs_idcard_verify(String is_idcard_verify) {
        this.is_idcard_verify = is_idcard_verify;
    }

    public void setIs_today_first_share(String is_today_first_share) {
        this.is_today_first_share = is_today_first_share;
    }

    public void setIsever(String isever) {
        this.isever = isever;
    }

    public void setIslan(String islan) {
        this.islan = islan;
    }

    public void setIsmaxsvip(String ismaxsvip) {
        this.ismaxsvip = ismaxsvip;
    }

    public void setIsprivatesvip(String isprivatesvip) {
        this.isprivatesvip = isprivatesvip;
    }

    public void setIssvip(String issvip) {
        this.issvip = issvip;
    }

    public void setIsyouvip(String isyouvip) {
        this.isyouvip = isyouvip;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Storing null or "" here makes getRecycleDay report "10".
     */
    public void setRecycleDay(String recycleDay) {
        this.recycleDay = recycleDay;
    }

    public void setUcg_upload_type(String ucg_upload_type) {
        this.ucg_upload_type = ucg_upload_type;
    }

    /**
     * Overwrites the "200000" default with whatever is passed, including null.
     */
    public void setUpload_part_size(String upload_part_size) {
        this.upload_part_size = upload_part_size;
    }

    public void setUpload_type(String upload_type) {
        this.upload_type = upload_type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Prints 21 of the 27 fields. It leaves out is_idcard_verify, history_switch and the four
     * upload settings, and prints recycleDay raw, without the "10" fallback.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "userid='" + userid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", logo='" + logo + '\'' +
                ", issvip='" + issvip + '\'' +
                ", islan='" + islan + '\'' +
                ", bindphone='" + bindphone + '\'' +
                ", isprivatesvip='" + isprivatesvip + '\'' +
                ", ismaxsvip='" + ismaxsvip + '\'' +
                ", iconInfo='" + iconInfo + '\'' +
                ", msg1='" + msg1 + '\'' +
                ", day_down_total='" + day_down_total + '\'' +
                ", isever='" + isever + '\'' +
                ", isVip='" + isVip + '\'' +
                ", isyouvip='" + isyouvip + '\'' +
                ", is_today_first_share='" + is_today_first_share + '\'' +
                ", hasFavorFile='" + hasFavorFile + '\'' +
                ", down_mode='" + down_mode + '\'' +
                ", b_label_60001='" + b_label_60001 + '\'' +
                ", b_label_60002='" + b_label_60002 + '\'' +
                ", ifrateflow='" + ifrateflow + '\'' +
                ", recycleDay='" + recycleDay + '\'' +
                '}';
    }
}
