/*
 * Holds a set of values as a mutable bean made of String fields, three lists and one nested
 * VipcouBean. Every getter returns its field unchanged and every setter assigns it with no
 * validation, conversion or copying. The static nested classes VipcouBean, h5game_bannerurlBean
 * and TasksBean follow the same pattern and are reached through the outer bean's vipcou and list
 * fields. No accessor depends on another having been called first. A field read before anything
 * sets it yields null, except downvol, report_url and link, which start as the empty string.
 */
package com.ixvador.network.bean;

import com.ixvador.Subscribe_Module.bean.ActivityBannerBean;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization writes every non-transient field, including nested beans, the list
 * objects and their elements. Each object reached, including ActivityBannerBean elements, must be
 * Serializable, or writing throws NotSerializableException. No serialVersionUID is declared, so
 * the runtime derives one from the class structure. Adding, removing or renaming members changes
 * it, and copies serialized before the change no longer read back.
 */
public class NewDownLoadBean implements Serializable {
    /**
     * Every scalar field here and in the nested classes is a String. Any parsing into numbers or
     * booleans is left to callers, which must cope with null and with text that does not parse.
     */
    private String day_down_total;
    /**
     * Starts as "", so getDownvol returns an empty string rather than null when nothing has set
     * it. Calling setDownvol(null) still replaces that default with null.
     */
    private String downvol = "";
    /**
     * Gets the same empty-string default as downvol, so an unset report_url reads as "" and not
     * null.
     */
    private String report_url = "";//举报地址
    /**
     * The outer id is separate from the id fields of VipcouBean, h5game_bannerurlBean and
     * TasksBean. Setting one never changes the others.
     */
    private String id;
    private String name;
    private String size;
    private String ext;
    private String uid;
    private String uname;
    private String logo;
    private String iconInfo;
    /**
     * link also defaults to "", so string methods such as isEmpty() on getLink() are safe until a
     * caller explicitly stores null.
     */
    private String link = "";
    private String ismaxvip;
    private String issvip;
    private String endtime;


    private String isprovip;
    private String isyouvip;
    private String isfmyvip;
    private String slevel;
    private String isever;


    /**
     * msg1, msg2 and msg3 are three independent fields rather than an array or list. Adding
     * another message means adding a new field and its accessor pair.
     */
    private String msg1;
    private String msg2;
    private String msg3;

    private String private_unloading;
    private String welcom_text;

    private String vip_text;
    private String vip_time_text;
    private String coupon_text;

    private String mylogo;
    private String mynickname;


    private String myvipname;
    private String myvipend;

    private String hb_banner;

    /**
     * The my-prefixed fields mirror isever, issvip, endtime and slevel by name, but each pair is
     * separate storage. Nothing in this class copies or keeps them in step.
     */
    private String myisever;
    private String myissvip;
    private String myendtime;
    private String myslevel;


    private String sharepic;


    /**
     * All three list fields start as null, not as empty lists, so code iterating them must check
     * for null first.
     */
    private List<TasksBean> tasks;
    private List<ActivityBannerBean> activity_banner;
    private List<h5game_bannerurlBean> h5game_bannerurl;

    /**
     * Stays null until setVipcou is called, so chaining getVipcou().getBanner() on a bean where
     * vipcou was never assigned throws NullPointerException.
     */
    private VipcouBean vipcou;

    /**
     * Static nested class, so instances need no enclosing NewDownLoadBean and can be created or
     * serialized on their own. banner and banner2 are separate fields with no fallback from one to
     * the other.
     */
    public static class VipcouBean implements Serializable {
        private String banner;
        private String banner2;
        private String id;
        private String title;

        public String getBanner2() {
            return banner2;
        }

        public void setBanner2(String banner2) {
            this.banner2 = banner2;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }
    }

    public String getHb_banner() {
        return hb_banner;
    }

    public void setHb_banner(String hb_banner) {
        this.hb_banner = hb_banner;
    }


    public String getIsfmyvip() {
        return isfmyvip;
    }

    public void setIsfmyvip(String isfmyvip) {
        this.isfmyvip = isfmyvip;
    }


    public String getIsyouvip() {
        return isyouvip;
    }

    public void setIsyouvip(String isyouvip) {
        this.isyouvip = isyouvip;
    }

    public String getIsprovip() {
        return isprovip;
    }

    public void setIsprovip(String isprovip) {
        this.isprovip = isprovip;
    }

    public String getIsmaxvip() {
        return ismaxvip;
    }

    public void setIsmaxvip(String ismaxvip) {
        this.ismaxvip = ismaxvip;
    }


    public String getDay_down_total() {
        return day_down_total;
    }

    public void setDay_down_total(String day_down_total) {
        this.day_down_total = day_down_total;
    }

    /**
     * Returns the stored list itself, not a copy. A caller that adds or removes elements changes
     * what this bean holds and what every other holder of that list sees.
     */
    public List<ActivityBannerBean> getActivity_banner() {
        return activity_banner;
    }

    /**
     * Keeps the given reference as is. Later changes to the caller's list show through this bean,
     * and passing null resets the field to its initial state.
     */
    public void setActivity_banner(List<ActivityBannerBean> activity_banner) {
        this.activity_banner = activity_banner;
    }

    public String getIconInfo() {
        return iconInfo;
    }

    public void setIconInfo(String iconInfo) {
        this.iconInfo = iconInfo;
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

    public String getPrivate_unloading() {
        return private_unloading;
    }

    public void setPrivate_unloading(String private_unloading) {
        this.private_unloading = private_unloading;
    }

    public String getWelcom_text() {
        return welcom_text;
    }

    public void setWelcom_text(String welcom_text) {
        this.welcom_text = welcom_text;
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

    public String getCoupon_text() {
        return coupon_text;
    }

    public void setCoupon_text(String coupon_text) {
        this.coupon_text = coupon_text;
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

    public String getMyvipname() {
        return myvipname;
    }

    public void setMyvipname(String myvipname) {
        this.myvipname = myvipname;
    }

    public String getMyvipend() {
        return myvipend;
    }

    public void setMyvipend(String myvipend) {
        this.myvipend = myvipend;
    }

    /**
     * May return null. See the note on the vipcou field.
     */
    public VipcouBean getVipcou() {
        return vipcou;
    }

    public void setVipcou(VipcouBean vipcou) {
        this.vipcou = vipcou;
    }

    /**
     * Returns "" when unset. This differs from most getters here, which return null in that case.
     */
    public String getReport_url() {
        return report_url;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }


    /**
     * Like the other list getters, returns the live list, or null if nothing has been assigned.
     */
    public List<h5game_bannerurlBean> getH5game_bannerurl() {
        return h5game_bannerurl;
    }

    /**
     * Stores the reference without copying, so the list must not be changed by another owner
     * unless that change is meant to show up here.
     */
    public void setH5game_bannerurl(List<h5game_bannerurlBean> h5game_bannerurl) {
        this.h5game_bannerurl = h5game_bannerurl;
    }

    /**
     * Returns "" only while no setter call has replaced the initial value. After setDownvol(null)
     * it returns null like any other field.
     */
    public String getDownvol() {
        return downvol;
    }

    public void setDownvol(String downvol) {
        this.downvol = downvol;
    }

    /**
     * Returns only the outer bean's id. Nested beans in tasks, h5game_bannerurl and vipcou keep
     * their own.
     */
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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIssvip() {
        return issvip;
    }

    public void setIssvip(String issvip) {
        this.issvip = issvip;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getSlevel() {
        return slevel;
    }

    public void setSlevel(String slevel) {
        this.slevel = slevel;
    }

    /**
     * Returns the live tasks list or null. Sorting or filtering it in place changes the bean's
     * contents.
     */
    public List<TasksBean> getTasks() {
        return tasks;
    }

    /**
     * Stores the reference as given. A null argument leaves getTasks returning null.
     */
    public void setTasks(List<TasksBean> tasks) {
        this.tasks = tasks;
    }

    public String getIsever() {
        return isever;
    }

    public void setIsever(String isever) {
        this.isever = isever;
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

    public String getMyendtime() {
        return myendtime;
    }

    public void setMyendtime(String myendtime) {
        this.myendtime = myendtime;
    }

    public String getMyslevel() {
        return myslevel;
    }

    public void setMyslevel(String myslevel) {
        this.myslevel = myslevel;
    }

    public String getSharepic() {
        return sharepic;
    }

    public void setSharepic(String sharepic) {
        this.sharepic = sharepic;
    }

    /**
     * Returns "" when link has not been set, or the last value passed to setLink, including null.
     */
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }


    /**
     * A holder with six String fields, all null until set. Its lower-case name appears in the
     * outer field's generic type and accessor signatures, so renaming the class means updating
     * those declarations too.
     */
    public static class h5game_bannerurlBean implements Serializable {
        private String banner_url;
        private String desc;
        private String h5game_url;
        private String id;
        private String title;
        private String screen;

        public String getScreen() {
            return screen;
        }

        public void setScreen(String screen) {
            this.screen = screen;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public String getH5game_url() {
            return h5game_url;
        }

        public void setH5game_url(String h5game_url) {
            this.h5game_url = h5game_url;
        }
    }

    /**
     * A holder of eighteen String fields and one List of strings, none with a default value. The
     * pairs wprice and new_wprice, and reward and new_reward, are stored independently. No method
     * here derives one from the other.
     */
    public static class TasksBean implements Serializable {
        private String balance;
        /**
         * This uid belongs to the task entry and is independent of the outer bean's uid field.
         */
        private String uid;
        private String name;
        private String wprice;
        private String tstatus;
        private String in_time;
        private String total_contributions;
        private String mnum;
        private String qlf;
        private String id;
        private String new_wprice;
        private String employer_avatar;
        private String reward;
        private String total_view_contributions;
        /**
         * Unlike employer_avatar, which is a single String, avatar holds a list of strings and
         * starts as null.
         */
        private List<String> avatar;
        private String custom_value;
        private String custom_flag;
        private String new_reward;
        private String surplus_num;

        public String getNew_reward() {
            return new_reward;
        }

        public void setNew_reward(String new_reward) {
            this.new_reward = new_reward;
        }

        public String getCustom_flag() {
            return custom_flag;
        }

        public void setCustom_flag(String custom_flag) {
            this.custom_flag = custom_flag;
        }

        public String getTotal_view_contributions() {
            return total_view_contributions;
        }

        public void setTotal_view_contributions(String total_view_contributions) {
            this.total_view_contributions = total_view_contributions;
        }

        public String getCustom_value() {
            return custom_value;
        }

        public void setCustom_value(String custom_value) {
            this.custom_value = custom_value;
        }

        /**
         * Returns the stored list directly. Callers must check for null and should not expect a
         * defensive copy.
         */
        public List<String> getAvatar() {
            return avatar;
        }

        /**
         * Assigns the reference as given, so the task and the caller share one list afterwards.
         */
        public void setAvatar(List<String> avatar) {
            this.avatar = avatar;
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

        public String getTotal_contributions() {
            return total_contributions;
        }

        public void setTotal_contributions(String total_contributions) {
            this.total_contributions = total_contributions;
        }

        public String getMnum() {
            return mnum;
        }

        public void setMnum(String mnum) {
            this.mnum = mnum;
        }

        public String getQlf() {
            return qlf;
        }

        public void setQlf(String qlf) {
            this.qlf = qlf;
        }

        public String getWprice() {
            return wprice;
        }

        public void setWprice(String wprice) {
            this.wprice = wprice;
        }

        public String getTstatus() {
            return tstatus;
        }

        public void setTstatus(String tstatus) {
            this.tstatus = tstatus;
        }

        public String getIn_time() {
            return in_time;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        /**
         * Returns the raw string, or null if unset. Any arithmetic on it needs parsing by the
         * caller.
         */
        public String getSurplus_num() {
            return surplus_num;
        }

        public void setSurplus_num(String surplus_num) {
            this.surplus_num = surplus_num;
        }

        public String getNew_wprice() {
            return new_wprice;
        }

        public void setNew_wprice(String new_wprice) {
            this.new_wprice = new_wprice;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        /**
         * Returns the single employer_avatar string. It is unrelated to the avatar list, and
         * setting one does not affect the other.
         */
        public String getEmployer_avatar() {
            return employer_avatar;
        }

        public void setEmployer_avatar(String employer_avatar) {
            this.employer_avatar = employer_avatar;
        }
    }
}
