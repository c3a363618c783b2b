package com.ixvador.module_fmp.bean;

import java.io.Serializable;

public class DownloadInfoBean implements Serializable {
    private String accessid;
    private String captcha_verify;
    private String content;
    private String dc;
    private String down_free_point_text;
    private String down_id;
    private String down_label;
    private String down_token;
    private String download_link_part_pagesize;
    private String download_link_part_thread;
    private String download_link_type;
    private FileBean file;
    private String is_vip_down;
    private String log_id;
    private String part_down_retry_num;
    private String question_bank_count;
    private String question_bank_day_count;
    private String referral_program_log_switch;
    private String title;
    private String token;
    private String type;
    private String url;
    private String vip_update;

    public String getAccessid() {
        return accessid;
    }

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }

    public String getCaptcha_verify() {
        return captcha_verify;
    }

    public void setCaptcha_verify(String captcha_verify) {
        this.captcha_verify = captcha_verify;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDc() {
        return dc;
    }

    public void setDc(String dc) {
        this.dc = dc;
    }

    public String getDown_free_point_text() {
        return down_free_point_text;
    }

    public void setDown_free_point_text(String down_free_point_text) {
        this.down_free_point_text = down_free_point_text;
    }

    public String getDown_id() {
        return down_id;
    }

    public void setDown_id(String down_id) {
        this.down_id = down_id;
    }

    public String getDown_label() {
        return down_label;
    }

    public void setDown_label(String down_label) {
        this.down_label = down_label;
    }

    public String getDown_token() {
        return down_token;
    }

    public void setDown_token(String down_token) {
        this.down_token = down_token;
    }

    public String getDownload_link_part_pagesize() {
        return download_link_part_pagesize;
    }

    public void setDownload_link_part_pagesize(String download_link_part_pagesize) {
        this.download_link_part_pagesize = download_link_part_pagesize;
    }

    public String getDownload_link_part_thread() {
        return download_link_part_thread;
    }

    public void setDownload_link_part_thread(String download_link_part_thread) {
        this.download_link_part_thread = download_link_part_thread;
    }

    public String getDownload_link_type() {
        return download_link_type;
    }

    public void setDownload_link_type(String download_link_type) {
        this.download_link_type = download_link_type;
    }

    public FileBean getFile() {
        return file;
    }

    public void setFile(FileBean file) {
        this.file = file;
    }

    public String getIs_vip_down() {
        return is_vip_down;
    }

    public void setIs_vip_down(String is_vip_down) {
        this.is_vip_down = is_vip_down;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getPart_down_retry_num() {
        return part_down_retry_num;
    }

    public void setPart_down_retry_num(String part_down_retry_num) {
        this.part_down_retry_num = part_down_retry_num;
    }

    public String getQuestion_bank_count() {
        return question_bank_count;
    }

    public void setQuestion_bank_count(String question_bank_count) {
        this.question_bank_count = question_bank_count;
    }

    public String getQuestion_bank_day_count() {
        return question_bank_day_count;
    }

    public void setQuestion_bank_day_count(String question_bank_day_count) {
        this.question_bank_day_count = question_bank_day_count;
    }

    public String getReferral_program_log_switch() {
        return referral_program_log_switch;
    }

    public void setReferral_program_log_switch(String referral_program_log_switch) {
        this.referral_program_log_switch = referral_program_log_switch;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVip_update() {
        return vip_update;
    }

    public void setVip_update(String vip_update) {
        this.vip_update = vip_update;
    }

    public static class FileBean implements Serializable {
    }
}
