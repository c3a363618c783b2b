/*
 * Serializable holder of one name string, null until setName is called.
 */
package com.ixvador.module_subscribe.bean;

import java.io.Serializable;

public class TagTitle implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
