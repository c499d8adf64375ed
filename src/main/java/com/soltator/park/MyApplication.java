/*
 * Registers the application with Huawei Mobile Services, then initializes the HMS ads SDK once at
 * process start, before any activity runs.
 */
package com.soltator.park;

import android.app.Application;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.api.HuaweiMobileServicesUtil;

/**
 * 应用程序入口
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化华为移动服务SDK
        HuaweiMobileServicesUtil.setApplication(this);

        // 广告
        HwAds.init(this);
    }

}
