/*
 * Shows a launch screen that either sends the user to the protocol page or loads a portrait splash
 * ad into the layout's SplashView. Ad failure, ad dismissal, an 8-second fallback and the timeout
 * handler all lead to jump(), which opens UnityPlayerActivity and finishes this screen. The shared
 * hasPaused flag lets only one jump take effect while the screen is in the foreground. onStop sets
 * the flag and onRestart clears it and jumps again, so returning from the background continues to
 * the game page.
 */
package com.soltator.park;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.soltator.park.protocol.ProtocolActivity;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;

/**
 * 开屏页面
 */
public class SplashActivity extends Activity {

    public static String TAG = "splash";

    /**
     * 开屏广告加载超时消息
     */
    private static final int MSG_AD_TIMEOUT = 1001;
    /**
     * 开屏广告位ID
     */
    private static final String AD_ID = "YOUR_AD_ID";

    /**
     * 是否已离开开屏页，防止重复跳转
     */
    private boolean hasPaused = false;

    /**
     * 没有广告而后台同样要进入应用
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // A timeout arriving while another window covers this screen does nothing.
            if (SplashActivity.this.hasWindowFocus()) {
                jump();
            }
            // Returning false leaves the message unhandled by this callback, so the Handler's own
            // handleMessage runs as well.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //广告请求
        loadAd();
    }

    /**
     * Ad requests
     */
    private void loadAd() {
        SharedInfoService sharedInfoService = SharedInfoService.getInstance(this);
        Intent intent = this.getIntent();
        // 仅在带有action的启动方式下检查
        if (intent.getAction() != null) {
            //未授予权限或未同意协议时进入协议页面
            if (!PermissionUtil.verifyPermissions(this, PermissionUtil.PERMISSIONS) || !sharedInfoService.getIsAgreeProtocol()) {
                // Because of the early return, no ad is loaded and no fallback timer is posted, so
                // nothing here can later call jump().
                startActivity(new Intent(this, ProtocolActivity.class));
                finish();
                return;
            }
        }

        // 构造广告请求参数
        AdParam adParam = new AdParam.Builder().build();
        SplashView.SplashAdLoadListener listener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                // Called when an ad is loaded successfully.
                Log.e(TAG, "onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Called when an ad fails to be loaded.
                Log.e(TAG, "onAdFailedToLoad: ");
                // A failed load goes to the game page at once instead of waiting for the fallback.
                jump();
            }

            @Override
            public void onAdDismissed() {
                // Called when a splash ad is closed.
                Log.e(TAG, "onAdDismissed: ");
                jump();
            }
        };

        /* 兜底：8秒后无论广告状态如何都跳转主页 */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "四秒进入主页: ");
                jump();
            }
        },8000);

        SplashView adView = findViewById(R.id.splash_ad_view);
        adView.setLogoResId(R.drawable.app_icon);
        adView.setMediaNameResId(R.string.app_name);
        // 设置音频焦点类型
        adView.setAudioFocusType(1);

        adView.load(AD_ID, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, adParam, listener);
    }

    /**
     * 跳转到主页
     */
    private void jump() {
        Log.e(TAG, "jump: ");
        // jump() can be reached from the load listener, the 8-second fallback, the timeout handler
        // and onRestart; this flag lets only the first call start the game page.
        if (!hasPaused) {
            hasPaused = true;
            Intent intent = new Intent(SplashActivity.this, UnityPlayerActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onStop() {
        // Removes any pending timeout message, and setting the flag stops listener or fallback
        // callbacks from launching the game page while the app is in the background.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag must be cleared first, because onStop set it and would otherwise block this
        // jump.
        hasPaused = false;
        jump();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
