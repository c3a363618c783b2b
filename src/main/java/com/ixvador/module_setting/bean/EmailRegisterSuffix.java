/*
 * Holds registration settings as four string lists and one string, with plain getters and setters.
 * Lists are kept by reference: a setter stores the caller's list object and a getter returns that
 * same object, so changing it elsewhere changes what this bean holds.
 */
package com.ixvador.module_setting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 邮箱注册配置：suffixs 为可补全的后缀（带 @），infos 为支持的邮箱说明，login_list/register_list 为可用的登录/注册方式
 */
public class EmailRegisterSuffix implements Serializable {
    private List<String> suffixs;
    private List<String> infos;
    private List<String> login_list;
    private List<String> register_list;
    private String show_email_white_list_text;

    public List<String> getSuffixs() {
        return suffixs;
    }

    public void setSuffixs(List<String> suffixs) {
        this.suffixs = suffixs;
    }

    public List<String> getInfos() {
        return infos;
    }

    public void setInfos(List<String> infos) {
        this.infos = infos;
    }

    public List<String> getLogin_list() {
        return login_list;
    }

    public void setLogin_list(List<String> login_list) {
        this.login_list = login_list;
    }

    public List<String> getRegister_list() {
        return register_list;
    }

    public void setRegister_list(List<String> register_list) {
        this.register_list = register_list;
    }

    public String getShow_email_white_list_text() {
        return show_email_white_list_text;
    }

    public void setShow_email_white_list_text(String show_email_white_list_text) {
        this.show_email_white_list_text = show_email_white_list_text;
    }
}
