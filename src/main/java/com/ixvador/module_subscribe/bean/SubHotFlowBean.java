/*
 * Holds one user entry with identity, display fields, two totals and a subscribe flag, all as
 * plain strings behind getters and setters. No value is checked or converted, so each getter
 * returns null until its setter runs, and callers must parse the totals before doing arithmetic
 * with them.
 */
package com.ixvador.module_subscribe.bean;

public class SubHotFlowBean {

    private String userid;
    private String nickname;
    /**
     * Kept as a string, not a boolean, and this class fixes no set of allowed values, so code
     * reading it must compare against the exact text and treat null as unset.
     */
    private String is_subscribe;
    private String contributetotal;
    private String subscribetotal;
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
