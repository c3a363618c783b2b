package com.ixvador.module_vip.bean;

import java.io.Serializable;
import java.util.List;

public class OpenVipBean implements Serializable {
    private String invalid_pay_toast;
    private String is_cycle;
    private boolean lightPayEnabled;
    private String light_pay_down_payment;
    private String light_pay_period_fee;
    private String light_pay_period_num;
    private String light_pay_total_fee;
    private String new_huabei_label;
    private List<String> new_pay_channel;
    private String pay_id;
    private String pay_toast;
    private String up_vip_info;
    private String up_vip_info_type;

    public String getInvalid_pay_toast() {
        return invalid_pay_toast;
    }

    public void setInvalid_pay_toast(String invalid_pay_toast) {
        this.invalid_pay_toast = invalid_pay_toast;
    }

    public String getIs_cycle() {
        return is_cycle;
    }

    public void setIs_cycle(String is_cycle) {
        this.is_cycle = is_cycle;
    }

    public boolean isLightPayEnabled() {
        return lightPayEnabled;
    }

    public void setLightPayEnabled(boolean lightPayEnabled) {
        this.lightPayEnabled = lightPayEnabled;
    }

    public String getLight_pay_down_payment() {
        return light_pay_down_payment;
    }

    public void setLight_pay_down_payment(String light_pay_down_payment) {
        this.light_pay_down_payment = light_pay_down_payment;
    }

    public String getLight_pay_period_fee() {
        return light_pay_period_fee;
    }

    public void setLight_pay_period_fee(String light_pay_period_fee) {
        this.light_pay_period_fee = light_pay_period_fee;
    }

    public String getLight_pay_period_num() {
        return light_pay_period_num;
    }

    public void setLight_pay_period_num(String light_pay_period_num) {
        this.light_pay_period_num = light_pay_period_num;
    }

    public String getLight_pay_total_fee() {
        return light_pay_total_fee;
    }

    public void setLight_pay_total_fee(String light_pay_total_fee) {
        this.light_pay_total_fee = light_pay_total_fee;
    }

    public String getNew_huabei_label() {
        return new_huabei_label;
    }

    public void setNew_huabei_label(String new_huabei_label) {
        this.new_huabei_label = new_huabei_label;
    }

    public List<String> getNew_pay_channel() {
        return new_pay_channel;
    }

    public void setNew_pay_channel(List<String> new_pay_channel) {
        this.new_pay_channel = new_pay_channel;
    }

    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getPay_toast() {
        return pay_toast;
    }

    public void setPay_toast(String pay_toast) {
        this.pay_toast = pay_toast;
    }

    public String getUp_vip_info() {
        return up_vip_info;
    }

    public void setUp_vip_info(String up_vip_info) {
        this.up_vip_info = up_vip_info;
    }

    public String getUp_vip_info_type() {
        return up_vip_info_type;
    }

    public void setUp_vip_info_type(String up_vip_info_type) {
        this.up_vip_info_type = up_vip_info_type;
    }
}
