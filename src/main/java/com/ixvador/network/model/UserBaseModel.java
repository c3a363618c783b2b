/*
 * Serializable holder of four String values, logo, nickname, usign and wall, each stored and
 * returned unchanged by its own getter and setter with no checks, so any of them stays null until
 * set and may be empty.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class UserBaseModel implements Serializable {
    private String logo;
    private String nickname;
    private String usign;
    private String wall;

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
