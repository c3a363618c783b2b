/*
 * Carries seven query values: four strings, plus the flags, flag and pg ints. Callers fill them
 * through the setters and read them back through the getters. The class is Serializable, so an
 * instance can be written out and restored with its field values. toString prints every field for
 * logging, and nothing else in the class uses or checks the values.
 */
package com.ixvador.network.model.select;

import java.io.Serializable;

public class MessageSelect implements Serializable {
    /**
     * The int fields start at 0 until their setters run, so an unset pg reads as 0, not null.
     */
    private int flags;
    private String atype;
    private String scid;
    private String scid2;
    private String keywords;
    private int flag;
    private int pg;

    /**
     * Prints atype, scid and then flags, which differs from the declaration order. String values
     * are wrapped in single quotes, so a null atype prints as atype='null'. Ints print bare, for
     * example pg=0.
     */
    @Override
    public String toString() {
        return "MessageSelect{" +
                "atype='" + atype + '\'' +
                ", scid='" + scid + '\'' +
                ", flags=" + flags +
                ", scid2='" + scid2 + '\'' +
                ", keywords='" + keywords + '\'' +
                ", flag=" + flag +
                ", pg=" + pg +
                '}';
    }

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
