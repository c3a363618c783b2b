/*
 * Holds six strings about one user (userid, nickname, logo, usign, fstatus and fans) with get/set
 * pairs and a toString for logging.
 */
package com.ixvador.network.bean;

/**
 * 关注博主信息
 */

public class SubHotBean {

    private String userid;
    private String nickname;
    private String logo;
    private String usign;
    private String fstatus;
    /**
     * fans is a String, so sorting by it compares text: "9" sorts after "10" unless the caller
     * parses it.
     */
    private String fans;

    /**
     * Prints every field in declaration order, each in single quotes. An unset field shows as
     * 'null', and a nickname or usign containing a quote is printed unescaped.
     */
    @Override
    public String toString() {
        return "SubHotBean{" +
                "userid='" + userid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", logo='" + logo + '\'' +
                ", usign='" + usign + '\'' +
                ", fstatus='" + fstatus + '\'' +
                ", fans='" + fans + '\'' +
                '}';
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

    public String getUsign() {
        return usign;
    }

    public void setUsign(String usign) {
        this.usign = usign;
    }

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }
}
