package com.ixvador.utils.video.autolinktextview;

/** The kinds of text {@link AutoLinkTextView} turns into links. */
public enum AutoLinkMode {
    /** #topic */
    MODE_HASHTAG,
    /** @user */
    MODE_MENTION,
    /** http(s)://… or www.… */
    MODE_URL,
    MODE_PHONE,
    MODE_EMAIL
}
