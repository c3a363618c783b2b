package com.ixvador.network.model;

public class SignModel {

    private String add;
    private String loop;
    private String sigcount;
    private String point;

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public String getLoop() {
        return loop;
    }

    public void setLoop(String loop) {
        this.loop = loop;
    }

    public String getSigcount() {
        return sigcount;
    }

    public void setSigcount(String sigcount) {
        this.sigcount = sigcount;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
