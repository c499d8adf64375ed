package com.soltator.park;

import org.robolectric.shadows.ShadowLog;

/**
 * Reads what the app and the stand-ins logged in the running test.
 */
final class Logged {

    private Logged() {
    }

    /** How many messages under the tag contain the text. */
    static int count(String tag, String text) {
        int count = 0;
        // Only this test's messages count, since Robolectric resets ShadowLog between tests.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // A substring match, so one message can count for several texts.
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }
}
