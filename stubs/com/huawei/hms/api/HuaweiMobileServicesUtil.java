package com.huawei.hms.api;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for HMS Core's entry point: HMS itself is not here, so the application is only noted.
 */
public class HuaweiMobileServicesUtil {

    public static void setApplication(Application application) {
        Log.i("HMS", "setApplication: " + application.getPackageName());
    }
}
