/*
 * Holds two text values, url and wealth. wealth is a String, so any arithmetic on it needs parsing
 * first.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class WalletBean implements Serializable {
    private String url;
    private String wealth;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWealth() {
        return wealth;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }
}
