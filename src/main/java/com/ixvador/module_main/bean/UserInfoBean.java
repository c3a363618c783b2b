package com.ixvador.module_main.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private Auto_retry_paramsBean auto_retry_params;
    private String encode_id;
    private boolean partDownSlowSwitchLineTipEnabled;
    private String phone;
    private String push_url;
    private SwitchsBean switchs;
    private String ucg_upload_type;
    private String user_id;

    public Auto_retry_paramsBean getAuto_retry_params() {
        return auto_retry_params;
    }

    public void setAuto_retry_params(Auto_retry_paramsBean auto_retry_params) {
        this.auto_retry_params = auto_retry_params;
    }

    public String getEncode_id() {
        return encode_id;
    }

    public void setEncode_id(String encode_id) {
        this.encode_id = encode_id;
    }

    public boolean isPartDownSlowSwitchLineTipEnabled() {
        return partDownSlowSwitchLineTipEnabled;
    }

    public void setPartDownSlowSwitchLineTipEnabled(boolean partDownSlowSwitchLineTipEnabled) {
        this.partDownSlowSwitchLineTipEnabled = partDownSlowSwitchLineTipEnabled;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public SwitchsBean getSwitchs() {
        return switchs;
    }

    public void setSwitchs(SwitchsBean switchs) {
        this.switchs = switchs;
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

    public static class Auto_retry_paramsBean implements Serializable {
    }

    public static class SwitchsBean implements Serializable {
        private String download_monitor_log_switch;

        public String getDownload_monitor_log_switch() {
            return download_monitor_log_switch;
        }

        public void setDownload_monitor_log_switch(String download_monitor_log_switch) {
            this.download_monitor_log_switch = download_monitor_log_switch;
        }
    }
}
