package com.ixvador.network.model;

import java.io.Serializable;

public class JiFenGoodsModel implements Serializable {
    private String content;
    private String name;
    private String num;
    private String tid;
    private String todo;
    private String tstatus;
    /**
     * Declared int while every other field is a String, so it reads 0 rather than null before
     * setUrl runs and cannot mark an absent value.
     */
    private int url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTodo() {
        return todo;
    }

    public void setTodo(String todo) {
        this.todo = todo;
    }

    public String getTstatus() {
        return tstatus;
    }

    public void setTstatus(String tstatus) {
        this.tstatus = tstatus;
    }

    public int getUrl() {
        return url;
    }

    /**
     * Any int is stored, negatives included; no range is checked.
     */
    public void setUrl(int url) {
        this.url = url;
    }
}
