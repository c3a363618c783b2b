// Stand-in for GroMore mediation (com.bytedance.msdk): RewardItem, the reward a finished rewarded video grants.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
    boolean rewardVerify();
}
