package com.ixvador.widget.video.likebutton;

/** Told when the user turns a {@link DYLikeView} on or off. */
public interface OnLikeListener {
    void liked(DYLikeView likeButton);

    void unLiked(DYLikeView likeButton);
}
