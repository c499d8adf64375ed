package com.huawei.hms;

import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in only, no part of the HMS SDK: what the stand-ins for HMS have to give. The app never
 * fills it; a test's or an example's own call puts an ad in stock for an ad id or an update on
 * offer.
 */
public final class StandIn {

    /** The error code of a load that finds no ad in stock for its ad id. */
    public static final int NO_FILL = 204;
    /** The extra of a sign-in result intent that carries the signed-in account. */
    public static final String ACCOUNT = "account";

    private static final Map<String, Ad> ADS = new HashMap<>();
    private static ApkUpgradeInfo update;

    private StandIn() {
    }

    /** An ad in stock; any of its texts may be null. */
    public static final class Ad {
        public final String title;
        public final String adSource;
        public final String callToAction;

        Ad(String title, String adSource, String callToAction) {
            this.title = title;
            this.adSource = adSource;
            this.callToAction = callToAction;
        }
    }

    public static void putAd(String adId, String title, String adSource, String callToAction) {
        ADS.put(adId, new Ad(title, adSource, callToAction));
    }

    /** The ad in stock for the ad id, or null. */
    public static Ad ad(String adId) {
        return ADS.get(adId);
    }

    public static void offerUpdate(ApkUpgradeInfo info) {
        update = info;
    }

    /** The update on offer, or null. */
    public static ApkUpgradeInfo update() {
        return update;
    }

    /** Empties the stock and takes the update offer down. */
    public static void clear() {
        ADS.clear();
        update = null;
    }

    /** Runs the answer to a call on the main thread, after the call has returned. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
