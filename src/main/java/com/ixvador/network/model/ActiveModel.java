/*
 * Holds a single string flag, isget, with a plain getter and setter.
 */
package com.ixvador.network.model;

public class ActiveModel {
    private String isget;
    public String getIsget() {return isget;}
    public void setIsget(String isget) {this.isget = isget;}
}
