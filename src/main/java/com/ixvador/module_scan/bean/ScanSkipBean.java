/*
 * Holds a mode and title, several user status strings and two banner lists, each made of id and
 * url pairs. The outer type and both banner types implement Serializable, so an instance can go
 * through Java serialization when the stored lists are serializable too. Accessors only store and
 * return references; nothing is computed.
 */
package com.ixvador.module_scan.bean;

import java.io.Serializable;
import java.util.List;

public class ScanSkipBean implements Serializable {

    private String mode;
    private String title;
    private String user_vip_status;
    /**
     * user_points is a String, so parse it before any arithmetic and handle null or non-numeric
     * text.
     */
    private String user_points;
    private String user_status;
    private String point_video_id;
    /**
     * Both banner lists are null until set, and the setters keep the reference, so each list is
     * shared with whoever passed it in.
     */
    private List<PointBannerBean> point_banner;
    private List<VipBannerBean> vip_banner;

    public String getMode() {
        return mode;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_vip_status() {
        return user_vip_status;
    }

    public String getUser_points() {
        return user_points;
    }

    public String getUser_status() {
        return user_status;
    }

    public String getPoint_video_id() {
        return point_video_id;
    }

    public List<PointBannerBean> getPoint_banner() {
        return point_banner;
    }

    public List<VipBannerBean> getVip_banner() {
        return vip_banner;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_vip_status(String user_vip_status) {
        this.user_vip_status = user_vip_status;
    }

    public void setUser_points(String user_points) {
        this.user_points = user_points;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public void setPoint_video_id(String point_video_id) {
        this.point_video_id = point_video_id;
    }

    public void setPoint_banner(List<PointBannerBean> point_banner) {
        this.point_banner = point_banner;
    }

    public void setVip_banner(List<VipBannerBean> vip_banner) {
        this.vip_banner = vip_banner;
    }

    public static class PointBannerBean implements Serializable {

        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Has the same id and url shape as PointBannerBean but is a distinct type, so a
     * List<PointBannerBean> cannot be passed to setVip_banner.
     */
    public static class VipBannerBean implements Serializable {

        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
