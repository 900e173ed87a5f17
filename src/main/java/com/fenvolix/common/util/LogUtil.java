/*
 * Sends debug logs through android.util.Log; a null message is logged as the text "null".
 */
package com.fenvolix.common.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
