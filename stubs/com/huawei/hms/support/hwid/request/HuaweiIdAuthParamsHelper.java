package com.huawei.hms.support.hwid.request;

/**
 * Stand-in for the builder of HUAWEI ID sign-in parameters.
 */
public class HuaweiIdAuthParamsHelper {

    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        this.params = params;
    }

    public HuaweiIdAuthParams createParams() {
        return params;
    }
}
