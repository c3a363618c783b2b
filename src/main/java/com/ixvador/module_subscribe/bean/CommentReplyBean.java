/*
 * Carries a comment's strings together with a total and a list of SecondLevelBean children, behind
 * plain getters and setters with no other logic. Unlike CommentListBean it implements neither
 * MultiItemEntity nor Serializable and keeps no position or paging state; pid and touid match the
 * fields of the same name in SecondLevelBean.
 */
package com.ixvador.module_subscribe.bean;

import java.util.List;

public class CommentReplyBean {
    /**
     * Kept as a String, so a caller that needs a count must parse it and handle null or
     * non-numeric text.
     */
    private String total;
    /**
     * Null until setChild is called; no empty list is created.
     */
    private List<SecondLevelBean> child;
    private String id;
    private String uid;
    private String in_time;
    private String logo;
    private String nickname;
    private String comment;
    private String isauther;
    private String rname;

    public List<SecondLevelBean> getChild() {
        return child;
    }

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getIn_time() {
        return in_time;
    }

    public String getIsauther() {
        return isauther;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPid() {
        return pid;
    }

    public String getRname() {
        return rname;
    }

    public String getTotal() {
        return total;
    }

    public String getTouid() {
        return touid;
    }

    public String getUid() {
        return uid;
    }

    /**
     * pid and touid are declared after the getters that read them; Java allows fields anywhere in
     * a class body, so getPid and getTouid above still compile and work.
     */
    private String pid;
    private String touid;

    public void setChild(List<SecondLevelBean> child) {
        this.child = child;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIn_time(String in_time) {
        this.in_time = in_time;
    }

    public void setIsauther(String isauther) {
        this.isauther = isauther;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
