package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.StandIn;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

/**
 * Stand-in for the HMS app update client: an update is on offer only when one is put up in
 * StandIn.
 */
public class AppUpdateClient {

    /** The "status" of an update check that found an update on offer. */
    private static final int STATUS_UPDATE = 1;
    /** The "status" of an update check that found none. */
    private static final int STATUS_NO_UPDATE = 0;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        StandIn.answer(() -> {
            ApkUpgradeInfo info = StandIn.update();
            Intent intent = new Intent();
            intent.putExtra("status", info == null ? STATUS_NO_UPDATE : STATUS_UPDATE);
            if (info != null) {
                intent.putExtra("updatesdk_update_info", info);
            }
            callBack.onUpdateInfo(intent);
        });
    }

    /**
     * Both info and forceUpdate are ignored here; the HMS dialog uses them.
     */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        new AlertDialog.Builder(context)
                .setMessage("发现新版本")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
