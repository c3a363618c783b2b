package com.ixvador.module_fmp.bean;

import java.io.Serializable;

public class FolderShareInfoBean implements Serializable {
    private String collect_id;
    private String current_folder_id;
    private String folder_name;
    private String is_collect;
    private String limit;
    private String list;
    private String logo;
    private String page;
    private String root_folder_id;
    private String root_folder_name;
    private String share_disclaimer;
    private String share_link;
    private String total;
    private String uname;

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public String getCurrent_folder_id() {
        return current_folder_id;
    }

    public void setCurrent_folder_id(String current_folder_id) {
        this.current_folder_id = current_folder_id;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getRoot_folder_id() {
        return root_folder_id;
    }

    public void setRoot_folder_id(String root_folder_id) {
        this.root_folder_id = root_folder_id;
    }

    public String getRoot_folder_name() {
        return root_folder_name;
    }

    public void setRoot_folder_name(String root_folder_name) {
        this.root_folder_name = root_folder_name;
    }

    public String getShare_disclaimer() {
        return share_disclaimer;
    }

    public void setShare_disclaimer(String share_disclaimer) {
        this.share_disclaimer = share_disclaimer;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }
}
