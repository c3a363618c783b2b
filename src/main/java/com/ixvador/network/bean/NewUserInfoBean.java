/*
 * Gathers three lists and thirteen strings for one record. The lists hold ActivityBannerBean from
 * another package and this file's own game_banner and TasksBean types. Lists are kept by
 * reference, and every field starts null until its setter runs. The outer and nested classes
 * implement Serializable, so the whole tree can be written by Java serialization, provided
 * ActivityBannerBean is serializable as well.
 */
package com.ixvador.network.bean;

import com.ixvador.Subscribe_Module.bean.ActivityBannerBean;
import java.io.Serializable;
import java.util.List;

public class NewUserInfoBean implements Serializable {
    /**
     * Its element type lives in another package, so its fields and serializability are set there,
     * not by this class.
     */
    private List<ActivityBannerBean> activity_banner;
    /**
     * endtime is text, so comparing it with a clock needs parsing in a format this class does not
     * define.
     */
    private String endtime;
    /**
     * The field and its element class share the name game_banner. Java keeps field and type names
     * apart, so List<game_banner> resolves to the nested class, but renaming one does not rename
     * the other.
     */
    private List<game_banner> game_banner;
    /**
     * A single String, unlike the two banner lists beside it, so callers cannot iterate it as
     * entries.
     */
    private String hb_banner;
    /**
     * isbindphone, isever, isprivatesvip, issvip and isyouvip are Strings, not booleans. Tests
     * must call equals on the text, and calling equals on a null field throws
     * NullPointerException.
     */
    private String isbindphone;
    private String isever;
    private String isprivatesvip;
    private String issvip;
    private String isyouvip;
    private String logo;
    private String nickname;
    /**
     * point is text here, as in the other beans that carry it, so arithmetic needs parsing first.
     */
    private String point;
    private String subscribe_h5_url;
    /**
     * Uses this class's own TasksBean, not FuLiBean.TasksBean. The two share a simple name but
     * have different fields, so imports must pick the right one.
     */
    private List<TasksBean> tasks;
    private String uid;
    private String username;

    public List<ActivityBannerBean> getActivity_banner() {
        return activity_banner;
    }

    public void setActivity_banner(List<ActivityBannerBean> activity_banner) {
        this.activity_banner = activity_banner;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public List<game_banner> getGame_banner() {
        return game_banner;
    }

    public void setGame_banner(List<game_banner> game_banner) {
        this.game_banner = game_banner;
    }

    public String getHb_banner() {
        return hb_banner;
    }

    public void setHb_banner(String hb_banner) {
        this.hb_banner = hb_banner;
    }

    public String getIsbindphone() {
        return isbindphone;
    }

    public void setIsbindphone(String isbindphone) {
        this.isbindphone = isbindphone;
    }

    public String getIsever() {
        return isever;
    }

    public void setIsever(String isever) {
        this.isever = isever;
    }

    public String getIsprivatesvip() {
        return isprivatesvip;
    }

    public void setIsprivatesvip(String isprivatesvip) {
        this.isprivatesvip = isprivatesvip;
    }

    public String getIssvip() {
        return issvip;
    }

    public void setIssvip(String issvip) {
        this.issvip = issvip;
    }

    public String getIsyouvip() {
        return isyouvip;
    }

    public void setIsyouvip(String isyouvip) {
        this.isyouvip = isyouvip;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getSubscribe_h5_url() {
        return subscribe_h5_url;
    }

    public void setSubscribe_h5_url(String subscribe_h5_url) {
        this.subscribe_h5_url = subscribe_h5_url;
    }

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Eight fields, one list of strings and seven strings, all null until set.
     */
    public static class TasksBean implements Serializable {
        /**
         * Named avatar here, while HaveTaskBean.ListBean names its List<String> avatars, so code
         * mapping between them must copy by hand.
         */
        private List<String> avatar;
        private String custom_flag;
        private String employer_avatar;
        private String id;
        private String name;
        /**
         * new_reward and surplus_num are text, so ordering tasks by either needs parsing; as
         * strings, "100" sorts before "20".
         */
        private String new_reward;
        private String surplus_num;
        private String total_view_contributions;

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
     * A lowercase static nested class of four strings. It must stay Serializable because
     * serializing the game_banner list writes each element.
     */
    public static class game_banner implements Serializable {
        private String banner_url;
        private String h5game_url;
        /**
         * screen is kept as raw text, and nothing here restricts it to a set of values.
         */
        private String screen;
        private String title;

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
