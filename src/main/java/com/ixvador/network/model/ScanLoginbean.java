/*
 * Holds four strings, channel, h5_url, h5_title and ty, each stored and returned unchanged by its
 * own setter and getter.
 */
package com.ixvador.network.model;

public class ScanLoginbean {

    private String channel;
    private String h5_url;
    private String h5_title;
    private String ty;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The URL is kept as text and nothing here checks that it is well formed, so a malformed value
     * is stored without error.
     */
    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getH5_title() {
        return h5_title;
    }

    public void setH5_title(String h5_title) {
        this.h5_title = h5_title;
    }

    public String getTy() {
        return ty;
    }

    public void setTy(String ty) {
        this.ty = ty;
    }
}
