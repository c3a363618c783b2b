package com.ixvador.event;

/**
 * EventBus event for the bullet-comment switch and follow changes: a message, the user id and a flag.
 */
public class DanmuEvent {
    private final String message;
    private final String uid;
    private final String flag;

    public DanmuEvent(String message, String uid, String flag) {
        this.message = message;
        this.uid = uid;
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public String getUid() {
        return uid;
    }

    public String getFlag() {
        return flag;
    }
}
