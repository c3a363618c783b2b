/*
 * Collects thirteen strings and a list of Cloudfiles entries for one record, each entry holding
 * five strings. The list is stored and returned as the same reference the setter received, so the
 * bean and its caller share it. Every value stays null until set, and nothing is validated or
 * converted.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

public class JxDetailsBean implements Serializable {
    /**
     * The element class is the nested Cloudfiles, which must remain Serializable so that
     * serializing this bean can write each file entry.
     */
    private List<Cloudfiles> cloudfiles;
    private String cover;
    private String face;
    private String fans;
    private String flcoll;
    /**
     * fstatus, iscol and isself are Strings, so code testing them must use equals; == compares
     * references and can fail even for identical text.
     */
    private String fstatus;
    /**
     * id and uid are separate fields, and nothing here enforces any link between them.
     */
    private String id;
    private String iscol;
    private String isself;
    private String name;
    private String nickname;
    private String time;
    private String uid;
    /**
     * Stored as received; this class neither escapes nor trims it.
     */
    private String vhtml;

    public List<Cloudfiles> getCloudfiles() {
        return cloudfiles;
    }

    public void setCloudfiles(List<Cloudfiles> cloudfiles) {
        this.cloudfiles = cloudfiles;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public void setVhtml(String vhtml) {
        this.vhtml = vhtml;
    }

    public static class BsfilesBean implements Serializable {
        private String img;
        private String name;
        private String tag;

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

    /**
     * Five string fields per file entry. file_size and file_downs are text, so sorting them needs
     * parsing: "9" sorts after "10" as a string but before it as a number.
     */
    public static class Cloudfiles implements Serializable {
        private String ext;
        private String file_downs;
        /**
         * file_id is distinct from the outer id, and nothing here ties a file entry back to its
         * parent record.
         */
        private String file_id;
        private String file_name;
        private String file_size;

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getFile_downs() {
            return file_downs;
        }

        public void setFile_downs(String file_downs) {
            this.file_downs = file_downs;
        }

        public String getFile_id() {
            return file_id;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }
    }
}
