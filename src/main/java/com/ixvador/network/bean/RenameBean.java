/*
 * Carries one newName string in a Serializable bean; the value is stored without trimming or
 * checks.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class RenameBean implements Serializable {
    private String newName;

    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }
}
