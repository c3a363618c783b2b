/*
 * Holds a name and an intime as text; unlike FolderModel, it has no id and is not a CloudModel.
 */
package com.ixvador.network.bean.file;

import java.io.Serializable;

public class MoveFoldBean implements Serializable {
    private String intime;
    private String name;

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
