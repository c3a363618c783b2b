/*
 * Holds one reply with its own child list of SecondLevelBean, the ids pid, touid and uid, and a
 * total, all kept as strings. It is a plain Serializable holder with no item type, unlike
 * CommentListModel, and the child list stays null until set.
 */
package com.ixvador.network.model.video;

import com.ixvador.module_subscribe.bean.SecondLevelBean;
import java.io.Serializable;
import java.util.List;

public class CommentReply implements Serializable {
    private List<SecondLevelBean> child;
    private String comment;
    private String id;
    private String in_time;
    private String isauther;
    private String logo;
    private String nickname;
    private String pid;
    private String rname;
    /**
     * Text, so a count must be parsed before arithmetic; an absent key leaves null, not 0.
     */
    private String total;
    private String touid;
    private String uid;

    /**
     * Returns the same list reference that was set, not a copy.
     */
    public List<SecondLevelBean> getChild() {
        return child;
    }

    public void setChild(List<SecondLevelBean> child) {
        this.child = child;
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

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
