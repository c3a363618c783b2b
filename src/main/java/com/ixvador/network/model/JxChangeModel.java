/*
 * Holds four String fields, id, img, name and tag, the layout of the nested beans in JXHome02Model
 * and JxDetailsModel, but as a separate type, so their values must be copied field by field.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class JxChangeModel implements Serializable {
    private String id;
    private String img;
    private String name;
    private String tag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
