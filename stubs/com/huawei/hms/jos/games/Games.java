package com.huawei.hms.jos.games;

import android.app.Activity;

/**
 * Stand-in for the HMS games kit's entry point to its game clients.
 */
public class Games {

    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient();
    }
}
