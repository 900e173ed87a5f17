// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI), written from the app's calls only:
// UMShareAPI.get(Context).onActivityResult(int, int, Intent).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The share entry the screens forward their activity results to. Shares here go out through Android's
 * share intent, which returns no result (ShareAction reports the outcome when it hands the share
 * over), so a forwarded result has nothing left to complete.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing waits for an activity result: see the class comment.
    }
}
