package com.huawei.hms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.huawei.hms.StandIn;

/**
 * Stand-in for the HMS ads kit's native ad: it carries the texts of the ad in stock (see StandIn)
 * and a plain image as its media. It has no description and no video.
 */
public class NativeAd {

    private final StandIn.Ad ad;
    private DislikeAdListener dislikeAdListener;

    NativeAd(StandIn.Ad ad) {
        this.ad = ad;
    }

    public String getTitle() {
        return ad.title;
    }

    /**
     * Always null in this stub; the HMS kit gives the ad's description text.
     */
    public String getDescription() {
        return null;
    }

    public String getAdSource() {
        return ad.adSource;
    }

    public String getCallToAction() {
        return ad.callToAction;
    }

    public Drawable getMediaContent() {
        return new ColorDrawable(Color.rgb(0x1E, 0x88, 0xE5));
    }

    public Object getVideoOperator() {
        return null;
    }

    public void setDislikeAdListener(DislikeAdListener dislikeAdListener) {
        this.dislikeAdListener = dislikeAdListener;
    }

    public void destroy() {
    }

    /** Stand-in only: plays the user's "not interested" choice on the shown ad. */
    public void dislike() {
        dislikeAdListener.onAdDisliked();
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
