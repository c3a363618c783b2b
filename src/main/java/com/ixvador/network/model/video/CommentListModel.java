/*
 * Holds one comment from the server with its child list of SecondLevelBean, plus int and boolean
 * fields (childPg, position, positionCount, isshow) that sit beside the server's string fields. As
 * a MultiItemEntity it reports an item type to a multi-type adapter, and that type is the same for
 * every instance.
 */
package com.ixvador.network.model.video;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixvador.module_subscribe.bean.SecondLevelBean;
import java.io.Serializable;
import java.util.List;

public class CommentListModel implements Serializable, MultiItemEntity {
    private List<SecondLevelBean> child;
    /**
     * An int, so it reads 0 when the reply or the caller never sets it.
     */
    private int childPg;
    private String comment;
    private String id;
    private String in_time;
    private String isauther;
    private String isself;
    /**
     * A primitive boolean that defaults to false, unlike the string fields isauther and isself,
     * which stay null when absent.
     */
    private boolean isshow;
    private String logo;
    private String nickname;
    /**
     * Both ints default to 0 when unset, which is also a valid first position.
     */
    private int position;
    private int positionCount;
    private String rname;
    private String uid;

    @Override
    public int getItemType() {
        // Returns 1 for every instance whatever its fields hold, so adding to child or toggling
        // isshow never changes the layout type.
        return 1;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this model.
     */
    public List<SecondLevelBean> getChild() {
        return child;
    }

    public void setChild(List<SecondLevelBean> child) {
        this.child = child;
    }

    public int getChildPg() {
        return childPg;
    }

    public void setChildPg(int childPg) {
        this.childPg = childPg;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIn_time() {
        return in_time;
    }

    public void setIn_time(String in_time) {
        this.in_time = in_time;
    }

    public String getIsauther() {
        return isauther;
    }

    public void setIsauther(String isauther) {
        this.isauther = isauther;
    }

    public String getIsself() {
        return isself;
    }

    public void setIsself(String isself) {
        this.isself = isself;
    }

    /**
     * Gson and Java serialization both work on the field isshow, so this accessor's name does not
     * affect the JSON key.
     */
    public boolean isIsshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
