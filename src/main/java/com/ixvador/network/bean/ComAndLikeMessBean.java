package com.ixvador.network.bean;

import java.io.Serializable;

/**
 * Serializable holder for one comment or like message: comment text, in_time, logo, mtid, sname
 * and vid. Default Gson fills each field from the JSON key of the same name, leaving it null when
 * the key is absent.
 */
public class ComAndLikeMessBean implements Serializable {
    private String comment;
    /**
     * in_time is kept as the raw String from the reply. Any date handling or ordering has to parse
     * it first.
     */
    private String in_time;
    private String logo;
    private String mtid;
    private String sname;
    private String vid;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getIn_time() {
        return in_time;
    }

    public void setIn_time(String in_time) {
        this.in_time = in_time;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMtid() {
        return mtid;
    }

    public void setMtid(String mtid) {
        this.mtid = mtid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
