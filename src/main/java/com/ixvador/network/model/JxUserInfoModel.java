/*
 * Holds ten String fields, each exposed through a getter that returns it as stored and a setter
 * that assigns it with no check, so unset fields read null.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class JxUserInfoModel implements Serializable {
    /**
     * fans and follow are Strings; nothing here converts them, so any arithmetic needs the caller
     * to parse them and handle null first.
     */
    private String fans;
    private String follow;
    /**
     * fstatus and isself are Strings as well, so any test on them compares text and must allow for
     * null.
     */
    private String fstatus;
    private String isself;
    private String logo;
    /**
     * fans, fstatus, isself and nickname also appear in JxDetailsModel, but the two classes share
     * no code; a value set on one is not seen by the other.
     */
    private String nickname;
    private String ocol;
    private String sharepic;
    private String usign;
    private String wall;

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public String getIsself() {
        return isself;
    }

    public void setIsself(String isself) {
        this.isself = isself;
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

    public String getOcol() {
        return ocol;
    }

    public void setOcol(String ocol) {
        this.ocol = ocol;
    }

    public String getSharepic() {
        return sharepic;
    }

    public void setSharepic(String sharepic) {
        this.sharepic = sharepic;
    }

    public String getUsign() {
        return usign;
    }

    public void setUsign(String usign) {
        this.usign = usign;
    }

    public String getWall() {
        return wall;
    }

    public void setWall(String wall) {
        this.wall = wall;
    }
}
