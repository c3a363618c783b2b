/*
 * Carries a title, several status and point values as strings, and two lists of id and url items.
 * Implementing Serializable lets the whole object, including both lists, go through Java
 * serialization, provided each list implementation is serializable too.
 */
package com.ixvador.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field makes earlier serialized copies fail to deserialize with
 * InvalidClassException.
 */
public class ScanSkipBean implements Serializable {

    private String title;
    /**
     * The codes are stored as text, so checks must compare strings such as "2", not ints.
     */
    private String user_status;//1-未集卡，2-可合成，3-已合成
    private String point_video_id;
    private String user_points;
    private String user_vip_status;
    /**
     * Lists are held by reference and the getter returns that same list, so changes a caller makes
     * to it show through this object. A list that was never set stays null, not empty.
     */
    private List<PointBannerBean> point_banner;
    private List<VipBannerBean> vip_banner;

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
     * Both nested classes are static, so they can be created and serialized without an outer
     * ScanSkipBean. They must be Serializable themselves, or serializing a non-empty list of them
     * throws NotSerializableException.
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

    /**
     * Has the same two fields as PointBannerBean but is a separate type, so a list of one cannot
     * be passed where a list of the other is expected.
     */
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
