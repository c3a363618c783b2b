/*
 * Holds seven string values as one serializable record. It repeats five of FocusBean's fields,
 * adds isself and sharepic, and lacks uid. The two classes share no supertype, so converting
 * between them means copying field by field.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class JxUserInfoBean implements Serializable {
    private String fans;
    private String fstatus;
    /**
     * A String, not a boolean, so any check against a value must use equals rather than ==.
     */
    private String isself;
    private String logo;
    private String nickname;
    private String sharepic;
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
}
