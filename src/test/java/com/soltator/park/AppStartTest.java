/*
 * Starts SplashActivity as the launcher does and checks which page comes next, depending on the
 * stored agreement and whether READ_PHONE_STATE is granted. It also checks that the manifest's
 * application class initialises the HMS and ads libraries once each. Effects are read as counts of
 * log lines through Logged.
 */
package com.soltator.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.soltator.park.protocol.ProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The launcher intent carries ACTION_MAIN and CATEGORY_LAUNCHER, unlike the action-less intent
     * that ProtocolActivity sends. setup() takes the activity through create, start and resume
     * before returning it.
     */
    private Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void applicationFromTheManifestInitialisesHms() {
        assertTrue(app instanceof MyApplication);
        assertEquals(1, Logged.count("HMS", "setApplication"));
        assertEquals(1, Logged.count("HwAds", "init"));
    }

    @Test
    public void firstLaunchGoesToTheProtocolPage() {
        Activity splash = launch();
        assertEquals(ProtocolActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementWithoutThePermissionGoesToTheProtocolPage() {
        // Agreement alone is not enough: while the permission is not granted, the splash page
        // still sends the user to the protocol page.
        SharedInfoService.getInstance(app).setIsAgreeProtocol(true);
        Activity splash = launch();
        assertEquals(ProtocolActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchAfterAgreeingAndGrantingGoesToTheSplashAd() {
        SharedInfoService.getInstance(app).setIsAgreeProtocol(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity splash = launch();
        // Runs what is queued on the main looper before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
