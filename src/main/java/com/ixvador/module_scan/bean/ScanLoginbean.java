/*
 * Extends JieMiBaseBean with five String fields read and written through plain accessors. Nothing
 * is parsed or checked, so each getter returns exactly what was last set, or null.
 */
package com.ixvador.module_scan.bean;

import com.ixvador.base.JieMiBaseBean;

public class ScanLoginbean extends JieMiBaseBean {

    /**
     * mode, channel and ty stay raw text; any branching on them is left to callers, which must
     * handle null.
     */
    private String mode;
    private String h5_title;
    private String h5_url;
    private String channel;
    private String ty;

    public String getMode() {
        return mode;
    }

    public String getH5_title() {
        return h5_title;
    }

    public void setH5_title(String h5_title) {
        this.h5_title = h5_title;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getChannel() {
        return channel;
    }

    public String getTy() {
        return ty;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setTy(String ty) {
        this.ty = ty;
    }
}
