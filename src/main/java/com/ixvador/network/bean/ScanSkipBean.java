/*
 * Groups a title, several status and point strings, and two lists of id/url banners. Every class
 * here is Serializable, so the whole object graph can pass through Java serialization as long as
 * the list implementation used is Serializable too. Each field is set and read only through its
 * own pair of accessors. The lists are stored and returned as the same reference, so a caller
 * changing the returned list changes this bean's content.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

public class ScanSkipBean implements Serializable {

    private String title;
    private String user_status;
    private String point_video_id;
    private String user_points;
    /**
     * Either list is null until set, and an empty list stays empty; callers iterating must check
     * for null first.
     */
    private List<PointBannerBean> point_banner;
    private List<VipBannerBean> vip_banner;
    private String user_vip_status;

    public String getUser_vip_status() {
        return user_vip_status;
    }

    public void setUser_vip_status(String user_vip_status) {
        this.user_vip_status = user_vip_status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getPoint_video_id() {
        return point_video_id;
    }

    public void setPoint_video_id(String point_video_id) {
        this.point_video_id = point_video_id;
    }

    public String getUser_points() {
        return user_points;
    }

    public void setUser_points(String user_points) {
        this.user_points = user_points;
    }

    public List<PointBannerBean> getPoint_banner() {
        return point_banner;
    }

    public void setPoint_banner(List<PointBannerBean> point_banner) {
        this.point_banner = point_banner;
    }

    public List<VipBannerBean> getVip_banner() {
        return vip_banner;
    }

    public void setVip_banner(List<VipBannerBean> vip_banner) {
        this.vip_banner = vip_banner;
    }

    /**
     * PointBannerBean and VipBannerBean have the same two fields but are distinct types, so a List
     * of one cannot be assigned where the other is expected.
     */
    public static class PointBannerBean implements Serializable {

        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class VipBannerBean implements Serializable {

        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
