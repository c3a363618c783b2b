/*
 * Pairs a pucode string with a url string. Both start null and are replaced whole by their
 * setters.
 */
package com.ixvador.network.model.cloud;

public class ShareLinkBean {

    private String pucode;
    private String url;

    public String getPucode() {
        return pucode;
    }

    public void setPucode(String pucode) {
        this.pucode = pucode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
