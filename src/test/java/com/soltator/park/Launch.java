package com.soltator.park;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start: plays Android's part, which starts the app from the launcher and then each
 * screen that the last one starts. Run it with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        // Sends log output to the console, so each screen's messages print under its Screen line.
        ShadowLog.stream = System.out;
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.soltator.park", SplashActivity.class.getName());
        // Stops at the first screen that starts no other; screens that start each other in a cycle
        // never stop.
        while (intent != null) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Screen: " + screen.getSimpleName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Runs only work already due on the main looper; delayed work stays queued.
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
