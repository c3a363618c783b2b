/*
 * Holds twenty-nine string fields, such as userid, username and nickname, each read and written
 * through a getter and setter that store values as given, with no parsing, defaults or checks. A
 * value that was never set reads back as null. toString builds a one-line summary for logging that
 * covers most fields but not all of them. Unlike several other beans in this package, the class is
 * not Serializable, so it cannot go through Java serialization as it stands.
 */
package com.ixvador.network.bean;

public class JMUserInfoBean {

    /**
     * Every field is a String, including those named like flags, sizes and end times, so any
     * numeric or boolean reading is left to the code that uses the bean.
     */
    private String userid;
    private String username;
    private String logo;
    private String svipid;
    /**
     * issvip, isprivatesvip, ismaxsvip and isyouvip are separate strings, each set on its own;
     * nothing here derives one from another.
     */
    private String issvip;
    private String endtime;
    private String slevel;
    private String islan;
    private String bindphone;
    private String user_status;
    private String isprivatesvip;
    private String private_endtime;
    private String ismaxsvip;
    private String max_endtime;
    /**
     * user_max_size, user_use_size and user_surplus_size are three independent strings, and
     * nothing here keeps them consistent with each other.
     */
    private String user_max_size;
    private String user_use_size;
    private String user_surplus_size;
    private String iconInfo;
    /**
     * msg1 to msg3 are separate fields with their own accessors, not a list, so adding a fourth
     * needs a new field, new accessors and a toString entry.
     */
    private String msg1;
    private String msg2;
    private String msg3;
    private String user_open_subscribe;
    private String day_down_total;
    private String isyouvip;
    private String is_today_first_share;
    private String protag; // 推广标签
    private String pro_switch; // 推广开关
    private String nickname; // 昵称


    public String getIsever() {
        return isever;
    }

    public void setIsever(String isever) {
        this.isever = isever;
    }

    /**
     * isever is declared after its own accessors; Java allows this because a field's position in
     * the class does not limit access from methods.
     */
    private String isever;

    public String getPro_switch() {
        return pro_switch;
    }

    public void setPro_switch(String pro_switch) {
        this.pro_switch = pro_switch;
    }

    public String getProtag() {
        return protag;
    }

    public void setProtag(String protag) {
        this.protag = protag;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * The summary is labelled UserInfoBean, not the class name, and includes neither nickname nor
     * isever even though both have accessors, so values set through setNickname or setIsever never
     * show in it.
     */
    @Override
    public String toString() {
        // Fields are printed in declaration order from userid through pro_switch, each quoted, and
        // a null value prints as the text null through string concatenation.
        return "UserInfoBean{" +
                "userid='" + userid + '\'' +
                ", username='" + username + '\'' +
                ", logo='" + logo + '\'' +
                ", svipid='" + svipid + '\'' +
                ", issvip='" + issvip + '\'' +
                ", endtime='" + endtime + '\'' +
                ", slevel='" + slevel + '\'' +
                ", islan='" + islan + '\'' +
                ", bindphone='" + bindphone + '\'' +
                ", user_status='" + user_status + '\'' +
                ", isprivatesvip='" + isprivatesvip + '\'' +
                ", private_endtime='" + private_endtime + '\'' +
                ", ismaxsvip='" + ismaxsvip + '\'' +
                ", max_endtime='" + max_endtime + '\'' +
                ", user_max_size='" + user_max_size + '\'' +
                ", user_use_size='" + user_use_size + '\'' +
                ", user_surplus_size='" + user_surplus_size + '\'' +
                ", iconInfo='" + iconInfo + '\'' +
                ", msg1='" + msg1 + '\'' +
                ", msg2='" + msg2 + '\'' +
                ", msg3='" + msg3 + '\'' +
                ", user_open_subscribe='" + user_open_subscribe + '\'' +
                ", day_down_total='" + day_down_total + '\'' +
                ", isyouvip='" + isyouvip + '\'' +
                ", is_today_first_share='" + is_today_first_share + '\'' +
                ", protag='" + protag + '\'' +
                ", pro_switch='" + pro_switch + '\'' +
                '}';
    }

    /**
     * From here on the accessors follow no field order; each pair reads or writes exactly one
     * field and has no side effects.
     */
    public String getDay_down_total() {
        return day_down_total;
    }

    public void setDay_down_total(String day_down_total) {
        this.day_down_total = day_down_total;
    }

    public String getIsyouvip() {
        return isyouvip;
    }

    public void setIsyouvip(String isyouvip) {
        this.isyouvip = isyouvip;
    }

    public String getIs_today_first_share() {
        return is_today_first_share;
    }

    public void setIs_today_first_share(String is_today_first_share) {
        this.is_today_first_share = is_today_first_share;
    }

    public String getUser_open_subscribe() {
        return user_open_subscribe;
    }

    public void setUser_open_subscribe(String user_open_subscribe) {
        this.user_open_subscribe = user_open_subscribe;
    }

    public String getBindphone() {
        return bindphone;
    }

    public void setBindphone(String bindphone) {
        this.bindphone = bindphone;
    }

    /**
     * getUserid returns whatever was last set, or null; nothing here guarantees that an id is
     * present before the bean is used.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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

    /**
     * The size getters return raw text, so arithmetic on them needs parsing that handles null or
     * non-numeric values.
     */
    public String getUser_surplus_size() {
        return user_surplus_size;
    }

    public void setUser_surplus_size(String user_surplus_size) {
        this.user_surplus_size = user_surplus_size;
    }

    public String getUser_max_size() {
        return user_max_size;
    }

    public void setUser_max_size(String user_max_size) {
        this.user_max_size = user_max_size;
    }

    public String getUser_use_size() {
        return user_use_size;
    }

    public void setUser_use_size(String user_use_size) {
        this.user_use_size = user_use_size;
    }

    public String getIsprivatesvip() {
        return isprivatesvip;
    }

    public void setIsprivatesvip(String isprivatesvip) {
        this.isprivatesvip = isprivatesvip;
    }

    /**
     * private_endtime and max_endtime are separate from endtime, and setting one leaves the others
     * unchanged.
     */
    public String getPrivate_endtime() {
        return private_endtime;
    }

    public void setPrivate_endtime(String private_endtime) {
        this.private_endtime = private_endtime;
    }

    public String getIsmaxsvip() {
        return ismaxsvip;
    }

    public void setIsmaxsvip(String ismaxsvip) {
        this.ismaxsvip = ismaxsvip;
    }

    public String getMax_endtime() {
        return max_endtime;
    }

    public void setMax_endtime(String max_endtime) {
        this.max_endtime = max_endtime;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getIslan() {
        return islan;
    }

    public void setIslan(String islan) {
        this.islan = islan;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSvipid() {
        return svipid;
    }

    public void setSvipid(String svipid) {
        this.svipid = svipid;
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

}
