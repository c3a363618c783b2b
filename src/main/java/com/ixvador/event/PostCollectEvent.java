/*
 * Immutable pair of an item id and a status string. getId, getFileId and getPostId all return id.
 * getStatus, getState, getIsStar, getStarState, getStarStatus and getIsLike all return status, so
 * every alias of a field always agrees.
 */
package com.ixvador.event;

/**
 * "bus_post_collect"：某个帖子/文件的收藏（点赞）状态变了，status 为新状态（"1" 已收藏）。
 */
public class PostCollectEvent {
    private final String id;
    private final String status;

    /**
     * Both values are stored exactly as given; nothing checks for null or for a value other than
     * "1".
     */
    public PostCollectEvent(String id, String status) {
        this.id = id;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getFileId() {
        return id;
    }

    public String getPostId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getState() {
        return status;
    }

    public String getIsStar() {
        return status;
    }

    public String getStarState() {
        return status;
    }

    public String getStarStatus() {
        return status;
    }

    public String getIsLike() {
        return status;
    }
}
