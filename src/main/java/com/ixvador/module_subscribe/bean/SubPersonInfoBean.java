/*
 * Carries one person's profile: display name, images, signature, follower counts, relation flags
 * and sharing data, each a string set and read through accessors. Nothing validates or converts,
 * so an unset field reads as null, and counts such as fans and follow need parsing before any
 * arithmetic or comparison.
 */
package com.ixvador.module_subscribe.bean;

public class SubPersonInfoBean {

    private String ocol;
    private String logo;
    private String wall;
    private String nickname;
    private String fstatus;
    /**
     * Like fstatus, stored as raw text; this class gives its values no meaning and offers no
     * boolean view, so callers compare exact strings.
     */
    private String isself;
    private String fans;
    private String follow;
    /**
     * shareUrl and sharepic are independent fields, and setting one leaves the other untouched, so
     * a share action may find either one null.
     */
    private String shareUrl;
    private String sharepic;
    private String usign;

    public String getFans() {
        return fans;
    }

    public String getFollow() {
        return follow;
    }

    public String getFstatus() {
        return fstatus;
    }

    public String getIsself() {
        return isself;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOcol() {
        return ocol;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSharepic() {
        return sharepic;
    }

    public String getUsign() {
        return usign;
    }

    public String getWall() {
        return wall;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public void setIsself(String isself) {
        this.isself = isself;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOcol(String ocol) {
        this.ocol = ocol;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSharepic(String sharepic) {
        this.sharepic = sharepic;
    }

    public void setUsign(String usign) {
        this.usign = usign;
    }

    public void setWall(String wall) {
        this.wall = wall;
    }
}
