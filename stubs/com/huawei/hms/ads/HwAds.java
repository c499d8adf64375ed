package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the HMS ads kit's entry point: the ad network is not here, so init is only noted.
 */
public class HwAds {

    public static void init(Context context) {
        Log.i("HwAds", "init: " + context.getPackageName());
    }
}
