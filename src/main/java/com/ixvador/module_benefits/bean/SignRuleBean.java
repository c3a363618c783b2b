/*
 * A holder for the sign-in rule lines; the list is null until it is set.
 */
package com.ixvador.module_benefits.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The sign-in rules, one line each.
 */
public class SignRuleBean implements Serializable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
