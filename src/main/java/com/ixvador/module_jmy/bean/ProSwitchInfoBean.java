/*
 * Holds twenty-two String settings, each with a getter and setter and no constructor arguments,
 * checks or defaults, plus a toString that prints every field. Whatever the values mean, callers
 * must interpret the text themselves, since nothing here converts it to booleans or numbers.
 */
package com.ixvador.module_jmy.bean;

/**
 * Only the default constructor exists, so all twenty-two fields start as null until their setters
 * run.
 */
public class ProSwitchInfoBean {

    /**
     * Every field in this block is a String; a caller testing a switch must compare text and
     * handle null, since no field holds a boolean.
     */
    private String private_vip_switch;
    private String private_storage_space;
    private String private_unloading;
    private String private_fmy_vipdown;
    private String private_down;
    private String private_offline_down;
    private String private_online_decompress;
    private String private_online_preview;
    private String private_online_playaudio;
    private String private_online_playvideo;
    private String private_online_pretxt;
    private String private_online_prepdf;
    private String private_online_editword;
    private String private_online_editexcel;
    private String private_online_editppt;
    private String private_cloud_note;
    private String private_cloud_todo;
    private String private_online_box;
    /**
     * The four values from here down are Strings as well, so any size comparison among them needs
     * parsing first.
     */
    private String private_user_space;
    private String private_vip_space;
    private String private_provip_space;
    private String private_maxvip_space;

    /**
     * The getters and setters below are sorted alphabetically and the fields by declaration order,
     * so a field's accessors are not next to its declaration order; match them by name.
     */
    public String getPrivate_cloud_note() {
        return private_cloud_note;
    }

    public String getPrivate_cloud_todo() {
        return private_cloud_todo;
    }

    public String getPrivate_down() {
        return private_down;
    }

    public String getPrivate_fmy_vipdown() {
        return private_fmy_vipdown;
    }

    public String getPrivate_maxvip_space() {
        return private_maxvip_space;
    }

    public String getPrivate_offline_down() {
        return private_offline_down;
    }

    public String getPrivate_online_box() {
        return private_online_box;
    }

    public String getPrivate_online_decompress() {
        return private_online_decompress;
    }

    public String getPrivate_online_editexcel() {
        return private_online_editexcel;
    }

    public String getPrivate_online_editppt() {
        return private_online_editppt;
    }

    public String getPrivate_online_editword() {
        return private_online_editword;
    }

    public String getPrivate_online_playaudio() {
        return private_online_playaudio;
    }

    public String getPrivate_online_playvideo() {
        return private_online_playvideo;
    }

    public String getPrivate_online_prepdf() {
        return private_online_prepdf;
    }

    public String getPrivate_online_pretxt() {
        return private_online_pretxt;
    }

    public String getPrivate_online_preview() {
        return private_online_preview;
    }

    public String getPrivate_provip_space() {
        return private_provip_space;
    }

    public String getPrivate_storage_space() {
        return private_storage_space;
    }

    public String getPrivate_unloading() {
        return private_unloading;
    }

    public String getPrivate_user_space() {
        return private_user_space;
    }

    public String getPrivate_vip_space() {
        return private_vip_space;
    }

    /**
     * Returns the stored text unchanged, or null if the setter was never called.
     */
    public String getPrivate_vip_switch() {
        return private_vip_switch;
    }

    public void setPrivate_cloud_note(String private_cloud_note) {
        this.private_cloud_note = private_cloud_note;
    }

    public void setPrivate_cloud_todo(String private_cloud_todo) {
        this.private_cloud_todo = private_cloud_todo;
    }

    public void setPrivate_down(String private_down) {
        this.private_down = private_down;
    }

    public void setPrivate_fmy_vipdown(String private_fmy_vipdown) {
        this.private_fmy_vipdown = private_fmy_vipdown;
    }

    public void setPrivate_maxvip_space(String private_maxvip_space) {
        this.private_maxvip_space = private_maxvip_space;
    }

    public void setPrivate_offline_down(String private_offline_down) {
        this.private_offline_down = private_offline_down;
    }

    public void setPrivate_online_box(String private_online_box) {
        this.private_online_box = private_online_box;
    }

    public void setPrivate_online_decompress(String private_online_decompress) {
        this.private_online_decompress = private_online_decompress;
    }

    public void setPrivate_online_editexcel(String private_online_editexcel) {
        this.private_online_editexcel = private_online_editexcel;
    }

    public void setPrivate_online_editppt(String private_online_editppt) {
        this.private_online_editppt = private_online_editppt;
    }

    public void setPrivate_online_editword(String private_online_editword) {
        this.private_online_editword = private_online_editword;
    }

    public void setPrivate_online_playaudio(String private_online_playaudio) {
        this.private_online_playaudio = private_online_playaudio;
    }

    public void setPrivate_online_playvideo(String private_online_playvideo) {
        this.private_online_playvideo = private_online_playvideo;
    }

    public void setPrivate_online_prepdf(String private_online_prepdf) {
        this.private_online_prepdf = private_online_prepdf;
    }

    public void setPrivate_online_pretxt(String private_online_pretxt) {
        this.private_online_pretxt = private_online_pretxt;
    }

    public void setPrivate_online_preview(String private_online_preview) {
        this.private_online_preview = private_online_preview;
    }

    public void setPrivate_provip_space(String private_provip_space) {
        this.private_provip_space = private_provip_space;
    }

    public void setPrivate_storage_space(String private_storage_space) {
        this.private_storage_space = private_storage_space;
    }

    public void setPrivate_unloading(String private_unloading) {
        this.private_unloading = private_unloading;
    }

    public void setPrivate_user_space(String private_user_space) {
        this.private_user_space = private_user_space;
    }

    public void setPrivate_vip_space(String private_vip_space) {
        this.private_vip_space = private_vip_space;
    }

    /**
     * Setters store the reference as given; passing null clears the value and passing an empty
     * string keeps it as empty.
     */
    public void setPrivate_vip_switch(String private_vip_switch) {
        this.private_vip_switch = private_vip_switch;
    }

    /**
     * Prints all twenty-two fields in declaration order, not accessor order, so the output can be
     * read against the field list; for example, a field never set prints as 'null' inside the
     * quotes.
     */
    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, so this method never throws
        // on unset fields.
        return "ProSwitchInfoBean{" +
                "private_vip_switch='" + private_vip_switch + '\'' +
                ", private_storage_space='" + private_storage_space + '\'' +
                ", private_unloading='" + private_unloading + '\'' +
                ", private_fmy_vipdown='" + private_fmy_vipdown + '\'' +
                ", private_down='" + private_down + '\'' +
                ", private_offline_down='" + private_offline_down + '\'' +
                ", private_online_decompress='" + private_online_decompress + '\'' +
                ", private_online_preview='" + private_online_preview + '\'' +
                ", private_online_playaudio='" + private_online_playaudio + '\'' +
                ", private_online_playvideo='" + private_online_playvideo + '\'' +
                ", private_online_pretxt='" + private_online_pretxt + '\'' +
                ", private_online_prepdf='" + private_online_prepdf + '\'' +
                ", private_online_editword='" + private_online_editword + '\'' +
                ", private_online_editexcel='" + private_online_editexcel + '\'' +
                ", private_online_editppt='" + private_online_editppt + '\'' +
                ", private_cloud_note='" + private_cloud_note + '\'' +
                ", private_cloud_todo='" + private_cloud_todo + '\'' +
                ", private_online_box='" + private_online_box + '\'' +
                ", private_user_space='" + private_user_space + '\'' +
                ", private_vip_space='" + private_vip_space + '\'' +
                ", private_provip_space='" + private_provip_space + '\'' +
                ", private_maxvip_space='" + private_maxvip_space + '\'' +
                '}';
    }
}
