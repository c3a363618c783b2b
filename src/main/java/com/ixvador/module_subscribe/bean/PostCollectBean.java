/*
 * Pairs an id string with an iscol string.
 */
package com.ixvador.module_subscribe.bean;

public class PostCollectBean {
    private String id;
    private String iscol;


    /**
     * As the only constructor, it removes Java's implicit no-argument one, so every instance needs
     * both values up front.
     */
    public PostCollectBean(String id, String iscol) {
        this.id = id;
        this.iscol = iscol;
    }

    public String getId() {
        return id;
    }

    public String getIscol() {
        return iscol;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIscol(String iscol) {
        this.iscol = iscol;
    }
}
