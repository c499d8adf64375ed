/*
 * Checks UnityPlayerActivity, the game page. On start it puts a UnityPlayer first in the content
 * view, logs an init for JosApps, starts an activity for result with request code 3000, and logs
 * the outcome of an update check; a dialog appears only when StandIn offers an update. Other tests
 * feed sign-in results back, drive pause and resume, call the memory callbacks and inject input
 * events. Each effect is read as a count of log lines per tag through Logged.
 */
package com.soltator.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.huawei.hms.StandIn;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GamePageTest {

    private ActivityController<UnityPlayerActivity> controller;

    @Before
    public void emptyTheStandIns() {
        // StandIn keeps its stock in static fields that outlive a single test in the same JVM, so
        // each test starts with no ads and no update on offer.
        StandIn.clear();
    }

    private UnityPlayerActivity start() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Idling runs the answers that StandIn posts to the main looper, such as the update check,
        // so their effects are in place when the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void startShowsThePlayerAndAsksForSignIn() {
        UnityPlayerActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertEquals(1, Logged.count("JosApps", "init"));
        assertEquals(3000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // With no update offered, the check still answers and logs its status once, and no dialog
        // is shown.
        assertEquals(1, Logged.count("zzz", "onUpdateInfo status"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateOnOfferShowsTheUpdateDialog() {
        StandIn.offerUpdate(new ApkUpgradeInfo());
        start();
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    @Test
    public void signInResultIsParsedOnlyForItsRequestCode() {
        UnityPlayerActivity activity = start();
        // The same sign-in intent gets four answers: OK with an account, cancelled with an empty
        // intent, cancelled with null data, and then an unrelated request code. Each answer logs
        // its own message once. The success count is still 1 at the end, so the unrelated code did
        // not log a second success.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(StandIn.ACCOUNT, new AuthHuaweiId()));
        assertEquals(1, Logged.count("TAG", "sign in success."));
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(1, Logged.count("TAG", "parseAuthResultFromIntent failed"));
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, Logged.count("TAG", "signIn intent is null"));
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
        assertEquals(1, Logged.count("TAG", "unknown requestCode"));
        assertEquals(1, Logged.count("TAG", "sign in success."));
    }

    @Test
    public void lifecycleReachesThePlayerAndTheFloatWindow() {
        start();
        // setup() already resumed the page once, so after one pause and one resume the resume and
        // showFloatWindow counts are 2 while the pause and hide counts are 1.
        controller.pause();
        assertEquals(1, Logged.count("UnityPlayer", "pause"));
        assertEquals(1, Logged.count("BuoyClient", "hideFloatWindow"));
        controller.resume();
        assertEquals(2, Logged.count("UnityPlayer", "resume"));
        assertEquals(2, Logged.count("BuoyClient", "showFloatWindow"));
    }

    @Test
    public void onlyLowMemoryAndTheCriticalTrimReachThePlayer() {
        UnityPlayerActivity activity = start();
        activity.onLowMemory();
        // TRIM_MEMORY_RUNNING_LOW leaves the count at 1, the call from onLowMemory; only
        // TRIM_MEMORY_RUNNING_CRITICAL adds a second lowMemory call.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertEquals(1, Logged.count("UnityPlayer", "lowMemory"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertEquals(2, Logged.count("UnityPlayer", "lowMemory"));
    }

    @Test
    public void keyUpAndTouchAreInjectedIntoThePlayer() {
        UnityPlayerActivity activity = start();
        // Never KEYCODE_BACK: the game page ends the process on it.
        KeyEvent keyUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
        assertTrue(activity.dispatchKeyEvent(keyUp));
        assertEquals(1, Logged.count("UnityPlayer", "injectEvent: KeyEvent"));
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertEquals(1, Logged.count("UnityPlayer", "injectEvent: MotionEvent"));
    }
}
