package com.huawei.hms.ads.reward;

/**
 * Stand-in for the HMS ads kit's listener of a shown reward ad.
 */
public class RewardAdStatusListener {

    public void onRewardAdFailedToShow(int errorCode) {
    }

    public void onRewardAdOpened() {
    }

    public void onRewardAdClosed() {
    }

    public void onRewarded(Reward reward) {
    }
}
