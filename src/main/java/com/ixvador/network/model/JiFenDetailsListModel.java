/*
 * Holds one entry of three String fields, intime, point and title, set and read unchanged; nothing
 * here parses them, so any parsing rests with the caller.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class JiFenDetailsListModel implements Serializable {
    private String intime;
    private String point;
    private String title;

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
