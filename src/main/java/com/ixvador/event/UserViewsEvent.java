/*
 * Immutable holder for a single item id; getId and getFileId both return that same id.
 */
package com.ixvador.event;

/**
 * "bus_user_views"：某个帖子/视频被浏览了一次，列表里对应条目的浏览数加一。
 */
public class UserViewsEvent {
    private final String id;

    public UserViewsEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getFileId() {
        return id;
    }
}
