/*
 * Serializable holder for one collection entry: id, name, image, ptype, cover size and view count.
 * Default Gson binds each field to the JSON key spelled exactly as the field, underscores
 * included.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class CollectionBean implements Serializable {
    /**
     * The cover dimensions are Strings, so callers must parse them before any layout math. Gson's
     * String adapter also accepts a JSON number, turning 1080 into "1080".
     */
    private String cover_height;
    private String cover_width;
    private String id;
    private String img;
    private String name;
    private String ptype;
    /**
     * The view count stays text as well, so "1200" sorts before "900" if compared as Strings
     * rather than parsed.
     */
    private String view_num;

    public String getCover_height() {
        return cover_height;
    }

    public void setCover_height(String cover_height) {
        this.cover_height = cover_height;
    }

    public String getCover_width() {
        return cover_width;
    }

    public void setCover_width(String cover_width) {
        this.cover_width = cover_width;
    }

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

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }
}
