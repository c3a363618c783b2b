/*
 * Holds a subscription payload as a single list of entries, each with file, user and display
 * fields. Every field is a String with plain accessors, so nothing is parsed, checked or defaulted
 * here. Any numeric or time value must be converted by whoever reads it. A field that was never
 * set stays null.
 */
package com.ixvador.Subscribe_Module.bean;

import java.util.List;

public class SubscribeHomeBean {
    /**
     * Null until set, so callers cannot assume an empty list.
     */
    private List<SubscribeListBean> subscribe_list;

    public List<SubscribeListBean> getSubscribe_list() {
        return subscribe_list;
    }

    public void setSubscribe_list(List<SubscribeListBean> subscribe_list) {
        this.subscribe_list = subscribe_list;
    }

    /**
     * The fields fall into two groups: those describing the file (id, fshort, name, cover, views,
     * type, in_time, text) and those describing the user (userid, nickname, logo, usign).
     */
    public static class SubscribeListBean {
        private String file_id;
        private String fshort;
        private String name;
        private String cover;
        private String userid;
        private String nickname;
        private String logo;
        /**
         * Kept as text; a reader that needs a number must parse it and handle a null or
         * non-numeric value.
         */
        private String file_views;
        /**
         * Stored as the raw string, with no fixed set of values enforced here.
         */
        private String type;
        /**
         * The raw string is stored without any format check, so sorting or comparing by it is up
         * to the reader.
         */
        private String in_time;
        private String text;
        private String usign;

        /**
         * Every getter returns the stored reference as is, and every setter replaces it without
         * any check.
         */
        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUsign() {
            return usign;
        }

        public void setUsign(String usign) {
            this.usign = usign;
        }

        public String getFile_id() {
            return file_id;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public String getFshort() {
            return fshort;
        }

        public void setFshort(String fshort) {
            this.fshort = fshort;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getFile_views() {
            return file_views;
        }

        public void setFile_views(String file_views) {
            this.file_views = file_views;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIn_time() {
            return in_time;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }
    }
}
