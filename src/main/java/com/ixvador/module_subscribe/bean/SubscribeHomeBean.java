/*
 * Models a home feed response: three top-level strings for a banner image and link, plus three
 * lists of nested types for featured users, feed items and sellers. Feed items may reference cloud
 * files and their own seller list, and can also hold a GMDrawAd object, so one list can mix
 * content entries and ad entries. Getters return the stored list references directly, and setters
 * keep the caller's list, so changes made through either side are seen by both. Any field or list
 * is null until its setter runs.
 */
package com.ixvador.module_subscribe.bean;

import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd;

import java.util.List;

public class SubscribeHomeBean {

    /**
     * active_h5_url and active_img are separate strings, and neither setter touches the other, so
     * code showing the image should not assume the link is present.
     */
    private String active_h5_url;
    private String active_img;
    private String ab_banner;
    /**
     * Each list stays null until its setter runs; a null list and an empty list are different
     * states, and the getters pass null straight through.
     */
    private List<SubscribeInfoListBean> subscribe_info;
    private List<SubscribeListBean> subscribe_list;
    private List<SubscribeSellListBean> subscribe_sell;

    public String getAb_banner() {
        return ab_banner;
    }

    public String getActive_h5_url() {
        return active_h5_url;
    }

    public String getActive_img() {
        return active_img;
    }

    public List<SubscribeInfoListBean> getSubscribe_info() {
        return subscribe_info;
    }

    public List<SubscribeListBean> getSubscribe_list() {
        return subscribe_list;
    }

    public List<SubscribeSellListBean> getSubscribe_sell() {
        return subscribe_sell;
    }

    public void setAb_banner(String ab_banner) {
        this.ab_banner = ab_banner;
    }

    public void setActive_h5_url(String active_h5_url) {
        this.active_h5_url = active_h5_url;
    }

    public void setActive_img(String active_img) {
        this.active_img = active_img;
    }

    public void setSubscribe_info(List<SubscribeInfoListBean> subscribe_info) {
        this.subscribe_info = subscribe_info;
    }

    public void setSubscribe_list(List<SubscribeListBean> subscribe_list) {
        this.subscribe_list = subscribe_list;
    }

    public void setSubscribe_sell(List<SubscribeSellListBean> subscribe_sell) {
        this.subscribe_sell = subscribe_sell;
    }

    /**
     * One feed entry; besides content fields it can carry cloud files, an ad object and a nested
     * seller list, so the code rendering it must check which of these are filled.
     */
    public static class SubscribeListBean {

        /**
         * Stored and returned by reference, so adding to the list returned by getCloudfiles
         * changes this entry.
         */
        private List<CloudFilesBean> cloudfiles;
        private String usign;
        private String userid;
        private String name;
        private String text;
        private String commonTitle;

        /**
         * A free string; no code in this class ties it to which of the other fields are filled for
         * an entry.
         */
        private String type;
        private String file_views;
        private String fshort;
        private String file_id;
        private String cover;
        /**
         * Cover size is held as two strings, so a caller needing a ratio must parse both and
         * handle null or non-numeric text first.
         */
        private String cover_width;
        private String cover_height;
        private String logo;
        /**
         * video_time and in_time are raw strings with no format enforced here, so any parsing into
         * durations or dates belongs to the caller.
         */
        private String video_time;
        private String in_time;
        private String like_num;
        private String nickname;
        private String origin_file_views;

        /**
         * Only setmGMDrawAd assigns it within this class, and the getter returns the same ad
         * instance that was set, without copying it.
         */
        private GMDrawAd mGMDrawAd;

        //资源分类
        private String sourceType;
        /**
         * sourceType and sourceIsStar are plain strings with no fixed set of values here, so
         * comparisons against them must match the exact text.
         */
        private String sourceIsStar;
        /**
         * Reuses SubscribeSellListBean, so a feed entry can carry the same seller type as the
         * top-level subscribe_sell list; the list reference is stored as given.
         */
        private List<SubscribeSellListBean> sellListBeans;

        public List<CloudFilesBean> getCloudfiles() {
            return cloudfiles;
        }

        public String getCommonTitle() {
            return commonTitle;
        }

        public String getCover() {
            return cover;
        }

        public String getCover_height() {
            return cover_height;
        }

        public String getCover_width() {
            return cover_width;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getFile_views() {
            return file_views;
        }

        public String getFshort() {
            return fshort;
        }

        public String getIn_time() {
            return in_time;
        }

        public String getLike_num() {
            return like_num;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public List<SubscribeSellListBean> getSellListBeans() {
            return sellListBeans;
        }

        public String getSourceIsStar() {
            return sourceIsStar;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsign() {
            return usign;
        }

        public String getVideo_time() {
            return video_time;
        }

        /**
         * The accessor names keep the field's m prefix, giving getmGMDrawAd and setmGMDrawAd
         * rather than getGMDrawAd, so callers must use these exact names.
         */
        public GMDrawAd getmGMDrawAd() {
            return mGMDrawAd;
        }

        public void setCloudfiles(List<CloudFilesBean> cloudfiles) {
            this.cloudfiles = cloudfiles;
        }

        public void setCommonTitle(String commonTitle) {
            this.commonTitle = commonTitle;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCover_height(String cover_height) {
            this.cover_height = cover_height;
        }

        public void setCover_width(String cover_width) {
            this.cover_width = cover_width;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public void setFile_views(String file_views) {
            this.file_views = file_views;
        }

        public void setFshort(String fshort) {
            this.fshort = fshort;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSellListBeans(List<SubscribeSellListBean> sellListBeans) {
            this.sellListBeans = sellListBeans;
        }

        public void setSourceIsStar(String sourceIsStar) {
            this.sourceIsStar = sourceIsStar;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setUsign(String usign) {
            this.usign = usign;
        }

        public void setVideo_time(String video_time) {
            this.video_time = video_time;
        }

        public void setmGMDrawAd(GMDrawAd mGMDrawAd) {
            this.mGMDrawAd = mGMDrawAd;
        }

        /**
         * Shows only file_id, userid and type, which is enough to identify an entry in logs; an
         * entry whose file_id was never set prints null there.
         */
        @Override
        public String toString() {
            return "SubscribeListBean{" +
                    "file_id='" + file_id + '\'' +
                    ", userid='" + userid + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    /**
     * A minimal user reference with only id, nickname and logo, used as the element type of
     * subscribe_info.
     */
    public static class SubscribeInfoListBean {

        private String userid;
        private String nickname;
        private String logo;

        public String getLogo() {
            return logo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserid() {
            return userid;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }

    /**
     * Has the same six fields as SubHotFlowBean, but the two types are unrelated, so a value of
     * one cannot be used where the other is expected without copying it field by field.
     */
    public static class SubscribeSellListBean {

        private String userid;
        private String contributetotal;
        private String subscribetotal;
        private String is_subscribe;
        private String nickname;
        private String logo;

        public String getContributetotal() {
            return contributetotal;
        }

        public String getIs_subscribe() {
            return is_subscribe;
        }

        public String getLogo() {
            return logo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSubscribetotal() {
            return subscribetotal;
        }

        public String getUserid() {
            return userid;
        }

        public void setContributetotal(String contributetotal) {
            this.contributetotal = contributetotal;
        }

        public void setIs_subscribe(String is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSubscribetotal(String subscribetotal) {
            this.subscribetotal = subscribetotal;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }

    /**
     * Describes one attached file with id, name, extension, size, download count and icon, all as
     * strings; size and downloads need parsing before arithmetic or sorting, since string order
     * puts "10" before "9".
     */
    public static class CloudFilesBean {

        private String file_id;
        private String file_name;
        private String ext;
        private String file_size;
        private String file_downs;
        private String ext_icon;

        public String getExt() {
            return ext;
        }

        public String getExt_icon() {
            return ext_icon;
        }

        public String getFile_downs() {
            return file_downs;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setExt_icon(String ext_icon) {
            this.ext_icon = ext_icon;
        }

        public void setFile_downs(String file_downs) {
            this.file_downs = file_downs;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }
    }
}
