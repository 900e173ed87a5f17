/*
 * Wraps one private SharedPreferences file in static calls; init must run before any read or
 * write, since every other method uses the stored sp.
 */
package com.fenvolix.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. Absent keys read as "".
 */
public class SpUtil {

    private static final String NAME = "common_sp";
    private static SharedPreferences sp;

    /**
     * Called once by the Application.
     */
    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getValue(String key) {
        String value = sp.getString(key, "");
        return value == null ? "" : value;
    }

    public static void putValue(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public static String getUserId() {
        return getValue("userId");
    }

    /**
     * Removes every key in this file, the user id included.
     */
    public static void clearSP() {
        sp.edit().clear().apply();
    }
}
