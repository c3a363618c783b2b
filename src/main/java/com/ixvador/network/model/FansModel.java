/*
 * Describes one user entry by uid, nickname, logo, usign, fans and fstatus, all as text. It has
 * exactly the same fields as FocusModel but no shared type, so converting between the two means
 * copying each field.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class FansModel implements Serializable {
    /**
     * fans is a count stored as text; parse it before comparing, since "9" sorts after "10" as a
     * string.
     */
    private String fans;
    private String fstatus;
    private String logo;
    private String nickname;
    private String uid;
    private String usign;

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsign() {
        return usign;
    }

    public void setUsign(String usign) {
        this.usign = usign;
    }
}
