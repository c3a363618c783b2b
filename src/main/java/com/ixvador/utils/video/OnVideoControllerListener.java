/*
 * Callbacks from the video page's controls to the host: avatar, comment, like, follow, share,
 * content and danmaku taps and resolution choice, each passing the ids, URLs or user data the tap
 * carries.
 */
package com.ixvador.utils.video;

/**
 * 视频功能监听事件
 */

public interface OnVideoControllerListener {
    void onHeadClick(String userId);//用户头像点击

    void onCommentClick(String userId, String videoId);//视频评论点击

    void onLikeClick(String remark, int flag, String videoId);//视频点赞点击

    void onFocusClick(String userId,String userName,String userPic);//视频关注点击

    void onLikeViewClick();

    void onTvCommentClick(String userId, String videoId);//视频评论点击

    void onRlCommentClick(String userId, String videoId);//视频评论点击

    void onContentClick(String videoUrl);

    void onShareClick(String videoId,String videoUrl);

    void onDanmuClick(boolean flag);

    void onRklSelect(String resolution);

    void onDanMuClick();
}
