package com.ixvador.module_fmp.bean;

import java.io.Serializable;

public class ShareSetInfoBean implements Serializable {
    private boolean checked;
    private String expiry_date;
    private String gather_auto_set;
    private String gather_open_pucode;
    private String gather_pucode;
    private String is_file;
    private String open_pucode;
    private String pickup_code;
    private String pickup_code_text;
    private String pickup_share_tip;
    private String qrcode_content;
    private String qrcode_filename;
    private String rebate_model;
    private String share_command;
    private String share_link;
    private String share_link_auto;
    private String size;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getGather_auto_set() {
        return gather_auto_set;
    }

    public void setGather_auto_set(String gather_auto_set) {
        this.gather_auto_set = gather_auto_set;
    }

    public String getGather_open_pucode() {
        return gather_open_pucode;
    }

    public void setGather_open_pucode(String gather_open_pucode) {
        this.gather_open_pucode = gather_open_pucode;
    }

    public String getGather_pucode() {
        return gather_pucode;
    }

    public void setGather_pucode(String gather_pucode) {
        this.gather_pucode = gather_pucode;
    }

    public String getIs_file() {
        return is_file;
    }

    public void setIs_file(String is_file) {
        this.is_file = is_file;
    }

    public String getOpen_pucode() {
        return open_pucode;
    }

    public void setOpen_pucode(String open_pucode) {
        this.open_pucode = open_pucode;
    }

    public String getPickup_code() {
        return pickup_code;
    }

    public void setPickup_code(String pickup_code) {
        this.pickup_code = pickup_code;
    }

    public String getPickup_code_text() {
        return pickup_code_text;
    }

    public void setPickup_code_text(String pickup_code_text) {
        this.pickup_code_text = pickup_code_text;
    }

    public String getPickup_share_tip() {
        return pickup_share_tip;
    }

    public void setPickup_share_tip(String pickup_share_tip) {
        this.pickup_share_tip = pickup_share_tip;
    }

    public String getQrcode_content() {
        return qrcode_content;
    }

    public void setQrcode_content(String qrcode_content) {
        this.qrcode_content = qrcode_content;
    }

    public String getQrcode_filename() {
        return qrcode_filename;
    }

    public void setQrcode_filename(String qrcode_filename) {
        this.qrcode_filename = qrcode_filename;
    }

    public String getRebate_model() {
        return rebate_model;
    }

    public void setRebate_model(String rebate_model) {
        this.rebate_model = rebate_model;
    }

    public String getShare_command() {
        return share_command;
    }

    public void setShare_command(String share_command) {
        this.share_command = share_command;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public String getShare_link_auto() {
        return share_link_auto;
    }

    public void setShare_link_auto(String share_link_auto) {
        this.share_link_auto = share_link_auto;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public static class ExpiryBean implements Serializable {
        private String key;
        private String select;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }
    }
}
