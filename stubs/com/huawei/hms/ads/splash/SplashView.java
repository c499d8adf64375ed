package com.huawei.hms.ads.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.huawei.hms.StandIn;
import com.huawei.hms.ads.AdParam;

/**
 * Stand-in for the HMS ads kit's splash ad view: it shows the ad in stock for its ad id (see
 * StandIn) under the app's logo and name, and dismisses it once its display time is over; with
 * no ad in stock it reports a no-fill failure. The display time counts only while the view is
 * on screen.
 */
public class SplashView extends TextView {

    /** How long a splash ad stays on screen, in milliseconds. */
    public static final long DISPLAY_MILLIS = 5000;

    private int logoResId;
    private int mediaNameResId;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }

    public void setMediaNameResId(int mediaNameResId) {
        this.mediaNameResId = mediaNameResId;
    }

    /**
     * Ignored in this stub; the HMS kit sets how a video ad takes audio focus.
     */
    public void setAudioFocusType(int audioFocusType) {
    }

    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        StandIn.answer(() -> {
            StandIn.Ad ad = StandIn.ad(adId);
            if (ad == null) {
                listener.onAdFailedToLoad(StandIn.NO_FILL);
                return;
            }
            setCompoundDrawablesWithIntrinsicBounds(0, logoResId, 0, 0);
            setText(getContext().getString(mediaNameResId) + "\n" + ad.title);
            listener.onAdLoaded();
            postDelayed(listener::onAdDismissed, DISPLAY_MILLIS);
        });
    }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
