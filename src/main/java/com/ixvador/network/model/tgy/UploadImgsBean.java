/*
 * Carries one list of strings from a reply; the list is stored and returned as the same reference
 * and is null until set.
 */
package com.ixvador.network.model.tgy;

import java.io.Serializable;
import java.util.List;

public class UploadImgsBean implements Serializable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
