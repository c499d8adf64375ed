package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.hms.StandIn;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

/**
 * Stand-in for the HMS ads kit's banner view: it shows the title of the ad in stock for its ad
 * id (see StandIn) or reports a no-fill failure.
 */
public class BannerView extends TextView {

    private String adId;
    private AdListener adListener = new AdListener();
    private boolean destroyed;

    public BannerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * The size is ignored in this stub, unlike the HMS banner, which takes its size from this
     * call.
     */
    public void setBannerAdSize(BannerAdSize bannerAdSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        final String id = adId;
        StandIn.answer(() -> {
            if (destroyed) {
                return;
            }
            StandIn.Ad ad = StandIn.ad(id);
            if (ad == null) {
                adListener.onAdFailed(StandIn.NO_FILL);
                return;
            }
            setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
            setTextColor(Color.BLACK);
            setText(ad.title);
            adListener.onAdLoaded();
        });
    }

    /** A destroyed banner answers no load still under way. */
    public void destroy() {
        destroyed = true;
    }
}
