/*
 * Holds a pucode and a url string, each declared just above its accessors, with nothing beyond
 * storing and returning them.
 */
package com.ixvador.network.bean;

public class ShareLinkBean {
    private String pucode;

    public String getPucode() {
        return pucode;
    }

    public void setPucode(String pucode) {
        this.pucode = pucode;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
