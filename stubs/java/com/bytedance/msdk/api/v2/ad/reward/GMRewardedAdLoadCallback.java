// Stand-in for GroMore mediation (com.bytedance.msdk): GMRewardedAdLoadCallback, the outcome of a rewarded video load.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

public interface GMRewardedAdLoadCallback {
    void onRewardVideoLoadFail(AdError adError);

    void onRewardVideoAdLoad();

    void onRewardVideoCached();
}
