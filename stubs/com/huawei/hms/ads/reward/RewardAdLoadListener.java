package com.huawei.hms.ads.reward;

/**
 * Stand-in for the HMS ads kit's reward ad load listener.
 */
public class RewardAdLoadListener {

    public void onRewardAdFailedToLoad(int errorCode) {
    }

    public void onRewardedLoaded() {
    }
}
