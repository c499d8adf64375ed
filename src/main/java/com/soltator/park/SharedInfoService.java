/*
 * Stores whether the user agreed to the protocol, as a boolean in a private SharedPreferences
 * file. Every instance from getInstance reads that same file, so a value set through one instance
 * is seen by the next.
 */
package com.soltator.park;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的应用信息
 */
public class SharedInfoService {

    private static final String PREFS_NAME = "shared_info";
    /**
     * Renaming this key or PREFS_NAME leaves earlier agreements unread, and the getter then
     * answers false again.
     */
    private static final String KEY_IS_AGREE_PROTOCOL = "is_agree_protocol";

    private final SharedPreferences preferences;

    private SharedInfoService(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call wraps the app's preferences anew, so no Context is kept in a static field.
     */
    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    /**
     * 是否已同意协议，未同意前为false
     */
    public boolean getIsAgreeProtocol() {
        return preferences.getBoolean(KEY_IS_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocol(boolean isAgreeProtocol) {
        // apply() writes to disk in the background but updates the shared in-memory preferences at
        // once, so a read right after already sees the new value.
        preferences.edit().putBoolean(KEY_IS_AGREE_PROTOCOL, isAgreeProtocol).apply();
    }

}
