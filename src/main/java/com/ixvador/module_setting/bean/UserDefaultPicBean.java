/*
 * Holds avatar choices in two list fields plus a domain string. Either list may be null, since
 * only the one that was filled is set. A reader that wants a non-empty list must check iconList
 * and imgs separately and treat both null as no choices.
 */
package com.ixvador.module_setting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 系统默认头像地址列表（新接口 iconList，旧接口 imgs）；upload_logo_domain 为上传头像后拼接地址用的域名
 */
public class UserDefaultPicBean implements Serializable {
    private List<String> imgs;
    private List<String> iconList;
    private String upload_logo_domain;

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<String> getIconList() {
        return iconList;
    }

    public void setIconList(List<String> iconList) {
        this.iconList = iconList;
    }

    public String getUpload_logo_domain() {
        return upload_logo_domain;
    }

    public void setUpload_logo_domain(String upload_logo_domain) {
        this.upload_logo_domain = upload_logo_domain;
    }
}
