package com.huawei.hms.support.hwid.request;

/**
 * Stand-in for the HUAWEI ID sign-in parameters; the stand-in asks for nothing more than a game
 * sign-in.
 */
public class HuaweiIdAuthParams {

    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new HuaweiIdAuthParams();
}
