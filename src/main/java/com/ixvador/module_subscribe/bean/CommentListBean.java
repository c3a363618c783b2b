/*
 * Holds one top-level comment: its strings, a list of nested SecondLevelBean replies, a paging
 * value (childPg) and int bookkeeping for where the item sits in a list. As a MultiItemEntity it
 * reports view type 1, while SecondLevelBean reports 2, so a BaseRecyclerViewAdapterHelper
 * multi-type adapter can hold both levels in one list and choose a layout per item. It implements
 * Serializable, and so does the element type of child, so the whole object can be serialized with
 * its replies as long as the list instance itself is serializable.
 */
package com.ixvador.module_subscribe.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class CommentListBean implements MultiItemEntity, Serializable {
    /**
     * No initializer, so it stays null until setChild is called; there is no empty default list.
     */
    private List<SecondLevelBean> child;
    private String id;
    private String uid;
    private String in_time;
    private String logo;
    private String nickname;
    private String comment;
    private int position;//在第几个位置被点击
    private int positionCount;//同一级别下的条目数
    /**
     * isauther, rname and isself are Strings rather than booleans, so any check on them compares
     * text and must cope with null.
     */
    private String isauther;
    private String rname;
    private String isself;
    /**
     * Starts at 1 here, whereas SecondLevelBean starts its own childPg at 0.
     */
    private int childPg = 1;
    private boolean isshow = false;//是否显示"查看更多"

    public List<SecondLevelBean> getChild() {
        return child;
    }

    public int getChildPg() {
        return childPg;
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

    public String getIsself() {
        return isself;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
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

    public String getUid() {
        return uid;
    }

    /**
     * The getter adds an is prefix to a field already named isshow, so JavaBeans-style
     * introspection sees the property as isshow.
     */
    public boolean isIsshow() {
        return isshow;
    }

    public void setChild(List<SecondLevelBean> child) {
        this.child = child;
    }

    public void setChildPg(int childPg) {
        this.childPg = childPg;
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

    public void setIsself(String isself) {
        this.isself = isself;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Builds JSON-shaped text; child goes in through the list's own toString, which renders
        // each reply with SecondLevelBean.toString, and a null child or null string prints as the
        // text null.
        return "{" +
                "\"child\":" + child +
                ",\"id\":\"" + id + '\"' +
                ",\"uid\":\"" + uid + '\"' +
                ",\"comment\":\"" + comment + '\"' +
                ",\"in_time\":\"" + in_time + '\"' +
                ",\"logo\":\"" + logo + '\"' +
                ",\"nickname\":" + nickname +
                ",\"isauther\":" + isauther +
                ",\"rname\":" + rname +
                ",\"isself\":" + isself +
                ",\"childPg\":" + childPg +
                ",\"isshow\":" + isshow +
                ",\"position\":" + position +
                ",\"positionCount\":" + positionCount +
                '}';
    }

    @Override
    public int getItemType() {
        // Constant for every instance and distinct from the 2 returned by SecondLevelBean, which
        // is what lets a multi-type adapter tell the two comment levels apart.
        return 1;
    }
}
