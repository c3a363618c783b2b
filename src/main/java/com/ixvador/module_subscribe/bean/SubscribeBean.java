/*
 * Describes one subscribable user with identity, profile text, totals and relation flags, all kept
 * as strings with paired getters and setters. Because equals and hashCode are not overridden, two
 * instances with identical fields are still different keys in sets and maps.
 */
package com.ixvador.module_subscribe.bean;

public class SubscribeBean {

    private String userid;
    /**
     * Held alongside userid as a separate field; the two are set independently, and nothing in
     * this class keeps them equal.
     */
    private String uid;
    private String nickname;
    private String logo;
    private String usign;
    private String contributetotal;
    private String subscribetotal;
    private String is_subscribe;
    private String fans;
    private String fstatus;

    public String getContributetotal() {
        return contributetotal;
    }

    public String getFans() {
        return fans;
    }

    public String getFstatus() {
        return fstatus;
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

    public String getUid() {
        return uid;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsign() {
        return usign;
    }

    public void setContributetotal(String contributetotal) {
        this.contributetotal = contributetotal;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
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

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsign(String usign) {
        this.usign = usign;
    }

    /**
     * Prints only uid, so log lines cannot tell apart instances that share a uid but differ in
     * name, counts or flags; an unset uid prints as null.
     */
    @Override
    public String toString() {
        return "SubscribeBean{" +
                "uid='" + uid + '\'' +
                '}';
    }
}
