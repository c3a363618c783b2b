/*
 * Holds account closure details as six plain strings with getters and setters. The branch rests on
 * id, and both null and "" count as empty. A caller that tests only for null would therefore send
 * an empty id down the submitted path. phone and cell_phone are separate fields, and no link
 * between them is kept.
 */
package com.ixvador.module_setting.bean;

import java.io.Serializable;

/**
 * 注销详情：id 非空表示已提交注销（title/label 为展示文字），否则 phone 为已绑定的手机号
 */
public class LogoutDetailBean implements Serializable {
    private String id;
    private String title;
    private String label;
    private String username;
    private String phone;
    private String cell_phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCell_phone() {
        return cell_phone;
    }

    public void setCell_phone(String cell_phone) {
        this.cell_phone = cell_phone;
    }
}
