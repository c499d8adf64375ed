/*
 * Shows the protocol page. On agreement it stores the agreement, asks for any permission in
 * PermissionUtil.PERMISSIONS that is still missing, then starts SplashActivity with no action and
 * finishes. agree() goes on at once when every permission is granted; otherwise it leaves goOn()
 * to onRequestPermissionsResult, which acts only on REQUEST_PERMISSIONS. Disagreeing only finishes
 * the page.
 */
package com.soltator.park.protocol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.soltator.park.PermissionUtil;
import com.soltator.park.R;
import com.soltator.park.SharedInfoService;
import com.soltator.park.SplashActivity;

/**
 * 用户协议与隐私政策页面
 */
public class ProtocolActivity extends Activity {

    /**
     * Ties the permission request made in agree() to its answer in onRequestPermissionsResult;
     * this page ignores results that carry any other code.
     */
    private static final int REQUEST_PERMISSIONS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);

        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agree();
            }
        });
        // 不同意：离开应用，不保存任何信息
        findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 同意：保存协议状态，申请尚未授予的权限后进入开屏页
     */
    private void agree() {
        // This is saved before the permission check, so the agreement stays stored even if the
        // user denies the permission or the page is closed while the permission dialog is open.
        SharedInfoService.getInstance(this).setIsAgreeProtocol(true);
        if (PermissionUtil.verifyPermissions(this, PermissionUtil.PERMISSIONS)) {
            goOn();
        } else {
            // Android asks the player only for those still missing.
            requestPermissions(PermissionUtil.PERMISSIONS, REQUEST_PERMISSIONS);
        }
    }

    /**
     * The app goes on whether the permissions were granted or not.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            goOn();
        }
    }

    /**
     * 不带action启动开屏页，开屏页不再检查协议与权限
     */
    private void goOn() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

}
