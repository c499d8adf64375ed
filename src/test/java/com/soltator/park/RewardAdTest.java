/*
 * Checks the reward videos on the game page. With an ad in stock for the reward ad id, each of
 * VDEgg, VDFly and VDDragon sends its own message to the game through UnitySendMessage, three in
 * all. With nothing in stock, a toast appears and nothing is sent.
 */
package com.soltator.park;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hms.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {

    private UnityPlayerActivity activity;

    @Before
    public void startTheGamePage() {
        StandIn.clear();
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachWatchedAdSendsItsOwnRewardToTheGame() {
        // StandIn keeps an ad in its map after it is read, so one putAd serves all three videos.
        StandIn.putAd("YOUR_REWARD_AD_ID", "Reward", null, null);
        activity.VDEgg();
        idle();
        assertEquals(1, Logged.count("UnityPlayer", "Inventory.VDEggBack"));
        activity.VDFly();
        idle();
        assertEquals(1, Logged.count("UnityPlayer", "PlayerController.VDFlyBack"));
        activity.VDDragon();
        idle();
        assertEquals(1, Logged.count("UnityPlayer", "AIInter.VideoWatched"));
        assertEquals(3, Logged.count("UnityPlayer", "UnitySendMessage"));
    }

    @Test
    public void noAdShowsTheToast() {
        activity.VDEgg();
        idle();
        assertEquals("暂无广告资源", ShadowToast.getTextOfLatestToast());
        // Zero messages, because nothing is sent to the game when no ad could be shown.
        assertEquals(0, Logged.count("UnityPlayer", "UnitySendMessage"));
    }
}
