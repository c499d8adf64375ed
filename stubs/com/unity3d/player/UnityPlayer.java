package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player view: the game itself is not here. It draws a plain
 * background and logs what the activity hands it, so the game page is not blank and each call
 * can be seen.
 */
public class UnityPlayer extends FrameLayout {

    private static final String TAG = "UnityPlayer";

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        setFocusable(true);
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void lowMemory() {
        Log.i(TAG, "lowMemory");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.i(TAG, "configurationChanged: " + newConfig);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged: " + hasFocus);
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }

    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent: " + event);
        return true;
    }

    /**
     * Sends a message to a method of a game object in the game's scripts.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only logs here; Unity calls the named method on the named game object.
        Log.i(TAG, "UnitySendMessage: " + gameObject + "." + method + "(" + message + ")");
    }
}
