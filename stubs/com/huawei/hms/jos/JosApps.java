package com.huawei.hms.jos;

import android.app.Activity;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * Stand-in for the HMS games kit's entry point to its app clients.
 */
public class JosApps {

    public static JosAppsClient getJosAppsClient(Activity activity, AuthHuaweiId account) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
