/*
 * Shows short toasts with the application context, posting them to the main thread when called
 * from another thread; before init, or for null or empty text, calls do nothing.
 */
package com.fenvolix.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from any thread.
 */
public class ToastUtil {

    private static Context appContext;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Called once by the Application.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void showShortToast(final String msg) {
        if (appContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
