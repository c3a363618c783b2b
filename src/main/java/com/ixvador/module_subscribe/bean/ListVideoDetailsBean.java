/*
 * Adds a list of VideoDetailsBean to JieMiBaseBean; the list is null until setList is called.
 */
package com.ixvador.module_subscribe.bean;

import com.ixvador.base.JieMiBaseBean;

import java.util.List;

public class ListVideoDetailsBean extends JieMiBaseBean {

    private List<VideoDetailsBean> list;

    public List<VideoDetailsBean> getList() {
        return list;
    }

    public void setList(List<VideoDetailsBean> list) {
        this.list = list;
    }
}
