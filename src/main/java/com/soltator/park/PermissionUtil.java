package com.soltator.park;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * 运行时权限
 */
public class PermissionUtil {

    /**
     * 应用需要申请的权限
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    /**
     * True only when every one of the given permissions is granted.
     */
    public static boolean verifyPermissions(Activity activity, String[] permissions) {
        // An empty array gives true, so nothing is asked for and the caller goes straight on.
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
