/*
 * Serializable pair of String values, url and wealth, stored unchanged; wealth is text, so any
 * arithmetic on it needs parsing by the caller.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class WalletModel implements Serializable {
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
