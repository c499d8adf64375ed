package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.StandIn;
import com.huawei.hms.ads.AdParam;

/**
 * Stand-in for the HMS ads kit's reward ad: a load takes the ad in stock for its ad id (see
 * StandIn) or reports a no-fill failure, and showing a loaded ad plays a user who watches it
 * through.
 */
public class RewardAd {

    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        StandIn.answer(() -> {
            if (StandIn.ad(adId) == null) {
                listener.onRewardAdFailedToLoad(StandIn.NO_FILL);
            } else {
                loaded = true;
                listener.onRewardedLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Reports open, reward and close at once; HMS plays the ad first.
     */
    public void show(Activity activity, RewardAdStatusListener listener) {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onRewardAdOpened();
        listener.onRewarded(new Reward());
        listener.onRewardAdClosed();
    }
}
