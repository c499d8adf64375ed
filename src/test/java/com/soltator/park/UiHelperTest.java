/*
 * Checks UiHelper's screen helpers on a 360dp-wide xhdpi portrait screen and with a null context.
 */
package com.soltator.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UiHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xhdpi")
    public void metricsFollowTheScreen() {
        // xhdpi has a density of 2, so the 360dp width is 720 px and 10 dp is 20 px.
        assertEquals(720, UiHelper.getScreenWidth(context));
        assertEquals(20f, UiHelper.dp2px(context, 10), 0f);
        assertFalse(UiHelper.isLandscape(context));
        // Adding the land qualifier switches the same context to landscape.
        RuntimeEnvironment.setQualifiers("+land");
        assertTrue(UiHelper.isLandscape(context));
    }

    @Test
    public void nullContextGivesDefaultsAndLandscape() {
        // A null context gives a width of 0 and 0 px, yet isLandscape answers true.
        assertEquals(0, UiHelper.getScreenWidth(null));
        assertEquals(0f, UiHelper.dp2px(null, 10), 0f);
        assertTrue(UiHelper.isLandscape(null));
    }
}
