package com.huawei.hms.support.hwid.result;

import java.io.Serializable;

/**
 * Stand-in for a signed-in HUAWEI ID account.
 */
public class AuthHuaweiId implements Serializable {
}
