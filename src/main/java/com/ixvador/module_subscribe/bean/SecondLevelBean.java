/*
 * Holds one nested reply: its strings, a paging value childPg, and int bookkeeping for where it
 * was clicked and where it was inserted among its siblings. Equality and hashing use id alone, so
 * List.contains, indexOf, remove(Object) and hash sets treat two instances with the same id as the
 * same reply even when text or positions differ. It reports view type 2 to a multi-type adapter,
 * against 1 from CommentListBean, and is Serializable so it can sit inside CommentListBean's child
 * list when that is serialized.
 */
package com.ixvador.module_subscribe.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SecondLevelBean implements MultiItemEntity, Serializable {

    private String id;
    private String uid;
    private String comment;
    private String in_time;
    private String logo;
    private String rname;
    private String pid;
    /**
     * Starts at 0, whereas CommentListBean starts its childPg at 1.
     */
    private int childPg = 0;
    private String isself;//是否本人评论
    private String isauther;//是否作者评论
    /**
     * An int, while the neighbouring isself and isauther are Strings, so each needs its own kind
     * of check.
     */
    private int isReply;//是否回复
    private String nickname;
    private int position;//在第几个位置被点击
    private int positionCount;//同一级别下的条目数
    private String touid;
    private int childPosition;//在二级被插入的第几个位置

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SecondLevelBean that = (SecondLevelBean) o;

        return id != null ? id.equals(that.getId()) : that.getId() == null;
    }

    public int getChildPg() {
        return childPg;
    }

    public int getChildPosition() {
        return childPosition;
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

    public int getIsReply() {
        return isReply;
    }

    public String getIsauther() {
        return isauther;
    }

    public String getIsself() {
        return isself;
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

    public int getPosition() {
        return position;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public String getRname() {
        return rname;
    }

    public String getTouid() {
        return touid;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public void setChildPg(int childPg) {
        this.childPg = childPg;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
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

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public void setIsauther(String isauther) {
        this.isauther = isauther;
    }

    public void setIsself(String isself) {
        this.isself = isself;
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

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // JSON-shaped text of every field, with nulls printed as the text null;
        // CommentListBean.toString embeds this for each element of its child list.
        return "{" +
                "\"id\":\"" + id + '\"' +
                ",\"uid\":\"" + uid + '\"' +
                ",\"comment\":\"" + comment + '\"' +
                ",\"in_time\":\"" + in_time + '\"' +
                ",\"logo\":\"" + logo + '\"' +
                ",\"rname\":\"" + rname + '\"' +
                ",\"pid\":\"" + pid + '\"' +
                ",\"isself\":" + isself +
                ",\"touid\":" + touid +
                ",\"childPg\":" + childPg +
                ",\"isReply\":" + isReply +
                ",\"nickname\":" + nickname +
                ",\"position\":" + position +
                ",\"isauther\":" + isauther +
                ",\"positionCount\":" + positionCount +
                ",\"childPosition\":" + childPosition +
                '}';
    }

    @Override
    public int getItemType() {
        // Constant for every instance and kept different from CommentListBean's 1 so the adapter
        // can give replies their own layout.
        return 2;
    }
}
