package com.huawei.hms.jos;

import android.util.Log;

/**
 * Stand-in for the HMS games client of an app: the game service is not here, so init is only
 * noted.
 */
public class JosAppsClient {

    public void init() {
        Log.i("JosApps", "init");
    }
}
