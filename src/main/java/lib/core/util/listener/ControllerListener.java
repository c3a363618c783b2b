package lib.core.util.listener;

/**
 * Taps on a video page's controls (ControllerView): comments, input, author, share, follow,
 * the send button, the related card, the danmaku switch and the like button.
 */
public interface ControllerListener {
    void onCommentClick(String videoId, String commentNum);

    void onInputClick(String videoId, String commentNum);

    void onNicknameClick(String uid);

    void onHeadClick(String uid);

    void onShareClick(String videoId, String shareUrl);

    void onFocusClick(String videoId, String uid, String status);

    void onConfirmClick(String videoId, String commentNum);

    void onRelevanceClick(String id);

    void onDanMuChecked(boolean isChecked);

    void onLikeClick(String videoId, int likeNum, String status);
}
