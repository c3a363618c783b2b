/*
 * Holds four String fields and one int field, each passed through its getter and setter unchanged.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class JifenShopModel implements Serializable {
    private String content;
    private String name;
    /**
     * Stored independently of name; neither value is derived from or checked against the other.
     */
    private String name1;
    private String num;
    /**
     * Primitive int, so it reads 0 until setUrl runs.
     */
    private int url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }
}
