/*
 * Immutable holder for three result counts, fixed in the constructor. The counts are kept as the
 * strings received and are never parsed, so a receiver must convert them itself before doing any
 * arithmetic.
 */
package com.ixvador.event;

/**
 * "bus_search_number"：搜索结果数（订阅号、短视频、资源帖）。
 */
public class SearchNumberEvent {
    private final String userCount;
    private final String videoCount;
    private final String postCount;

    public SearchNumberEvent(String userCount, String videoCount, String postCount) {
        this.userCount = userCount;
        this.videoCount = videoCount;
        this.postCount = postCount;
    }

    public String getUserCount() {
        return userCount;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getPostCount() {
        return postCount;
    }
}
