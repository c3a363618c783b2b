/*
 * Holds four string values, expire, cdnUrl, type and name, with plain accessors. Unlike several
 * sibling beans, it is not Serializable.
 */
package com.ixvador.network.bean;

public class CDNDownLoadBean {
    /**
     * expire is stored as text with no parsing, so its format is whatever the setter was given.
     */
    private String expire;
    private String cdnUrl;
    private String type;
    private String name;

    @Override
    public String toString() {
        // toString prints expire last, after name, even though it is declared first.
        return "CDNDownLoadBean{" +
                "cdnUrl='" + cdnUrl + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", expire='" + expire + '\'' +
                '}';
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
