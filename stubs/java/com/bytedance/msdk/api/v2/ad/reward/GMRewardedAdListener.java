// Stand-in for GroMore mediation (com.bytedance.msdk): GMRewardedAdListener, events of a shown rewarded video.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {
    void onRewardClick();

    void onRewardVerify(RewardItem rewardItem);

    void onRewardedAdClosed();

    void onRewardedAdShow();

    void onRewardedAdShowFail(AdError adError);

    void onVideoComplete();

    void onVideoError();

    void onSkippedVideo();
}
