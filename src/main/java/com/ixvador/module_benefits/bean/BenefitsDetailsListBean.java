/*
 * Serializable holder for four string values, intime, point, sid and title. Each has its own
 * getter and setter, with no checks or conversion, and an unset value reads as null.
 */
package com.ixvador.module_benefits.bean;

import java.io.Serializable;

public class BenefitsDetailsListBean implements Serializable {
    /**
     * intime
     * point
     * sid
     * title
     */
    private String intime;
    public String getIntime() {
        return intime;
    }
    public void setIntime(String intime) {
        this.intime = intime;
    }

    private String point;
    public String getPoint() {
        return point;
    }
    public void setPoint(String point) {
        this.point = point;
    }

    private String sid;
    public String getSid() {
        return sid;
    }
    public void setSid(String sid) {
        this.sid = sid;
    }

    private String title;
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints only sid, so a logged instance shows none of intime, point or title. A null sid
        // appears as the text null, for example BenefitsDetailsListBean{sid='null'}.
        return "BenefitsDetailsListBean{" +
                "sid='" + sid + '\'' +
                '}';
    }
}
