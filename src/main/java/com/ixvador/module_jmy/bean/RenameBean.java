/*
 * Holds a single string, new_name, with one getter and setter and nothing else.
 */
package com.ixvador.module_jmy.bean;

public class RenameBean {
    private String new_name;

    public String getNew_name() {
        return new_name;
    }

    public void setNew_name(String new_name) {
        this.new_name = new_name;
    }
}
