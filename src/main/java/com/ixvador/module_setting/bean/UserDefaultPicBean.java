package com.ixvador.module_setting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 系统默认头像地址列表（新接口 iconList，旧接口 imgs）
 */
public class UserDefaultPicBean implements Serializable {
    private List<String> imgs;
    private List<String> iconList;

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
}
