package com.soltator.park;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class UiHelper {

    public static final String TAG = "UiHelper";

    /**
     * Get the device screen display metrics.
     *
     * @param context The specified context.
     * @return {@link DisplayMetrics}
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        // With a null context or no window manager, the metrics stay at their defaults and the
        // callers get those values back.
        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metric);
            }
        }
        return metric;
    }

    /**
     * Get the screen width.
     *
     * @param context The specified context.
     * @return The screen width.
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * Convert dp to pixels.
     *
     * @param context The specified context.
     * @param dpValue The value to be converted.
     * @return A float value to represent Pixels equivalent to dp
     * according to the DisplayMetrics used by the specified context.
     */
    public static float dp2px(Context context, int dpValue) {
        // Uses the density scale factor; 10 dp at density 2.0 gives 20.0 px. The result is not
        // rounded.
        return dpValue * getDisplayMetrics(context).density;
    }

    /**
     * Is landscape or not.
     *
     * @param context The specified context.
     * @return If landscape, return true.
     */
    public static boolean isLandscape(Context context) {
        // A null context is treated as landscape.
        if (context == null) {
            return true;
        }
        int ori = context.getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i(TAG, "landscape");
            return true;
        } else {
            Log.i(TAG, "portrait");
            return false;
        }
    }

}
