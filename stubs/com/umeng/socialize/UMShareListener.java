// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareListener), written from the app's calls only.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Hears a share: onStart, then onResult once handed to a sharing app, or onError / onCancel. */
public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
