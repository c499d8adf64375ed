/*
 * Drives ProtocolActivity through its three outcomes: agree with READ_PHONE_STATE already granted,
 * agree with it missing and then denied, and disagree. Each test checks the agreement stored
 * through SharedInfoService, the permission request if there is one, and whether the page starts
 * SplashActivity with no action and finishes.
 */
package com.soltator.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.soltator.park.protocol.ProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance of this class for each test method, so every test gets a
     * freshly built and set-up activity.
     */
    private final ProtocolActivity activity =
            Robolectric.buildActivity(ProtocolActivity.class).setup().get();

    private void assertGoesOnToTheSplashPage() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The intent must carry no action, which matches the intent that goOn() sends.
        assertNull(next.getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeWithThePermissionGrantedStoresAndGoesOn() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.findViewById(R.id.btn_agree).performClick();
        assertTrue(SharedInfoService.getInstance(app).getIsAgreeProtocol());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertGoesOnToTheSplashPage();
    }

    @Test
    public void agreeAsksForTheMissingPermissionAndGoesOnWhenDenied() {
        activity.findViewById(R.id.btn_agree).performClick();
        assertTrue(SharedInfoService.getInstance(app).getIsAgreeProtocol());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS. Once that is taken off the queue, nothing else is left, so
        // the splash page has not been started yet.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertGoesOnToTheSplashPage();
    }

    @Test
    public void disagreeLeavesStoringNothing() {
        activity.findViewById(R.id.btn_disagree).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(SharedInfoService.getInstance(app).getIsAgreeProtocol());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
