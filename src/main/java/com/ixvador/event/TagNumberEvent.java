/*
 * Immutable holder for three counts set once in the constructor. Like the search counts, they stay
 * raw strings, and each getter returns its field unchanged.
 */
package com.ixvador.event;

/**
 * "bus_post_tag_number"：标签下的结果数（全部、短视频、资源帖）。
 */
public class TagNumberEvent {
    private final String allCount;
    private final String videoCount;
    private final String postCount;

    public TagNumberEvent(String allCount, String videoCount, String postCount) {
        this.allCount = allCount;
        this.videoCount = videoCount;
        this.postCount = postCount;
    }

    public String getAllCount() {
        return allCount;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getPostCount() {
        return postCount;
    }
}
