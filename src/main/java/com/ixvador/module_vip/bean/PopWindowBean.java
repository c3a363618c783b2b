/*
 * Holds one popup configuration as plain strings, together with a nested AI popup block and a list
 * of privilege entries. Setters and getters only store and return references, without checks or
 * conversion, so sizes, dates and links stay in their received text form. Both this type and the
 * nested JumaoAiInfo implement Serializable, so they can be put into an Intent or a Bundle.
 */
package com.ixvador.module_vip.bean;

import com.ixvador.module_fmp.bean.FileDetailBean;

import java.io.Serializable;
import java.util.List;

/**
 * Nine of the eighteen fields share their names with the keys in the sample below; the other
 * fields, including the nested object and the list, are not shown in it.
 */
public class PopWindowBean implements Serializable {
    /**
     * {
     * "bg_url":"",
     * "card_id":"",
     * "h":"",
     * "popup_title":"",
     * "popup_content":"",
     * "popup_jump":"",
     * "h5_title":"",
     * "h5_url":"",
     * "w":""
     * }
     */

    private String activity_vip_id;//活动ID
    private String app_home_update_time;//首页数据更新时间
    /**
     * This may be null; its getter returns the stored object as is.
     */
    private JumaoAiInfo jumao_ai_info;//AI 弹窗内容
    /**
     * This list has a getter but no setter, and the getter returns the stored list itself, so
     * edits made through it change this bean.
     */
    private List<FileDetailBean.PrivilegeBean> vip_info;//会员权益列表
    private String bg_url;//底图地址
    private String card_id;//卡券ID
    private String first_login;//首次登录
    /**
     * The height and width (w below) are kept as strings; any numeric use must parse them, and an
     * empty or non-numeric value would not parse.
     */
    private String h;//高度
    private String h5_title;//H5标题
    private String h5_url;//跳转地址
    private String mode;//弹窗模式
    /**
     * Like the other date fields, this stays as raw text; no parsing or comparison happens in this
     * class.
     */
    private String over_day;//结束展示日
    private String popup_content;//弹窗显示内容
    private String popup_id;//弹窗ID
    private String popup_jump;//跳转链接
    private String popup_title;//弹窗title
    private String stop_send_provip_date;//停止领取标志日
    private String w;//宽度

    public String getActivity_vip_id() {
        return activity_vip_id;
    }

    public String getBg_url() {
        return bg_url;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getFirst_login() {
        return first_login;
    }

    public String getH() {
        return h;
    }

    public String getH5_title() {
        return h5_title;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getMode() {
        return mode;
    }

    public String getOver_day() {
        return over_day;
    }

    public String getPopup_content() {
        return popup_content;
    }

    public String getPopup_id() {
        return popup_id;
    }

    public String getPopup_jump() {
        return popup_jump;
    }

    public String getPopup_title() {
        return popup_title;
    }

    public String getStop_send_provip_date() {
        return stop_send_provip_date;
    }

    public String getW() {
        return w;
    }

    /**
     * Each setter stores its argument unchanged, with no trimming or null check.
     */
    public void setActivity_vip_id(String activity_vip_id) {
        this.activity_vip_id = activity_vip_id;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setFirst_login(String first_login) {
        this.first_login = first_login;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setH5_title(String h5_title) {
        this.h5_title = h5_title;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOver_day(String over_day) {
        this.over_day = over_day;
    }

    public void setPopup_content(String popup_content) {
        this.popup_content = popup_content;
    }

    public void setPopup_id(String popup_id) {
        this.popup_id = popup_id;
    }

    public void setPopup_jump(String popup_jump) {
        this.popup_jump = popup_jump;
    }

    public void setPopup_title(String popup_title) {
        this.popup_title = popup_title;
    }

    public void setStop_send_provip_date(String stop_send_provip_date) {
        this.stop_send_provip_date = stop_send_provip_date;
    }

    public void setW(String w) {
        this.w = w;
    }

    /**
     * This value is stored as received and not read anywhere in this class.
     */
    public String getApp_home_update_time() {
        return app_home_update_time;
    }

    public void setApp_home_update_time(String app_home_update_time) {
        this.app_home_update_time = app_home_update_time;
    }

    public JumaoAiInfo getJumao_ai_info() {
        return jumao_ai_info;
    }

    public void setJumao_ai_info(JumaoAiInfo jumao_ai_info) {
        this.jumao_ai_info = jumao_ai_info;
    }

    public List<FileDetailBean.PrivilegeBean> getVip_info() {
        return vip_info;
    }

    /** AI 弹窗：两个头像、标题、副标题和说明。 */
    public static class JumaoAiInfo implements Serializable {
        /**
         * The nested fields have getters only, and nothing in this class assigns them.
         */
        private String ixvador_icon;
        private String jumao_ai_icon;
        private String title;
        private String sub_title;
        private String desc;

        public String getIxvador_icon() {
            return ixvador_icon;
        }

        public String getJumao_ai_icon() {
            return jumao_ai_icon;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
