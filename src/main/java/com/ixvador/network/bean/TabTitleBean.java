/*
 * Pairs an id with a name, both kept as text.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class TabTitleBean implements Serializable {
    private String id;
    private String name;

    /**
     * Declaring the two-argument constructor removes Java's implicit default one, so this empty
     * constructor keeps no-argument creation possible.
     */
    public TabTitleBean() {
    }

    public TabTitleBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
