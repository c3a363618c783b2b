/*
 * Holds one flat record of ten fields, nine Strings plus the imgs String list. It matches
 * TuiGYDetailsModel1.AnsBean field for field but is a separate top-level class. Values are stored
 * unchecked and stay null until set.
 */
package com.ixvador.network.model;

import java.io.Serializable;
import java.util.List;

public class TuiGYMoreListModel implements Serializable {
    private String comment;
    private String desc;
    private String id;
    /**
     * The only non-String field. It is held and returned by reference, and it must be a
     * Serializable List for this object to serialize.
     */
    private List<String> imgs;
    private String intime;
    private String iscomp;
    private String isdesc;
    private String logo;
    private String nickname;
    private String tstatus;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Callers that add to the returned list change this object, and a null result means setImgs
     * was never called or was passed null.
     */
    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getIscomp() {
        return iscomp;
    }

    public void setIscomp(String iscomp) {
        this.iscomp = iscomp;
    }

    public String getIsdesc() {
        return isdesc;
    }

    public void setIsdesc(String isdesc) {
        this.isdesc = isdesc;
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

    public String getTstatus() {
        return tstatus;
    }

    public void setTstatus(String tstatus) {
        this.tstatus = tstatus;
    }
}
