package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.StandIn;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

/**
 * Stand-in for the HUAWEI ID sign-in entry point.
 */
public class HuaweiIdAuthManager {

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService();
    }

    /**
     * Succeeds with the account that a sign-in result carries (see StandIn.ACCOUNT), and fails
     * when it carries none.
     */
    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        Object account = data.getSerializableExtra(StandIn.ACCOUNT);
        if (account instanceof AuthHuaweiId) {
            return new Task<>((AuthHuaweiId) account, null);
        }
        return new Task<>(null, new IllegalStateException("The sign-in result carries no account"));
    }
}
