package com.ixvador.network.model.cloud;

import java.io.Serializable;

public class FolderModel extends CloudModel implements Serializable {
    private String id;
    private String intime;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
