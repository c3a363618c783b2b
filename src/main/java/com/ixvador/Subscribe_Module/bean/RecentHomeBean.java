/*
 * Holds a home-screen payload made of an activity list and a banner list, with fields named after
 * the payload keys. Its accessors are plain and apply no validation or defaults.
 */
package com.ixvador.Subscribe_Module.bean;

import java.util.List;

public class RecentHomeBean {
    /**
     * file_id : aa
     * fshort : aa
     * cover : aa
     */

    private List<ActivityListBean> activity_list;

    /**
     * Both lists stay null until set, so either getter can return null.
     */
    private List<ActivityBannerBean> activity_banner;

    public List<ActivityListBean> getActivity_list() {
        return activity_list;
    }

    public void setActivity_list(List<ActivityListBean> activity_list) {
        this.activity_list = activity_list;
    }

    public List<ActivityBannerBean> getActivity_banner() {
        return activity_banner;
    }

    public void setActivity_banner(List<ActivityBannerBean> activity_banner) {
        this.activity_banner = activity_banner;
    }

    /**
     * Each activity entry carries a file id, fshort and a cover, all kept as strings exactly as
     * received.
     */
    public static class ActivityListBean {
        private String file_id;
        private String fshort;
        private String cover;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
