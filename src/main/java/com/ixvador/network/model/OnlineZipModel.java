/*
 * Holds three text values, ext, name and size. Each stays null until its setter runs, and size is
 * kept as a String rather than parsed.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class OnlineZipModel implements Serializable {
    private String ext;
    private String name;
    private String size;

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
