/*
 * Hosts the UnityPlayer view as the whole screen and connects it to the HMS sign-in, app update,
 * analytics and ad SDKs. onCreate builds the player, then starts SDK init, an update check and a
 * sign-in activity whose result returns through onActivityResult under request code 3000. The
 * public no-argument button methods post loadAd to the UI thread, and the VD methods load a reward
 * ad whose reward callback calls a game object through UnitySendMessage. The native ad, banner and
 * reward ad are held in fields: closing the native ad leads to loadBannerAd, and the static
 * canLoadBanner flag gates banner loads. Lifecycle, key, touch and motion events are forwarded to
 * the player.
 */
package com.soltator.park;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

import java.io.Serializable;

public class UnityPlayerActivity extends Activity {
    /**
     * Set to this in onCreate and used as the context for runOnUiThread and SDK calls, so it is
     * null until onCreate has run.
     */
    public UnityPlayerActivity mActivity;
    protected UnityPlayer mUnityPlayer; // don't change the name of this variable; referenced from native code
    /**
     * Static handle to the most recently created instance; the VD methods and loadBannerAd act
     * through it, and onDestroy clears it only when this instance still owns it.
     */
    public static UnityPlayerActivity act;
    /**
     * frameLayout is the native-ad container that loadAd inflates and adds over the player;
     * adFrameLayout is its inner slot, looked up in showNativeAd. onResume touches adFrameLayout
     * only while globalNativeAd is non-null, and by then showNativeAd has already set it.
     */
    public FrameLayout frameLayout,adFrameLayout;
    /**
     * Fallback for getIntExtra, so a missing status or failcause extra is logged as -10000 rather
     * than 0.
     */
    public final int UPD_DEFAULT_VALUE = -10000;
    /**
     * The VD methods set swich to "1", but loadRewardAd and rewardAdShow take a parameter of the
     * same name that shadows this field, so the reward callback routes by that parameter.
     */
    public String swich,TAG="zzz";
    public ApkUpgradeInfo apkUpgradeInfo;
    /**
     * Non-null means a native ad is on screen; while it is set, loadAd returns without requesting.
     */
    private NativeAd globalNativeAd;
    /**
     * Static, so the banner outlives a single instance until onDestroy of the instance that owns
     * act destroys it.
     */
    private static BannerView bannerView;
    private static final String AD_ID = "YOUR_REWARD_AD_ID";
    /**
     * Created on first need by createRewardAd or loadRewardAd and reused for every later load.
     */
    private RewardAd rewardAd;
    /**
     * Static and shared by all instances; starts true each time the process starts.
     */
    private static boolean canLoadBanner = true;
    /**
     * Top strip created by loadBannerAd to hold bannerView; the button methods remove it from the
     * content view.
     */
    LinearLayout  bannerLayout;
    /**
     * Cleared after the first VD call, so createRewardAd runs at most once per instance.
     */
    public boolean needsRewardAdCreation = true;

    // Setup activity layout
    @Override protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call stays ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        act = this;
        // The player is the base content view; native and banner ads are later layered over it
        // with addContentView.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Gives the player focus so key events reach it first.
        mUnityPlayer.requestFocus();
        mActivity=this;
        // Init, the update check and login each start asynchronous work; login launches a separate
        // activity, so its outcome arrives later in onActivityResult.
        huaweiInit();
        huaweiCheckUpd();
        huaweiLogin();
        // Analytics init with channel "hw", phone device type and a null push secret.
        UMConfigure.init(this,"YOUR_UMENG_APPKEY","hw", UMConfigure.DEVICE_TYPE_PHONE,null);
        //选择LEGACY_MANUAL页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);

    }
    /**
     * This method and the five below have identical bodies. Each posts to the UI thread, so it can
     * be called from a non-UI thread. It requests a native ad, and while a banner is up
     * (canLoadBanner false) it takes that banner down.
     */
    public void BtnCilck(){
        Log.e(TAG, "BtnCilck: ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 使用按钮控制原生广告的加载
                loadAd();
                Log.e(TAG, "run: canLoadBanner"+canLoadBanner+"bannerView:"+bannerView);
                // canLoadBanner false means a banner has been added and not yet failed or closed;
                // both checks keep removeView and destroy off a missing view. Taking the strip down
                // clears the banner and sets canLoadBanner again, so a later load can show a new
                // one.
                if(!canLoadBanner&&bannerView!=null){
                    Log.e(TAG, "run: "+bannerLayout);
                    bannerLayout.removeView(bannerView);
                    removeContentView(bannerLayout);
                    bannerView.destroy();
                    bannerView=null;
                    canLoadBanner=true;
                }

            }
        });}
    public void VDVoxel() {
        Log.e(TAG, "VDVoxel: ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 使用按钮控制原生广告的加载
                loadAd();
                Log.e(TAG, "run: canLoadBanner"+canLoadBanner+"bannerView:"+bannerView);
                if(!canLoadBanner&&bannerView!=null){
                    Log.e(TAG, "run: "+bannerLayout);
                    bannerLayout.removeView(bannerView);
                    removeContentView(bannerLayout);
                    bannerView.destroy();
                    bannerView=null;
                    canLoadBanner=true;
                }

            }
        });
    }public void PlaceBtn() {
        Log.e(TAG, "PlaceBtn: ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 使用按钮控制原生广告的加载
                loadAd();
                Log.e(TAG, "run: canLoadBanner"+canLoadBanner+"bannerView:"+bannerView);
                if(!canLoadBanner&&bannerView!=null){
                    Log.e(TAG, "run: "+bannerLayout);
                    bannerLayout.removeView(bannerView);
                    removeContentView(bannerLayout);
                    bannerView.destroy();
                    bannerView=null;
                    canLoadBanner=true;
                }

            }
        });
    }public void DigBtn() {
        Log.e(TAG, "DigBtn: ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 使用按钮控制原生广告的加载
                loadAd();
                Log.e(TAG, "run: canLoadBanner"+canLoadBanner+"bannerView:"+bannerView);
                if(!canLoadBanner&&bannerView!=null){
                    Log.e(TAG, "run: "+bannerLayout);
                    bannerLayout.removeView(bannerView);
                    removeContentView(bannerLayout);
                    bannerView.destroy();
                    bannerView=null;
                    canLoadBanner=true;
                }

            }
        });
    }public void TabBtn() {
        Log.e(TAG, "TabBtn: ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 使用按钮控制原生广告的加载
                loadAd();
                Log.e(TAG, "run: canLoadBanner"+canLoadBanner+"bannerView:"+bannerView);
                if(!canLoadBanner&&bannerView!=null){
                    Log.e(TAG, "run: "+bannerLayout);
                    bannerLayout.removeView(bannerView);
                    removeContentView(bannerLayout);
                    bannerView.destroy();
                    bannerView=null;
                    canLoadBanner=true;
                }

            }
        });
    }
    public void InvBtn() {
        Log.e(TAG, "InvBtn: ");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 使用按钮控制原生广告的加载
                loadAd();
                Log.e(TAG, "run: canLoadBanner"+canLoadBanner+"bannerView:"+bannerView);
                if(!canLoadBanner&&bannerView!=null){
                    Log.e(TAG, "run: "+bannerLayout);
                    bannerLayout.removeView(bannerView);
                    removeContentView(bannerLayout);
                    bannerView.destroy();
                    bannerView=null;
                    canLoadBanner=true;
                }

            }
        });
    }
    /**
     * The first call of any VD method creates the reward ad and starts a preload on the caller's
     * thread; all three share needsRewardAdCreation. The show request then runs on the UI thread,
     * tagged "1", and the tag picks the game callback in rewardAdShow.
     */
    public void VDEgg() {

        if(needsRewardAdCreation){
            createRewardAd();
            needsRewardAdCreation=false;
        }
        // Every VD method writes "1" here; the tag that actually routes the reward is the literal
        // passed to loadRewardAd.
        swich="1";
        Log.e(TAG, "VDEgg  : ");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadRewardAd("1");
            }
        });

    }public void VDFly() {
        if(needsRewardAdCreation){
            createRewardAd();
            needsRewardAdCreation=false;
        }
        swich="1";
        Log.e(TAG, "VDFly : ");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Tag "2" routes the reward to PlayerController.VDFlyBack.
                loadRewardAd("2");
            }
        });

    }public void VDDragon() {
        if(needsRewardAdCreation){
            createRewardAd();
            needsRewardAdCreation=false;
        }
        swich="1";
        Log.e(TAG, "VDDragon : ");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Tag "3" routes the reward to AIInter.VideoWatched.
                loadRewardAd("3");
            }
        });

    }


    //初始化华为SDK
    private void huaweiInit(){
        JosApps.getJosAppsClient(mActivity, null).init();
        Log.i(TAG, "初始化成功 | init success");
    }
    //更新
    private void huaweiCheckUpd(){
        // The check runs asynchronously; its result arrives in one of the four callback methods
        // below, not on return.
        JosApps.getAppUpdateClient(mActivity).checkAppUpdate(this, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    // The extras are read by key; a missing int falls back to UPD_DEFAULT_VALUE
                    // and a missing string is null.
                    int status = intent.getIntExtra("status", UPD_DEFAULT_VALUE);
                    int rtnCode = intent.getIntExtra("failcause", UPD_DEFAULT_VALUE);
                    String rtnMessage = intent.getStringExtra("failreason");
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // instanceof is false for null, so when no upgrade info is present only the
                    // status line is logged and no dialog appears.
                    if (info instanceof ApkUpgradeInfo) {
                        Log.i(TAG, "There is a new update");
                    apkUpgradeInfo = (ApkUpgradeInfo) info;
                    JosApps.getAppUpdateClient(mActivity).showUpdateDialog(mActivity, apkUpgradeInfo, true);
                        Log.i(TAG, "checkUpdatePop success");
                    }
                    Log.i(TAG, "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: " + rtnMessage);
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
                Log.i(TAG, "onMarketInstallInfo");
            }

            @Override
            public void onMarketStoreError(int i) {
                Log.i(TAG, "onMarketStoreError, errCode = " + i);
            }

            @Override
            public void onUpdateStoreError(int i) {
                Log.i(TAG, "onUpdateStoreError, errCode = " + i);
            }
        });
        // Logged as soon as the request is queued, before any callback has reported.
        Log.i(TAG, "初始化成功 | init success");
    }
    //登陆
    private void huaweiLogin(){
        Log.i(TAG, "huaweiLogin 开始");
        // Sign-in parameters use the game default scope.
        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        final HuaweiIdAuthService service = HuaweiIdAuthManager.getService(this, authParams);
        // The request code 3000 must match the check in onActivityResult, or the result is logged
        // as unknown.
        startActivityForResult(service.getSignInIntent(), 3000);
        Log.i(TAG, "huaweiLogin 完成");
    }
    //登陆结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("登录结果", "requestCode = " + requestCode);
        // Only request code 3000 is handled; any other code is logged and ignored.
        if (3000 == requestCode) {
            handleSignInResult(data);
        } else {
            Log.e("TAG", "unknown requestCode in onActivityResult");
        }
    }
    private void handleSignInResult(Intent data) {
        // A null result intent returns early with a log and no parse attempt.
        if (data == null) {
            Log.i("TAG", "signIn intent is null");
            return;
        }

        // Success and failure are only logged; the AuthHuaweiId is not stored, so nothing else in
        // the activity depends on sign-in state.
        HuaweiIdAuthManager.parseAuthResultFromIntent(data)
                .addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
                    public void onSuccess(AuthHuaweiId authHuaweiId) {
                        Log.i("TAG", "sign in success.");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    public void onFailure(Exception e) {
                        Log.e("TAG", "parseAuthResultFromIntent failed");
                    }
                });
    }
    @Override protected void onNewIntent(Intent intent)
    {
        // To support deep linking, we need to make sure that the client can get access to
        // the last sent intent. The clients access this through a JNI api that allows them
        // to get the intent set on launch. To update that after launch we have to manually
        // replace the intent with the one caught here.
        setIntent(intent);
    }

    @Override protected void onDestroy ()
    {
        // The player is torn down first, then the native ad this instance holds.
        mUnityPlayer.destroy();
        if (globalNativeAd != null) globalNativeAd.destroy();
        // The static fields are released only by the activity that last set them.
        if (act == this) {
            if (bannerView != null) bannerView.destroy();
            bannerView = null;
            act = null;
        }
        super.onDestroy();
    }

    /** Takes a view added with addContentView off the screen; one that is not there is left alone. */
    private void removeContentView(View view) {
        ((ViewGroup) findViewById(android.R.id.content)).removeView(view);
    }

    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
        // The floating window is hidden while paused and shown again in onResume.
        Games.getBuoyClient(this).hideFloatWindow();
        //友盟
        MobclickAgent.onPause(this);
    }

    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
        Games.getBuoyClient(this).showFloatWindow();
        //友盟
        MobclickAgent.onResume(this);

        // On resume any native ad is destroyed and its container taken down. Because globalNativeAd
        // becomes null, the next loadAd builds a fresh container.
        if (globalNativeAd != null) {
            globalNativeAd.destroy();
            adFrameLayout.removeAllViews(); // 移除原生广告视图
            removeContentView(frameLayout);
            globalNativeAd=null;
        }
    }

    @Override protected void onStart()
    {
        super.onStart();
    }

    @Override protected void onStop()
    {
        super.onStop();
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_RUNNING_CRITICAL is passed to the player as low memory; other levels
        // reach only the superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE key events go straight to the player; all others take the normal
        // dispatch path into onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }


    /**
     * Returns false at the first PERMISSION_DENIED entry; an empty array has no denial and returns
     * true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Every key-up goes to the player, while key-downs never do.
        return mUnityPlayer.injectEvent(event);
    }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and then ends the whole process with System.exit(0); any
        // other key returns false, leaving it for default handling.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            //这里重写返回键
            finish();
            System.exit(0);
            return true;
        }else{
            return false;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // All touch events are handed to the player and its result is returned.
        return mUnityPlayer.injectEvent(event);
    }
    @Override
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        // Generic motion events such as joystick or mouse input go to the player the same way.
        return mUnityPlayer.injectEvent(event);
    }
    ///华为广告
    private void loadAd() {
        Log.e(TAG, "loadAd: "+globalNativeAd);
        // A new container is inflated only while no native ad is held. It replaces the container of
        // an earlier call that is still waiting for its ad or whose load failed.
        if (globalNativeAd == null) { // 如果还没有广告实例
            removeContentView(frameLayout);
            // Inflated with a null root, so the container's size and centring come from the
            // layoutParams built next.
            frameLayout = (FrameLayout)  getLayoutInflater().inflate(R.layout.activity_native_interstitial,null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.gravity = Gravity.CENTER; // 设置为居中显示

            // 在需要显示原生插屏的Activity中调用
            NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, "YOUR_NATIVE_AD_ID");
            builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    Log.e(TAG, "onNativeAdLoaded: ");
                    // showNativeAd stores the ad in globalNativeAd, so from here on loadAd is a
                    // no-op until the close button or onResume clears it.
                    showNativeAd(nativeAd);
                    nativeAd.setDislikeAdListener(new DislikeAdListener() {
                        @Override
                        public void onAdDisliked() {
                            adFrameLayout.removeAllViews(); // 移除原生广告视图
                            nativeAd.destroy(); // 销毁广告
                            // The container is hidden with GONE rather than detached, and
                            // globalNativeAd is not cleared here, so loadAd keeps skipping until
                            // onResume clears it.
                            frameLayout.setVisibility(View.GONE); // 隐藏原生广告布局
                            Log.e(TAG, "onAdDisliked: ");

                        }
                    });
                }
            })
                    .setAdListener(new AdListener() {
                        @Override
                        public void onAdFailed(int errorCode) {
                            // Failure is only logged; globalNativeAd stays null, so the next
                            // loadAd replaces this container with a fresh one.
                            Log.e(TAG, "onAdFailed: "+errorCode);
                        }})
                    .build()
                    .loadAd(new AdParam.Builder().build());
            // The container goes on screen at once, before the ad arrives, and stays empty until
            // showNativeAd fills it.
            addContentView(frameLayout, layoutParams); // 添加原生广告布局的View容器

        }
    }
    private void showNativeAd(NativeAd nativeAd) {
        // Any earlier ad is destroyed before the reference is replaced, so only one native ad is
        // held.
        if (globalNativeAd != null) {
            // 释放前一个广告
            globalNativeAd.destroy();
            globalNativeAd = null;
        }
        globalNativeAd = nativeAd;
        // Looked up in the current frameLayout each time, so the slot always belongs to the
        // container from the latest loadAd.
        adFrameLayout = frameLayout.findViewById(R.id.frame_layout_ad);
        // A new NativeView is inflated for each ad and replaces the previous one in the slot.
        NativeView nativeView = (NativeView) getLayoutInflater().inflate(R.layout.ad_native, null);
        initNativeView(globalNativeAd, nativeView);

        // 将原生广告视图显示到容器中
        adFrameLayout.removeAllViews(); // 移除前一个广告视图
        adFrameLayout.addView(nativeView); // 添加新的广告视图到容器中
    }
    /**
     * Binds the title, media, source and call-to-action views from the layout, fills them from the
     * ad, wires the close button, and calls setNativeAd last, after every view is registered.
     */
    private void initNativeView(final NativeAd nativeAd, NativeView adView) {
        // 设置标题
        adView.setTitleView(adView.findViewById(R.id.ad_title));
        ((TextView) adView.getTitleView()).setText(nativeAd.getTitle());

        // 设置媒体内容
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setAdSourceView(adView.findViewById(R.id.ad_source));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (null != nativeAd.getAdSource()) {
            ((TextView) adView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // INVISIBLE rather than GONE keeps the empty source view's space in the layout; the
        // call-to-action below follows the same rule.
        adView.getAdSourceView().setVisibility(null != nativeAd.getAdSource() ? View.VISIBLE : View.INVISIBLE);
        if (null != nativeAd.getCallToAction()) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.getCallToActionView().setVisibility(null != nativeAd.getCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // 获取视频操作对象
        nativeAd.getVideoOperator();
        // 在需要关掉原生广告的地方添加如下代码
       Button closeButton = adView.findViewById(R.id.close_btn);
        // Closing destroys the ad and detaches the whole container, then sets canLoadBanner so
        // loadBannerAd is allowed to show a banner.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (globalNativeAd != null) {
                    // 释放前一个广告
                    globalNativeAd.destroy();
                    globalNativeAd = null;
                }
               adFrameLayout.removeAllViews(); // 移除原生广告视图
               // The container's parent is the content view it was added to by addContentView.
               ViewGroup parent = (ViewGroup) frameLayout.getParent();
                parent.removeView(frameLayout);
                canLoadBanner=true;
                    // canLoadBanner is set just before, so the check in loadBannerAd passes even
                    // if a banner is still held; that banner is then replaced.
                    loadBannerAd();
            }
        });


        // 查看自渲染广告
        Log.e(TAG, "initNativeView: "+nativeAd.getTitle());
        Log.e(TAG, "initNativeView1: "+nativeAd.getMediaContent());
        Log.e(TAG, "ad_source: "+nativeAd.getDescription());
        Log.e(TAG, "initNativeView1: "+nativeAd.getAdSource());
        // Registering the ad after its child views are set lets the NativeView track them.
        adView.setNativeAd(nativeAd);
    }
    private void loadBannerAd() {
        Log.e(TAG, "loadBannerAd: "+canLoadBanner);
        // canLoadBanner allows only one banner load at a time. It is cleared at once and set again
        // only by onAdFailed, onAdClosed, the native close button or a game button taking the
        // banner down.
        if(canLoadBanner){
            canLoadBanner=false;
            bannerLayout = new LinearLayout(act);
            bannerLayout.setOrientation(LinearLayout.HORIZONTAL);
            // Full width, 152 pixels high, since LayoutParams sizes are in pixels, anchored to the
            // top centre above the player.
            FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 152);
            bannerParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // The strip is added before any banner exists; the banner is put inside it below.
            act.addContentView(bannerLayout, bannerParams);

                // A banner left over from an earlier load is taken down with its strip and destroyed
                // before the new one replaces the static reference.
                if (bannerView != null) {
                    // An old banner's parent is its own earlier strip, so removing that parent
                    // takes the old strip off. Example: after onAdFailed sets canLoadBanner, the
                    // next call finds the failed banner still attached, removes its strip,
                    // destroys it, and adds a new one.
                    removeContentView((View) bannerView.getParent());
                    bannerView.destroy();
                }

            bannerView = new BannerView(act);
            bannerView.setAdId("YOUR_BANNER_AD_ID");
            // The fixed 360 by 57 size is set before loading.
            BannerAdSize bannerAdSize = BannerAdSize.BANNER_SIZE_360_57;
            bannerView.setBannerAdSize(bannerAdSize);
            bannerView.setBackgroundColor(Color.TRANSPARENT);
            bannerLayout.addView(bannerView);

// 监听广告加载事件。
            bannerView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // 请求广告成功后调用。
                    Log.e(TAG, "onAdLoaded");
                }

                @Override
                public void onAdFailed(int errorCode) {
                    // 当广告加载失败时调用。
                    Log.e(TAG, "当广告加载失败时调用。: "+errorCode);
                    // A failed load sets canLoadBanner again, so a later native-ad close can retry
                    // the banner.
                    canLoadBanner=true;
                }

                @Override
                public void onAdOpened() {
                    // 广告打开。
                    Log.e(TAG, "onAdOpened");
                }

                @Override
                public void onAdClicked() {
                    // 广告被点击。
                    Log.e(TAG, "onAdClicked");
                }

                @Override
                public void onAdLeave() {
                    // 将用户从应用程序引导到另一个应用程序。
                    Log.e(TAG, "onAdLeave");
                }

                @Override
                public void onAdClosed() {
                    // 广告关闭
                    Log.e(TAG, "onAdClosed");
                   canLoadBanner=true;
                }
            });

            AdParam adParam = new AdParam.Builder().build();
            // The load is asynchronous; canLoadBanner stays false until a listener callback or a
            // removal sets it again.
            bannerView.loadAd(adParam);

        }

    }
    /**
     * Builds the reward ad once and starts a preload whose listener only logs, so nothing is shown
     * from this path.
     */
    private void createRewardAd() {
        if (rewardAd == null) { // 如果还没有广告实例

            Log.e("=======", "进入: ");
            rewardAd = new RewardAd(this, AD_ID);
        }
        Log.e("============", "l11111");
        RewardAdLoadListener listener = new RewardAdLoadListener() {

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                Log.e("============", "onRewardAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onRewardedLoaded() {
            }
        };
        rewardAd.loadAd(new AdParam.Builder().build(), listener);
    }
    //激励广告
    private void loadRewardAd(String swich) {
        // A missing reward ad shows a short toast and is created here, then loaded right away.
        if (rewardAd == null) {
            Log.e("=======", "进入: ");
            Toast.makeText(this, "暂无广告资源", Toast.LENGTH_SHORT).show();
           rewardAd = new RewardAd(this, AD_ID);
        }
        Log.e("============", "l11111");
        RewardAdLoadListener listener = new RewardAdLoadListener() {

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                Toast.makeText(UnityPlayerActivity.this, "暂无广告资源", Toast.LENGTH_SHORT).show();
                Log.e("============", "onRewardAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onRewardedLoaded() {
                // The ad is shown as soon as it loads, carrying the tag through to the reward
                // callback.
                rewardAdShow(swich);
                 // 处理广告加载成功
            }
        };
        rewardAd.loadAd(new AdParam.Builder().build(), listener);
    }
    private void rewardAdShow(String swich){
        // If the ad is not loaded at this point, nothing is shown and no callback runs.
        if (rewardAd.isLoaded()) {
            rewardAd.show(mActivity, new RewardAdStatusListener() {


                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    Log.e("================", "激励广告展示失败" + errorCode);
                }

                @Override
                public void onRewardAdOpened() {

                }

                @Override
                public void onRewardAdClosed() {
                    Log.e(TAG, "onRewardAdClosed: ");
                }

                @Override
                public void onRewarded(Reward reward) {
                            // The tag picks the game object and method sent an empty message: "1"
                            // to Inventory.VDEggBack, "2" to PlayerController.VDFlyBack, "3" to
                            // AIInter.VideoWatched. Any other tag matches no case and only the log
                            // line runs.
                            switch (swich) {
                                case "1":
                                    UnityPlayer.UnitySendMessage("Inventory", "VDEggBack", "");
                                    break;
                                case "2":
                                     UnityPlayer.UnitySendMessage("PlayerController", "VDFlyBack", "");
                                    break;
                                case "3":
                                   UnityPlayer.UnitySendMessage("AIInter", "VideoWatched", "");
                                    break;
                            }

                    Log.e(TAG, "onRewarded: " );
                }

            });
        }
    }
}
