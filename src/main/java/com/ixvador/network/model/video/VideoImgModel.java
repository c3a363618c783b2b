/*
 * Holds a url with height and width kept as strings, so size or aspect-ratio arithmetic must first
 * parse them and handle null or non-numeric text; width "720" and height "1280" give a ratio of
 * 720 / 1280 = 0.5625.
 */
package com.ixvador.network.model.video;

import java.io.Serializable;

public class VideoImgModel implements Serializable {
    private String height;
    private String url;
    private String width;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
