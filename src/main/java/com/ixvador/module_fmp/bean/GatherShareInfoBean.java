/*
 * Holds a shared gather page: the gather's own record in GatherBean, its files as
 * FileListBean.FileBean items, the sharer in UserBean, and the collect state, disclaimer, status
 * text and links. Every value is a String or a nested bean, so flags and counts such as is_collect
 * and total stay as text. The outer class, both nested classes and FileBean are Serializable, so
 * the whole object can travel as one Serializable extra, provided the list assigned to
 * gather_files is itself serializable.
 */
package com.ixvador.module_fmp.bean;

import java.io.Serializable;
import java.util.List;

public class GatherShareInfoBean implements Serializable {
    private String code;
    private String collect_id;
    private GatherBean gather;
    /**
     * The items reuse FileListBean.FileBean, so they carry all of that class's fields and its
     * JSON-based Parcelable form.
     */
    private List<FileListBean.FileBean> gather_files;
    private String is_collect;
    private String share_disclaimer;
    private String status_icon;
    private String status_text;
    /**
     * total is kept as text; callers parse it if they need a number.
     */
    private String total;
    private UserBean user;
    private String id;
    private String share_url;//分享链接
    private String help_url;//帮助
    private String violation_url;//违规投诉

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public GatherBean getGather() {
        return gather;
    }

    public void setGather(GatherBean gather) {
        this.gather = gather;
    }

    public List<FileListBean.FileBean> getGather_files() {
        return gather_files;
    }

    public void setGather_files(List<FileListBean.FileBean> gather_files) {
        this.gather_files = gather_files;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getShare_disclaimer() {
        return share_disclaimer;
    }

    public void setShare_disclaimer(String share_disclaimer) {
        this.share_disclaimer = share_disclaimer;
    }

    public String getStatus_icon() {
        return status_icon;
    }

    public void setStatus_icon(String status_icon) {
        this.status_icon = status_icon;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * id, share_url, help_url and violation_url have getters only, so code using this class can
     * read them but cannot assign them.
     */
    public String getId() {
        return id;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getHelp_url() {
        return help_url;
    }

    public String getViolation_url() {
        return violation_url;
    }

    /**
     * The nested beans are static, so they hold no reference to an outer GatherShareInfoBean and
     * can be created alone. Being Serializable keeps the outer object serializable when gather is
     * set.
     */
    public static class GatherBean implements Serializable {
        private String gather_name;
        private String id;
        private String code;
        private String fetch_code;
        private String gather_id;

        public String getGather_id() {
            return gather_id;
        }

        public void setGather_id(String gather_id) {
            this.gather_id = gather_id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getFetch_code() {
            return fetch_code;
        }

        public void setFetch_code(String fetch_code) {
            this.fetch_code = fetch_code;
        }

        public String getGather_name() {
            return gather_name;
        }

        public void setGather_name(String gather_name) {
            this.gather_name = gather_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Like GatherBean, this is Serializable so that a set user does not break serializing the
     * outer bean.
     */
    public static class UserBean implements Serializable {
        private String avatar;
        private String uname;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }
    }
}
