/*
 * Carries display texts, most paired with a _color string, plus logo, emoji, banner and button
 * values, all as plain String fields with get/set pairs. No field is derived from another and none
 * is checked. A colour string holds whatever text was stored, and any field left unset stays null.
 */
package com.ixvador.network.bean;

/**
 * There is no toString, equals or hashCode override. Logging an instance prints only the class
 * name and identity hash, and equals compares identity.
 */
public class RenewVipInfoBean {
    /**
     * banner_pak_id and its accessors sit above the other fields. Java does not care where a field
     * is declared, so this order affects nothing at run time.
     */
    private String banner_pak_id;

    public String getBanner_pak_id() {
        return banner_pak_id;
    }

    public void setBanner_pak_id(String banner_pak_id) {
        this.banner_pak_id = banner_pak_id;
    }

    private String logo;
    private String welcom_title;
    private String welcom_title_color;
    private String nickname;
    private String nickname_color;
    /**
     * Texts run from text1 to text5. text1, text2, text3 and text5 each have a matching _color
     * field, while text4 has none. text_color is the only colour field not named after a text
     * field, so code reading colours must pick them by name, not by number.
     */
    private String text1;
    private String text1_color;
    /**
     * vip_end_time is kept as text, not a date type, so any comparison or formatting happens in
     * the caller after parsing it.
     */
    private String vip_end_time;
    private String vip_end_time_color;
    private String emoji;
    private String title;
    private String title_color;
    private String text2;
    private String text2_color;
    private String text3;
    private String text3_color;
    private String text4;
    private String text_color;
    private String banner;
    private String text5;
    private String text5_color;
    private String button_text;
    private String button_text_color;
    /**
     * button_start_color and button_end_color are two separate values; nothing here requires both
     * to be set together.
     */
    private String button_start_color;
    private String button_end_color;
    /**
     * All accessors below store or return the reference unchanged, and the setters accept null.
     */
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getWelcom_title() {
        return welcom_title;
    }

    public void setWelcom_title(String welcom_title) {
        this.welcom_title = welcom_title;
    }

    public String getWelcom_title_color() {
        return welcom_title_color;
    }

    public void setWelcom_title_color(String welcom_title_color) {
        this.welcom_title_color = welcom_title_color;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname_color() {
        return nickname_color;
    }

    public void setNickname_color(String nickname_color) {
        this.nickname_color = nickname_color;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText1_color() {
        return text1_color;
    }

    public void setText1_color(String text1_color) {
        this.text1_color = text1_color;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public String getVip_end_time_color() {
        return vip_end_time_color;
    }

    public void setVip_end_time_color(String vip_end_time_color) {
        this.vip_end_time_color = vip_end_time_color;
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_color() {
        return title_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getText2_color() {
        return text2_color;
    }

    public void setText2_color(String text2_color) {
        this.text2_color = text2_color;
    }

    public String getText3() {
        return text3;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public String getText3_color() {
        return text3_color;
    }

    public void setText3_color(String text3_color) {
        this.text3_color = text3_color;
    }

    public String getText4() {
        return text4;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getText5() {
        return text5;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    /**
     * text5_color and the button fields that follow are read and written only through these pairs;
     * no method here touches more than one field.
     */
    public String getText5_color() {
        return text5_color;
    }

    public void setText5_color(String text5_color) {
        this.text5_color = text5_color;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public String getButton_text_color() {
        return button_text_color;
    }

    public void setButton_text_color(String button_text_color) {
        this.button_text_color = button_text_color;
    }

    public String getButton_start_color() {
        return button_start_color;
    }

    public void setButton_start_color(String button_start_color) {
        this.button_start_color = button_start_color;
    }

    public String getButton_end_color() {
        return button_end_color;
    }

    public void setButton_end_color(String button_end_color) {
        this.button_end_color = button_end_color;
    }
}
