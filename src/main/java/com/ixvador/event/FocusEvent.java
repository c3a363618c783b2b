/*
 * Immutable pair of a user id and a status string, both set once in the constructor. Each getter
 * returns one of these two fields, so getUid and getUserId always agree, and so do getStatus,
 * getFstatus, getFocusState and getIsFollow.
 */
package com.ixvador.event;

/**
 * "bus_user_focus"：对某个用户的关注状态变了，status 为新状态（"1" 已关注）。
 */
public class FocusEvent {
    private final String uid;
    private final String status;

    public FocusEvent(String uid, String status) {
        this.uid = uid;
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return uid;
    }

    public String getStatus() {
        return status;
    }

    public String getFstatus() {
        return status;
    }

    public String getFocusState() {
        return status;
    }

    public String getIsFollow() {
        return status;
    }
}
