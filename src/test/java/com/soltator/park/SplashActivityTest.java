/*
 * Checks SplashActivity when started as the protocol page starts it, with no action. With no ad,
 * the load fails and the game page opens. With an ad in stock, the page waits until the ad is
 * dismissed. If the ad never shows, the page still goes on after eight seconds. A page stopped
 * before going on does so once restarted. Every path must start UnityPlayerActivity exactly once
 * and finish.
 */
package com.soltator.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The splash page as the protocol page starts it: with no action. */
    private final ActivityController<SplashActivity> controller = Robolectric.buildActivity(
            SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));

    @Before
    public void emptyTheAdStock() {
        StandIn.clear();
    }

    /**
     * idleFor moves the main looper's clock forward by the given time and runs each delayed task
     * that falls due.
     */
    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Asserts that the game page was started once and nothing else. */
    private void assertGameStartedOnce() {
        // Ten seconds is past every delay used in these tests, so a second start, for example from
        // both the ad and the fallback firing, would show up in the second read below.
        runFor(10_000);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void noAdOpensTheGamePageOnce() {
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Logged.count(SplashActivity.TAG, "onAdFailedToLoad"));
        assertGameStartedOnce();
    }

    @Test
    public void adInStockWaitsForItsDismissal() {
        StandIn.putAd("YOUR_AD_ID", "Splash", null, null);
        controller.setup();
        // After four seconds the ad has loaded but is still showing; one more second brings its
        // dismissal.
        runFor(4_000);
        assertEquals(1, Logged.count(SplashActivity.TAG, "onAdLoaded"));
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
        runFor(1_000);
        assertEquals(1, Logged.count(SplashActivity.TAG, "onAdDismissed"));
        assertGameStartedOnce();
    }

    @Test
    public void fallbackOpensTheGamePageAfterEightSeconds() {
        StandIn.putAd("YOUR_AD_ID", "Splash", null, null);
        // Not yet on screen, so the ad's display time does not run.
        controller.create().start().resume();
        // After 7,999 ms nothing has started; the next millisecond reaches 8,000 and starts the
        // game page.
        runFor(7_999);
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
        runFor(1);
        assertEquals(0, Logged.count(SplashActivity.TAG, "onAdDismissed"));
        assertGameStartedOnce();
    }

    @Test
    public void restartedPageGoesOn() {
        StandIn.putAd("YOUR_AD_ID", "Splash", null, null);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        // While the page is stopped, ten seconds pass with nothing started; it goes on only after
        // restart.
        controller.pause().stop();
        runFor(10_000);
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
        controller.restart();
        assertGameStartedOnce();
    }
}
