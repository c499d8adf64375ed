package com.huawei.hms.support.hwid.service;

import android.content.Intent;

/**
 * Stand-in for the HUAWEI ID sign-in service. The sign-in screen belongs to HMS Core, which is not
 * here: its intent is handed out, and nothing here answers it.
 */
public class HuaweiIdAuthService {

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.support.hwid.SIGN_IN");
    }
}
