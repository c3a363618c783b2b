/*
 * Holds the detail record for one post as a flat set of String fields plus four lists: strings in
 * imgs, BsfilesBean rows in bsfiles, Cloudfiles rows in cloudfiles and TagTitle entries in
 * tag_title. It extends JieMiBaseBean and implements Serializable, and both nested row classes are
 * static and Serializable too, so bsfiles and cloudfiles can be written out along with the outer
 * object. No field has an initializer, so every value, lists included, is null until its setter
 * runs. The accessors only store and return references, with no validation or conversion.
 */
package com.ixvador.module_subscribe.bean;

import com.ixvador.base.JieMiBaseBean;

import java.io.Serializable;
import java.util.List;

public class PostDetailsBean extends JieMiBaseBean implements Serializable {

    /**
     * Every scalar field is a String, so any numeric use of one needs parsing that copes with null
     * or non-numeric text.
     */
    private String id;
    private String ptype;
    private String name;
    private String fshort;
    private String extension;
    private String size;
    private String fldown;
    private String flview;
    private String flcoll;
    private String time;
    private String cover;
    private String basesize;
    private String face;
    private String username;
    private String nickname;
    private String isself;
    private String uid;
    private String fans;
    private String fstatus;
    private String link;
    private String ext;
    private String st1;
    private String st2;
    private String vhtml;
    private String iscol;
    private String private_unloading;
    private String iconInfo;
    private String msg1;
    private String msg2;
    private String msg3;
    private String comment_num;
    private String is_fm_up;
    private String full_name;
    private String ext_icon;
    /**
     * The list fields keep whatever instance is passed to their setter, and the getters return
     * that same reference, so changes made through a getter's result show up in this bean.
     */
    private List<String> imgs;
    private List<BsfilesBean> bsfiles;
    private List<Cloudfiles> cloudfiles;
    /**
     * TagTitle is not nested here; for Java serialization of this bean to succeed with a non-null
     * tag_title, the list and each of its elements must be serializable as well.
     */
    private List<TagTitle> tag_title;
    private String ad_banner;

    public List<TagTitle> getTag_title() {
        return tag_title;
    }

    public void setTag_title(List<TagTitle> tag_title) {
        this.tag_title = tag_title;
    }

    public String getAd_banner() {
        return ad_banner;
    }

    public void setAd_banner(String ad_banner) {
        this.ad_banner = ad_banner;
    }

    public String getId() {
        return id;
    }

    public String getPtype() {
        return ptype;
    }

    public String getName() {
        return name;
    }

    public String getFshort() {
        return fshort;
    }

    public String getExtension() {
        return extension;
    }

    public String getSize() {
        return size;
    }

    public String getFldown() {
        return fldown;
    }

    public String getFlview() {
        return flview;
    }

    public String getFlcoll() {
        return flcoll;
    }

    public String getTime() {
        return time;
    }

    public String getCover() {
        return cover;
    }

    public String getBasesize() {
        return basesize;
    }

    public String getFace() {
        return face;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIsself() {
        return isself;
    }

    public String getUid() {
        return uid;
    }

    public String getFans() {
        return fans;
    }

    public String getFstatus() {
        return fstatus;
    }

    public String getLink() {
        return link;
    }

    public String getExt() {
        return ext;
    }

    public String getSt1() {
        return st1;
    }

    public String getSt2() {
        return st2;
    }

    public String getVhtml() {
        return vhtml;
    }

    public String getIscol() {
        return iscol;
    }

    public String getPrivate_unloading() {
        return private_unloading;
    }

    public String getIconInfo() {
        return iconInfo;
    }

    public String getMsg1() {
        return msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public String getMsg3() {
        return msg3;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getIs_fm_up() {
        return is_fm_up;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getExt_icon() {
        return ext_icon;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<BsfilesBean> getBsfiles() {
        return bsfiles;
    }

    public List<Cloudfiles> getCloudfiles() {
        return cloudfiles;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFshort(String fshort) {
        this.fshort = fshort;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setFldown(String fldown) {
        this.fldown = fldown;
    }

    public void setFlview(String flview) {
        this.flview = flview;
    }

    public void setFlcoll(String flcoll) {
        this.flcoll = flcoll;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setBasesize(String basesize) {
        this.basesize = basesize;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIsself(String isself) {
        this.isself = isself;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setSt1(String st1) {
        this.st1 = st1;
    }

    public void setSt2(String st2) {
        this.st2 = st2;
    }

    public void setVhtml(String vhtml) {
        this.vhtml = vhtml;
    }

    public void setIscol(String iscol) {
        this.iscol = iscol;
    }

    public void setPrivate_unloading(String private_unloading) {
        this.private_unloading = private_unloading;
    }

    public void setIconInfo(String iconInfo) {
        this.iconInfo = iconInfo;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public void setMsg3(String msg3) {
        this.msg3 = msg3;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public void setIs_fm_up(String is_fm_up) {
        this.is_fm_up = is_fm_up;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setExt_icon(String ext_icon) {
        this.ext_icon = ext_icon;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setBsfiles(List<BsfilesBean> bsfiles) {
        this.bsfiles = bsfiles;
    }

    public void setCloudfiles(List<Cloudfiles> cloudfiles) {
        this.cloudfiles = cloudfiles;
    }

    @Override
    public String toString() {
        // Builds PostDetailsBean{id='…', ptype='…', …} with String values in single quotes and
        // lists unquoted through their own toString; a null value prints as the text null.
        // tag_title and ad_banner are left out, and bsfiles and cloudfiles elements print in
        // Object's default class-name-and-hash form because neither nested class overrides
        // toString. With id "10" and imgs holding "a.jpg", the text starts PostDetailsBean{id='10'
        // and contains , imgs=[a.jpg].
        return "PostDetailsBean{" +
                "id='" + id + '\'' +
                ", ptype='" + ptype + '\'' +
                ", name='" + name + '\'' +
                ", fshort='" + fshort + '\'' +
                ", extension='" + extension + '\'' +
                ", size='" + size + '\'' +
                ", fldown='" + fldown + '\'' +
                ", flview='" + flview + '\'' +
                ", flcoll='" + flcoll + '\'' +
                ", time='" + time + '\'' +
                ", cover='" + cover + '\'' +
                ", basesize='" + basesize + '\'' +
                ", face='" + face + '\'' +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", isself='" + isself + '\'' +
                ", uid='" + uid + '\'' +
                ", fans='" + fans + '\'' +
                ", fstatus='" + fstatus + '\'' +
                ", link='" + link + '\'' +
                ", ext='" + ext + '\'' +
                ", st1='" + st1 + '\'' +
                ", st2='" + st2 + '\'' +
                ", vhtml='" + vhtml + '\'' +
                ", imgs=" + imgs +
                ", iscol='" + iscol + '\'' +
                ", bsfiles=" + bsfiles +
                ", private_unloading='" + private_unloading + '\'' +
                ", iconInfo='" + iconInfo + '\'' +
                ", msg1='" + msg1 + '\'' +
                ", msg2='" + msg2 + '\'' +
                ", msg3='" + msg3 + '\'' +
                ", comment_num='" + comment_num + '\'' +
                ", is_fm_up='" + is_fm_up + '\'' +
                ", full_name='" + full_name + '\'' +
                ", ext_icon='" + ext_icon + '\'' +
                ", cloudfiles=" + cloudfiles +
                '}';
    }

    /**
     * Static nested, so an instance holds no hidden reference to a PostDetailsBean; that matters
     * for serialization, since a non-static inner instance would pull its outer object along. It
     * carries four Strings: id, name, img and tag.
     */
    public static class BsfilesBean implements Serializable {

        private String id;
        private String name;
        private String img;
        private String tag;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getTag() {
            return tag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Static and Serializable like BsfilesBean, holding seven Strings; it declares no equals,
     * hashCode or toString, so comparisons go by identity and printing gives the default Object
     * form.
     */
    public static class Cloudfiles implements Serializable {

        private String ext;
        /**
         * file_downs, nums and file_size are Strings as well; sorting or summing by them needs
         * parsing with null handled.
         */
        private String file_downs;
        private String nums;
        private String file_id;
        private String file_size;
        private String file_name;
        private String type;

        public String getExt() {
            return ext;
        }

        public String getFile_downs() {
            return file_downs;
        }

        public String getNums() {
            return nums;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getFile_size() {
            return file_size;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getType() {
            return type;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setFile_downs(String file_downs) {
            this.file_downs = file_downs;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
