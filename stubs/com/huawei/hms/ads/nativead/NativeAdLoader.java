/*
 * Passes the ad in stock for its ad id to the loaded listener, or NO_FILL to the ad listener;
 * unlike the kit, it ignores the Context and the AdParam.
 */
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.StandIn;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

/**
 * Stand-in for the HMS ads kit's native ad loader: it hands on the ad in stock for its ad id (see
 * StandIn) or reports a no-fill failure.
 */
public class NativeAdLoader {

    private final String adId;
    private final NativeAd.NativeAdLoadedListener loadedListener;
    private final AdListener adListener;

    private NativeAdLoader(Builder builder) {
        adId = builder.adId;
        loadedListener = builder.loadedListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdParam adParam) {
        StandIn.answer(() -> {
            StandIn.Ad ad = StandIn.ad(adId);
            if (ad == null) {
                adListener.onAdFailed(StandIn.NO_FILL);
            } else {
                loadedListener.onNativeAdLoaded(new NativeAd(ad));
            }
        });
    }

    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener = new AdListener();

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
