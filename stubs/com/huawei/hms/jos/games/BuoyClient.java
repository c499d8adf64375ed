package com.huawei.hms.jos.games;

import android.util.Log;

/**
 * Stand-in for the HMS games float window ("buoy"): the window belongs to HMS Core, which is not
 * here, so showing and hiding it are only noted.
 */
public class BuoyClient {

    public void showFloatWindow() {
        Log.i("BuoyClient", "showFloatWindow");
    }

    public void hideFloatWindow() {
        Log.i("BuoyClient", "hideFloatWindow");
    }
}
