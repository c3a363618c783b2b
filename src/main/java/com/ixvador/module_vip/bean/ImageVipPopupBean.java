package com.ixvador.module_vip.bean;

import java.io.Serializable;

public class ImageVipPopupBean implements Serializable {
    private String bg_url;
    private String close_size;
    private String close_x;
    private String close_y;
    private String countdown_font_size;
    private String countdown_text_height;
    private String countdown_y;
    private String design_height;
    private String design_width;
    private String locale;
    private String record_gap_below;

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public String getClose_size() {
        return close_size;
    }

    public void setClose_size(String close_size) {
        this.close_size = close_size;
    }

    public String getClose_x() {
        return close_x;
    }

    public void setClose_x(String close_x) {
        this.close_x = close_x;
    }

    public String getClose_y() {
        return close_y;
    }

    public void setClose_y(String close_y) {
        this.close_y = close_y;
    }

    public String getCountdown_font_size() {
        return countdown_font_size;
    }

    public void setCountdown_font_size(String countdown_font_size) {
        this.countdown_font_size = countdown_font_size;
    }

    public String getCountdown_text_height() {
        return countdown_text_height;
    }

    public void setCountdown_text_height(String countdown_text_height) {
        this.countdown_text_height = countdown_text_height;
    }

    public String getCountdown_y() {
        return countdown_y;
    }

    public void setCountdown_y(String countdown_y) {
        this.countdown_y = countdown_y;
    }

    public String getDesign_height() {
        return design_height;
    }

    public void setDesign_height(String design_height) {
        this.design_height = design_height;
    }

    public String getDesign_width() {
        return design_width;
    }

    public void setDesign_width(String design_width) {
        this.design_width = design_width;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getRecord_gap_below() {
        return record_gap_below;
    }

    public void setRecord_gap_below(String record_gap_below) {
        this.record_gap_below = record_gap_below;
    }
}
