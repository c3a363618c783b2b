/*
 * Collects many String fields together with four structured members: the activity_banner and
 * h5game_bannerurl lists, a tasks list of nested TasksBean entries, and a single VipcouBean in
 * vipcou. Every accessor only returns or assigns its field, with no validation, defaults or
 * copying, so unset fields read null and lists are shared by reference with whoever set them. The
 * three nested classes are Serializable so that entries of tasks, vipcou and h5game_bannerurl
 * serialize along with the outer object.
 */
package com.ixvador.network.model;

import com.ixvador.Subscribe_Module.bean.ActivityBannerBean;
import java.io.Serializable;
import java.util.List;

public class NewDownLoadModel implements Serializable {
    /**
     * Element type comes from the Subscribe_Module.bean package; a populated instance serializes
     * only if ActivityBannerBean is itself serializable, which nothing in this class enforces.
     */
    private List<ActivityBannerBean> activity_banner;
    private String coupon_text;
    private String downvol;
    private String ext;
    /**
     * Its elements are the nested h5game_bannerurlBean, whose lower-case name the getter and
     * setter repeat in their signatures.
     */
    private List<h5game_bannerurlBean> h5game_bannerurl;
    private String iconInfo;
    private String id;
    private String issvip;
    private String logo;
    /**
     * msg1, msg2 and msg3 are three independent Strings rather than a list, so each is set and
     * read on its own and any of them can be null.
     */
    private String msg1;
    private String msg2;
    private String msg3;
    /**
     * Fields prefixed my sit beside unprefixed ones with similar names, such as myissvip and
     * issvip or mylogo and logo; each is stored separately and neither is filled from the other.
     */
    private String myendtime;
    private String myisever;
    private String myissvip;
    private String mylogo;
    private String mynickname;
    private String myslevel;
    private String myvipend;
    private String myvipname;
    private String name;
    private String private_unloading;
    private String report_url;
    private String sharepic;
    private String size;
    private String slevel;
    /**
     * Holds NewDownLoadModel.TasksBean, not FuLiModel.TasksBean; the two share a simple name but
     * differ in fields, so code using both must qualify them.
     */
    private List<TasksBean> tasks;
    private String uid;
    private String uname;
    private String vip_text;
    private String vip_time_text;
    /**
     * A single nested object rather than a list; it reads null until setVipcou runs, so
     * getVipcou().getBanner() needs a null check.
     */
    private VipcouBean vipcou;
    private String welcom_text;

    /**
     * Returns the stored list itself; changes made through it alter this model.
     */
    public List<ActivityBannerBean> getActivity_banner() {
        return activity_banner;
    }

    /**
     * Stores the given list without copying, so the caller's later edits show up here, and null is
     * kept as is.
     */
    public void setActivity_banner(List<ActivityBannerBean> activity_banner) {
        this.activity_banner = activity_banner;
    }

    public String getCoupon_text() {
        return coupon_text;
    }

    public void setCoupon_text(String coupon_text) {
        this.coupon_text = coupon_text;
    }

    public String getDownvol() {
        return downvol;
    }

    public void setDownvol(String downvol) {
        this.downvol = downvol;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Returns null if never set, so callers iterating the banners must check first.
     */
    public List<h5game_bannerurlBean> getH5game_bannerurl() {
        return h5game_bannerurl;
    }

    public void setH5game_bannerurl(List<h5game_bannerurlBean> h5game_bannerurl) {
        this.h5game_bannerurl = h5game_bannerurl;
    }

    public String getIconInfo() {
        return iconInfo;
    }

    public void setIconInfo(String iconInfo) {
        this.iconInfo = iconInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssvip() {
        return issvip;
    }

    public void setIssvip(String issvip) {
        this.issvip = issvip;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public String getMsg3() {
        return msg3;
    }

    public void setMsg3(String msg3) {
        this.msg3 = msg3;
    }

    public String getMyendtime() {
        return myendtime;
    }

    public void setMyendtime(String myendtime) {
        this.myendtime = myendtime;
    }

    public String getMyisever() {
        return myisever;
    }

    public void setMyisever(String myisever) {
        this.myisever = myisever;
    }

    public String getMyissvip() {
        return myissvip;
    }

    public void setMyissvip(String myissvip) {
        this.myissvip = myissvip;
    }

    public String getMylogo() {
        return mylogo;
    }

    public void setMylogo(String mylogo) {
        this.mylogo = mylogo;
    }

    public String getMynickname() {
        return mynickname;
    }

    public void setMynickname(String mynickname) {
        this.mynickname = mynickname;
    }

    public String getMyslevel() {
        return myslevel;
    }

    public void setMyslevel(String myslevel) {
        this.myslevel = myslevel;
    }

    public String getMyvipend() {
        return myvipend;
    }

    public void setMyvipend(String myvipend) {
        this.myvipend = myvipend;
    }

    public String getMyvipname() {
        return myvipname;
    }

    public void setMyvipname(String myvipname) {
        this.myvipname = myvipname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getter and setter names keep the underscore of the field name, as do the other underscore
     * fields such as report_url and vip_text.
     */
    public String getPrivate_unloading() {
        return private_unloading;
    }

    public void setPrivate_unloading(String private_unloading) {
        this.private_unloading = private_unloading;
    }

    public String getReport_url() {
        return report_url;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }

    public String getSharepic() {
        return sharepic;
    }

    public void setSharepic(String sharepic) {
        this.sharepic = sharepic;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSlevel() {
        return slevel;
    }

    public void setSlevel(String slevel) {
        this.slevel = slevel;
    }

    /**
     * Returns the live list; sorting or filtering it in place changes this model's own tasks.
     */
    public List<TasksBean> getTasks() {
        return tasks;
    }

    public void setTasks(List<TasksBean> tasks) {
        this.tasks = tasks;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getVip_text() {
        return vip_text;
    }

    public void setVip_text(String vip_text) {
        this.vip_text = vip_text;
    }

    public String getVip_time_text() {
        return vip_time_text;
    }

    public void setVip_time_text(String vip_time_text) {
        this.vip_time_text = vip_time_text;
    }

    public VipcouBean getVipcou() {
        return vipcou;
    }

    public void setVipcou(VipcouBean vipcou) {
        this.vipcou = vipcou;
    }

    public String getWelcom_text() {
        return welcom_text;
    }

    public void setWelcom_text(String welcom_text) {
        this.welcom_text = welcom_text;
    }

    /**
     * Nested tasks entry with seven String fields plus avatar, a list of Strings, all stored and
     * returned unchanged; it is Serializable so the tasks list serializes with the outer object.
     */
    public static class TasksBean implements Serializable {
        /**
         * A list, unlike employer_avatar below, which holds one String; the two are set
         * independently.
         */
        private List<String> avatar;
        private String custom_flag;
        private String employer_avatar;
        private String id;
        private String name;
        /**
         * new_reward, surplus_num and total_view_contributions are Strings; nothing here parses or
         * checks them, so any arithmetic must parse them and handle null first.
         */
        private String new_reward;
        private String surplus_num;
        private String total_view_contributions;

        /**
         * Returns the stored list, not a copy, and null when setAvatar was never called.
         */
        public List<String> getAvatar() {
            return avatar;
        }

        public void setAvatar(List<String> avatar) {
            this.avatar = avatar;
        }

        public String getCustom_flag() {
            return custom_flag;
        }

        public void setCustom_flag(String custom_flag) {
            this.custom_flag = custom_flag;
        }

        public String getEmployer_avatar() {
            return employer_avatar;
        }

        public void setEmployer_avatar(String employer_avatar) {
            this.employer_avatar = employer_avatar;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNew_reward() {
            return new_reward;
        }

        public void setNew_reward(String new_reward) {
            this.new_reward = new_reward;
        }

        public String getSurplus_num() {
            return surplus_num;
        }

        public void setSurplus_num(String surplus_num) {
            this.surplus_num = surplus_num;
        }

        public String getTotal_view_contributions() {
            return total_view_contributions;
        }

        public void setTotal_view_contributions(String total_view_contributions) {
            this.total_view_contributions = total_view_contributions;
        }
    }

    /**
     * Two String fields, banner and id, held as one object by the vipcou field.
     */
    public static class VipcouBean implements Serializable {
        private String banner;
        private String id;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Class name starts lower-case and contains an underscore; Java allows this, and every
     * reference, including the outer field and its accessors, spells it exactly so.
     */
    public static class h5game_bannerurlBean implements Serializable {
        private String banner_url;
        private String desc;
        private String h5game_url;
        /**
         * A String like the other fields; no value set here is checked or restricted.
         */
        private String screen;
        private String title;

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getH5game_url() {
            return h5game_url;
        }

        /**
         * Stored as given; no URL format check is made.
         */
        public void setH5game_url(String h5game_url) {
            this.h5game_url = h5game_url;
        }

        public String getScreen() {
            return screen;
        }

        public void setScreen(String screen) {
            this.screen = screen;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
