/*
 * Holds an extension, a link and a size as Strings. The link is stored unchecked and size is text,
 * so callers must parse it before comparing or summing values.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class SvipDownModel implements Serializable {
    private String extension;
    private String link;
    private String size;

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
