/*
 * Holds one flat record of eight String fields, all null until set and stored unchecked. Apart
 * from id, every field here also exists on TuiGYDetailsModel1.TaskBean, though the two classes are
 * unrelated types.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class TuiGyListModel implements Serializable {
    private String id;
    private String logo;
    private String nickname;
    /**
     * Stored as text rather than a number, so Integer.parseInt on it throws NumberFormatException
     * when it is null or non-numeric.
     */
    private String remain;
    /**
     * Also a String, with no format check.
     */
    private String retime;
    private String tget;
    private String title;
    private String tstatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getRetime() {
        return retime;
    }

    public void setRetime(String retime) {
        this.retime = retime;
    }

    public String getTget() {
        return tget;
    }

    public void setTget(String tget) {
        this.tget = tget;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTstatus() {
        return tstatus;
    }

    public void setTstatus(String tstatus) {
        this.tstatus = tstatus;
    }
}
