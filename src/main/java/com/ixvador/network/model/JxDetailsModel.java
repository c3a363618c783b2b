/*
 * Gathers one item's detail data into twenty String fields plus two lists: bsfiles, whose elements
 * are the nested BsfilesBean with id, img, name and tag, and imgs, a list of plain Strings. Each
 * getter returns the stored field and each setter replaces it, with no validation, defaulting or
 * copying, so any field not set stays null. The pair st1 and st2 uses the same names and type as
 * JXLikeModel, but nothing here links the two classes; values move between them only through the
 * caller.
 */
package com.ixvador.network.model;

import java.io.Serializable;
import java.util.List;

public class JxDetailsModel implements Serializable {
    /**
     * Holds BsfilesBean entries, which are Serializable, so a populated list serializes with the
     * outer object.
     */
    private List<BsfilesBean> bsfiles;
    private String cover;
    private String ext;
    private String face;
    private String fans;
    private String flcoll;
    private String fldown;
    private String flview;
    private String fstatus;
    private String id;
    /**
     * Plain Strings rather than bean objects; getImgs returns this same list, not a copy.
     */
    private List<String> imgs;
    /**
     * iscol and isself are Strings, so any test on them compares text and must allow for null.
     */
    private String iscol;
    private String isself;
    private String name;
    private String nickname;
    private String ptype;
    private String size;
    private String st1;
    private String st2;
    private String time;
    private String uid;
    private String vhtml;

    /**
     * Returns the stored list, or null when setBsfiles was never called, so callers iterating it
     * need a null check first.
     */
    public List<BsfilesBean> getBsfiles() {
        return bsfiles;
    }

    public void setBsfiles(List<BsfilesBean> bsfiles) {
        this.bsfiles = bsfiles;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFlcoll() {
        return flcoll;
    }

    public void setFlcoll(String flcoll) {
        this.flcoll = flcoll;
    }

    public String getFldown() {
        return fldown;
    }

    public void setFldown(String fldown) {
        this.fldown = fldown;
    }

    public String getFlview() {
        return flview;
    }

    public void setFlview(String flview) {
        this.flview = flview;
    }

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getImgs() {
        return imgs;
    }

    /**
     * Keeps the given list reference; edits the caller makes afterwards show through getImgs.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getIscol() {
        return iscol;
    }

    public void setIscol(String iscol) {
        this.iscol = iscol;
    }

    public String getIsself() {
        return isself;
    }

    public void setIsself(String isself) {
        this.isself = isself;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSt1() {
        return st1;
    }

    public void setSt1(String st1) {
        this.st1 = st1;
    }

    public String getSt2() {
        return st2;
    }

    public void setSt2(String st2) {
        this.st2 = st2;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVhtml() {
        return vhtml;
    }

    /**
     * Stored as given; nothing here escapes or checks the text.
     */
    public void setVhtml(String vhtml) {
        this.vhtml = vhtml;
    }

    /**
     * Same four fields as JxChangeModel and the nested beans of JXHome02Model, but declared again
     * here, so none of those types can stand in for it.
     */
    public static class BsfilesBean implements Serializable {
        private String id;
        private String img;
        private String name;
        private String tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
