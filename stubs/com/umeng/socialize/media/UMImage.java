// Stand-in for the Umeng share SDK (com.umeng.socialize.media.UMImage), written from the app's calls only.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * A share picture, from a URL or from a drawable/mipmap resource. The share goes out through
 * Android's text share intent, which carries no picture, so it is only kept with the web media.
 */
public class UMImage {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
