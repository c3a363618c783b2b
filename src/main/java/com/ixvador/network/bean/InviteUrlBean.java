/*
 * Holds one string value, read and replaced through its getter and setter, and null until set.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class InviteUrlBean implements Serializable {
    private String invite_url;

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }
}
