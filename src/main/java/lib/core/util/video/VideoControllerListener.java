package lib.core.util.video;

import lib.core.util.listener.ControllerListener;

/**
 * ControllerListener as the video page writes it: the avatar (head), the send button (confirm),
 * the related card (relevance), follow (focus) and the danmaku switch under their own names.
 */
public interface VideoControllerListener extends ControllerListener {
    void onAvatarClick(String uid);

    void onSendClick(String videoId, String commentNum);

    void onCardClick(String id);

    void onFollowClick(String videoId, String uid, String status);

    void onDanmuSwitch(boolean isChecked);

    @Override
    default void onHeadClick(String uid) {
        onAvatarClick(uid);
    }

    @Override
    default void onConfirmClick(String videoId, String commentNum) {
        onSendClick(videoId, commentNum);
    }

    @Override
    default void onRelevanceClick(String id) {
        onCardClick(id);
    }

    @Override
    default void onFocusClick(String videoId, String uid, String status) {
        onFollowClick(videoId, uid, status);
    }

    @Override
    default void onDanMuChecked(boolean isChecked) {
        onDanmuSwitch(isChecked);
    }
}
