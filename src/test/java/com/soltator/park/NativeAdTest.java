/*
 * Checks the native ad on the game page. Each of six buttons loads the ad for NATIVE_AD_ID into a
 * container in the content view and fills its title, source and call-to-action texts. The close
 * button removes the container and loads a banner for BANNER_AD_ID, placed as the last child of
 * the content view. Ads come from StandIn's stock, and a load with nothing in stock fails with
 * StandIn.NO_FILL. Answers are posted to the main looper, so tests idle it before looking at
 * views.
 */
package com.soltator.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.StandIn;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    private static final String NATIVE_AD_ID = "YOUR_NATIVE_AD_ID";
    private static final String BANNER_AD_ID = "YOUR_BANNER_AD_ID";

    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    /** The banner state is static in the game page: each test starts as a fresh process does. */
    @Before
    public void startTheGamePage() throws Exception {
        StandIn.clear();
        // canLoadBanner and bannerView are static in UnityPlayerActivity and survive between
        // tests. Resetting them by reflection gives each test the state of a new process: a banner
        // may load, and none is shown.
        setStatic("canLoadBanner", true);
        setStatic("bannerView", null);
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    private static void setStatic(String name, Object value) throws Exception {
        Field field = UnityPlayerActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private BannerView banner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner sits inside a strip that is the content view's last child; the BannerView is
        // the strip's first child.
        ViewGroup strip = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        return (BannerView) strip.getChildAt(0);
    }

    private void showAndClose() {
        activity.BtnCilck();
        idle();
        activity.findViewById(R.id.close_btn).performClick();
        idle();
    }

    @Test
    public void eachButtonShowsTheNativeAd() {
        StandIn.putAd(NATIVE_AD_ID, "Title", "Source", "Open");
        Runnable[] buttons = {activity::BtnCilck, activity::VDVoxel, activity::PlaceBtn,
                activity::DigBtn, activity::TabBtn, activity::InvBtn};
        for (Runnable button : buttons) {
            button.run();
            idle();
            assertEquals("Title", text(R.id.ad_title));
            assertEquals("Source", text(R.id.ad_source));
            assertEquals("Open", text(R.id.ad_call_to_action));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_call_to_action).getVisibility());
            // Closing after each button gives the next button a fresh container, so its texts are
            // checked from a new load.
            activity.findViewById(R.id.close_btn).performClick();
        }
    }

    @Test
    public void missingSourceAndCallToActionAreHidden() {
        StandIn.putAd(NATIVE_AD_ID, "Title", null, null);
        activity.BtnCilck();
        idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ad_source).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ad_call_to_action).getVisibility());
    }

    @Test
    public void failedLoadIsLogged() {
        activity.BtnCilck();
        idle();
        assertEquals(1, Logged.count("zzz", "onAdFailed: " + StandIn.NO_FILL));
        // On no fill the ad views are never added, so the title view cannot be found.
        assertNull(activity.findViewById(R.id.ad_title));
    }

    @Test
    public void pressesWithNoAdKeepOneContainer() {
        activity.BtnCilck();
        activity.BtnCilck();
        idle();
        activity.BtnCilck();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Three presses, two before and one after the first answers ran, still leave two children
        // in the content view: the game view and a single ad container.
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void notInterestedClearsAndHidesTheAd() throws Exception {
        StandIn.putAd(NATIVE_AD_ID, "Title", null, null);
        activity.BtnCilck();
        idle();
        Field ad = UnityPlayerActivity.class.getDeclaredField("globalNativeAd");
        ad.setAccessible(true);
        ((NativeAd) ad.get(activity)).dislike();
        assertNull(activity.findViewById(R.id.ad_title));
        assertEquals(View.GONE, activity.frameLayout.getVisibility());
    }

    @Test
    public void resumeDropsTheAd() {
        StandIn.putAd(NATIVE_AD_ID, "Title", null, null);
        activity.BtnCilck();
        idle();
        // The page drops a shown ad on resume, so the title view is gone afterwards.
        controller.pause().resume();
        assertNull(activity.findViewById(R.id.ad_title));
    }

    @Test
    public void closeRemovesTheAdAndShowsTheBanner() {
        StandIn.putAd(NATIVE_AD_ID, "Title", null, null);
        StandIn.putAd(BANNER_AD_ID, "Banner", null, null);
        showAndClose();
        assertNull(activity.findViewById(R.id.frame_layout_ad));
        assertEquals("Banner", banner().getText().toString());
    }

    @Test
    public void failedBannerLetsTheNextCloseLoadOne() {
        StandIn.putAd(NATIVE_AD_ID, "Title", null, null);
        showAndClose();
        // No banner is in stock on the first close, so the banner load fails and logs this
        // message. The second close, with a banner now in stock, still loads one, so a failed load
        // does not block later ones.
        assertEquals(1, Logged.count("zzz", "当广告加载失败时调用。"));
        StandIn.putAd(BANNER_AD_ID, "Banner", null, null);
        showAndClose();
        assertEquals("Banner", banner().getText().toString());
    }

    @Test
    public void buttonTakesAShownBannerDown() {
        StandIn.putAd(NATIVE_AD_ID, "Title", null, null);
        StandIn.putAd(BANNER_AD_ID, "Banner", null, null);
        showAndClose();
        BannerView shown = banner();
        assertNotNull(shown.getParent());
        // Pressing a button detaches a shown banner from its parent at once, even before the main
        // looper is idled.
        activity.BtnCilck();
        assertNull(shown.getParent());
    }
}
