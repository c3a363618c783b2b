/*
 * Holds the same seven fields as MessageSelect, four strings and three ints, each with a getter
 * and setter. It is also Serializable but does not override toString, so printing it gives
 * Object's class-name-and-hash form rather than the field values.
 */
package com.ixvador.network.model.select;

import java.io.Serializable;

public class MessageSelect01 implements Serializable {
    /**
     * The fields have no access modifier, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    int flags;
    String atype;
    String scid;
    String scid2;
    String keywords;
    int flag;
    int pg;


    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getAtype() {
        return atype;
    }

    public void setAtype(String atype) {
        this.atype = atype;
    }

    public String getScid() {
        return scid;
    }

    public void setScid(String scid) {
        this.scid = scid;
    }

    public String getScid2() {
        return scid2;
    }

    public void setScid2(String scid2) {
        this.scid2 = scid2;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getPg() {
        return pg;
    }

    public void setPg(int pg) {
        this.pg = pg;
    }
}
