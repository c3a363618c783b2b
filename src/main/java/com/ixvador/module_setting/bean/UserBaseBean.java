/*
 * Mutable holder of four profile strings with getters and setters; unlike UpAppBean it does not
 * implement Serializable.
 */
package com.ixvador.module_setting.bean;

public class UserBaseBean {
    private String logo;
    private String nickname;
    private String usign;
    private String wall;

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsign() {
        return usign;
    }

    public String getWall() {
        return wall;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUsign(String usign) {
        this.usign = usign;
    }

    public void setWall(String wall) {
        this.wall = wall;
    }
}
