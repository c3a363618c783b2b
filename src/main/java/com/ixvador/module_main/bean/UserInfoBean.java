/*
 * Holds the current user's profile and server-driven switches, with every value kept as a raw
 * string except one boolean. The is*, need* and getDirectUploadMaxPart helpers interpret those
 * strings, and each switch helper counts only the exact string "1" as on. Plain getters return the
 * raw value, so callers that read them directly have to apply the same rule. The class and its
 * three nested holders are Serializable, so a whole instance, with its retry thresholds, switch
 * group, image domain mappings and album extension lists, can go through Java serialization.
 */
package com.ixvador.module_main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 当前用户（getUserInfo）：账号与手机号、会员状态、下载与上传的服务端开关。
 * 开关类字段为 "1" 时表示开启。
 */
public class UserInfoBean implements Serializable {
    /**
     * isShowBindPhoneDialog treats null or empty as having no bound phone.
     */
    private String phone;
    private String pcode;
    private String username;
    private String nickname;
    private String logo;
    private String phone_format;
    private String push_url;
    private String encode_id;
    private String ucg_upload_type;
    private String user_id;
    private String recycleDay;
    private String upload_max_limit;
    private String upload_part_size;
    private String down_text;
    /**
     * Kept as text and turned into a number only by getDirectUploadMaxPart, which never returns
     * less than 1.
     */
    private String direct_upload_max_part;
    /**
     * Raw flag: is_vip() returns it unchanged, while isVipByUser turns it into a boolean.
     */
    private String is_vip;
    private String remote_auth;
    private String gone_down_pause;
    private String show_ai;
    private String show_share_qr_pucode;
    /**
     * Has no plain accessor and is read only through isOpenInvoiceManagement.
     */
    private String open_invoice_management;
    /**
     * The only field that is already a boolean; it keeps Java's default of false until it is set.
     */
    private boolean partDownSlowSwitchLineTipEnabled;
    /**
     * These nested holders stay null when the payload does not fill them, and none of the helpers
     * here reads them.
     */
    private Auto_retry_paramsBean auto_retry_params;
    private SwitchsBean switchs;
    private LocalStorageFormat local_storage_format;

    /** 分片上传的分片大小（字节） */
    public String getUpload_part_size() {
        return upload_part_size;
    }

    /** 昵称 */
    public String getNickname() {
        return nickname;
    }

    /** 头像地址 */
    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone_format() {
        return phone_format;
    }

    public void setPhone_format(String phone_format) {
        this.phone_format = phone_format;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public String getEncode_id() {
        return encode_id;
    }

    public void setEncode_id(String encode_id) {
        this.encode_id = encode_id;
    }

    public String getUcg_upload_type() {
        return ucg_upload_type;
    }

    public void setUcg_upload_type(String ucg_upload_type) {
        this.ucg_upload_type = ucg_upload_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRecycleDay() {
        return recycleDay;
    }

    public void setRecycleDay(String recycleDay) {
        this.recycleDay = recycleDay;
    }

    public String getUpload_max_limit() {
        return upload_max_limit;
    }

    public void setUpload_max_limit(String upload_max_limit) {
        this.upload_max_limit = upload_max_limit;
    }

    public String getDown_text() {
        return down_text;
    }

    public void setDown_text(String down_text) {
        this.down_text = down_text;
    }

    public String getDirect_upload_max_part() {
        return direct_upload_max_part;
    }

    public void setDirect_upload_max_part(String direct_upload_max_part) {
        this.direct_upload_max_part = direct_upload_max_part;
    }

    public String getRemote_auth() {
        return remote_auth;
    }

    public void setRemote_auth(String remote_auth) {
        this.remote_auth = remote_auth;
    }

    public String getGone_down_pause() {
        return gone_down_pause;
    }

    public void setGone_down_pause(String gone_down_pause) {
        this.gone_down_pause = gone_down_pause;
    }

    public String getShow_ai() {
        return show_ai;
    }

    public void setShow_ai(String show_ai) {
        this.show_ai = show_ai;
    }

    public String getShow_share_qr_pucode() {
        return show_share_qr_pucode;
    }

    public void setShow_share_qr_pucode(String show_share_qr_pucode) {
        this.show_share_qr_pucode = show_share_qr_pucode;
    }

    public boolean isPartDownSlowSwitchLineTipEnabled() {
        return partDownSlowSwitchLineTipEnabled;
    }

    public void setPartDownSlowSwitchLineTipEnabled(boolean partDownSlowSwitchLineTipEnabled) {
        this.partDownSlowSwitchLineTipEnabled = partDownSlowSwitchLineTipEnabled;
    }

    public Auto_retry_paramsBean getAuto_retry_params() {
        return auto_retry_params;
    }

    public void setAuto_retry_params(Auto_retry_paramsBean auto_retry_params) {
        this.auto_retry_params = auto_retry_params;
    }

    public SwitchsBean getSwitchs() {
        return switchs;
    }

    public void setSwitchs(SwitchsBean switchs) {
        this.switchs = switchs;
    }

    public LocalStorageFormat getLocal_storage_format() {
        return local_storage_format;
    }

    public void setLocal_storage_format(LocalStorageFormat local_storage_format) {
        this.local_storage_format = local_storage_format;
    }

    /** 会员状态，"1" 为会员 */
    public String is_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    /**
     * The literal is the receiver of equals, so null never throws and simply gives false. Values
     * such as "0", "true" or " 1" also give false.
     */
    public boolean isVipByUser() {
        return "1".equals(is_vip);
    }

    /** 下载需要远程鉴权（每次开始前重新取链接） */
    public boolean isRemoteAuth() {
        return "1".equals(remote_auth);
    }

    /** 下载列表不显示“全部暂停” */
    public boolean isGoneDownPause() {
        return "1".equals(gone_down_pause);
    }

    public boolean isShowAiFragment() {
        return "1".equals(show_ai);
    }

    public boolean isShowShareQrPucode() {
        return "1".equals(show_share_qr_pucode);
    }

    /** 设置页显示“发票管理”入口 */
    public boolean isOpenInvoiceManagement() {
        return "1".equals(open_invoice_management);
    }

    /** 没有绑定手机号时要先弹绑定框 */
    public boolean isShowBindPhoneDialog() {
        // Only null or "" count as missing, so a phone of " " counts as bound and no dialog is
        // needed.
        return phone == null || phone.isEmpty();
    }

    /** 直传时的并发分片数，至少 1 */
    public int getDirectUploadMaxPart() {
        // Examples: "4" gives 4, while "0" or "-3" are raised to 1 by max. Null or "abc" make
        // parseInt throw, and the catch returns 1.
        try {
            return Math.max(1, Integer.parseInt(direct_upload_max_part));
        } catch (Exception e) {
            return 1;
        }
    }

    /** 慢速重试：窗口内低于 bytes 字节/秒、连续 times 秒算慢速 */
    public static class Auto_retry_paramsBean implements Serializable {
        private String bytes;
        private String times;

        public String getBytes() {
            return bytes;
        }

        public void setBytes(String bytes) {
            this.bytes = bytes;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }
    }

    /**
     * Nested switch group; of its switches, only verify_old_phone_switch has a boolean helper, and
     * the others are returned raw.
     */
    public static class SwitchsBean implements Serializable {
        private String download_monitor_log_switch;
        private String auto_down_retry_switch_v2;
        private String change_phone_switch;
        private String verify_old_phone_switch;
        private List<ImageDomainMapping> image_domain_config;

        public String getDownload_monitor_log_switch() {
            return download_monitor_log_switch;
        }

        public void setDownload_monitor_log_switch(String download_monitor_log_switch) {
            this.download_monitor_log_switch = download_monitor_log_switch;
        }

        public String getAuto_down_retry_switch_v2() {
            return auto_down_retry_switch_v2;
        }

        public void setAuto_down_retry_switch_v2(String auto_down_retry_switch_v2) {
            this.auto_down_retry_switch_v2 = auto_down_retry_switch_v2;
        }

        public String getChange_phone_switch() {
            return change_phone_switch;
        }

        public void setChange_phone_switch(String change_phone_switch) {
            this.change_phone_switch = change_phone_switch;
        }

        public String getVerify_old_phone_switch() {
            return verify_old_phone_switch;
        }

        public void setVerify_old_phone_switch(String verify_old_phone_switch) {
            this.verify_old_phone_switch = verify_old_phone_switch;
        }

        public List<ImageDomainMapping> getImage_domain_config() {
            return image_domain_config;
        }

        public void setImage_domain_config(List<ImageDomainMapping> image_domain_config) {
            this.image_domain_config = image_domain_config;
        }

        /** 换绑手机号前要先验证旧号码 */
        public boolean needVerifyOldPhoneWhenChangeBind() {
            // Uses the same exact-"1" rule as the top-level helpers; null gives false.
            return "1".equals(verify_old_phone_switch);
        }
    }

    /** 图片域名替换：old_domain 换成 new_domain */
    public static class ImageDomainMapping implements Serializable {
        private String old_domain;
        private String new_domain;

        public String getOld_domain() {
            return old_domain;
        }

        public void setOld_domain(String old_domain) {
            this.old_domain = old_domain;
        }

        public String getNew_domain() {
            return new_domain;
        }

        public void setNew_domain(String new_domain) {
            this.new_domain = new_domain;
        }
    }

    /** 可存入相册的扩展名 */
    public static class LocalStorageFormat implements Serializable {
        private List<String> image;
        private List<String> video;

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public List<String> getVideo() {
            return video;
        }

        public void setVideo(List<String> video) {
            this.video = video;
        }
    }
}
