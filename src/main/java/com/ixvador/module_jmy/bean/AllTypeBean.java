/*
 * Serializable wrapper that holds a single list of TypeBean entries behind a plain getter and
 * setter.
 */
package com.ixvador.module_jmy.bean;

import com.ixvador.network.bean.TypeBean;
import java.io.Serializable;
import java.util.List;

public class AllTypeBean implements Serializable {
    private List<TypeBean> list;

    public List<TypeBean> getList() {
        return list;
    }

    public void setList(List<TypeBean> list) {
        this.list = list;
    }
}
