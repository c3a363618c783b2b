/*
 * Holds one String field, name, set and returned unchanged; it starts as null.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class MoveFoldModel implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
