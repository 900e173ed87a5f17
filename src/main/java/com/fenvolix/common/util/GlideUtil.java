/*
 * Loads images into ImageViews with Glide from a URL, a local file path or a drawable id, some
 * cropped to a circle. Every method first asks manager for a request manager and does nothing when
 * it gets none. So a load for a null view or a closing screen is dropped.
 */
package com.fenvolix.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Image loading into views: by URL, by local path, or a drawable resource.
 */
public class GlideUtil {

    public static void showWithUrl(String url, ImageView imageView) {
        RequestManager manager = manager(imageView);
        if (manager != null) {
            manager.load(url).into(imageView);
        }
    }

    public static void showCircleImg(String url, ImageView imageView) {
        RequestManager manager = manager(imageView);
        if (manager != null) {
            manager.load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
        }
    }

    public static void showWithPath(String path, ImageView imageView) {
        RequestManager manager = manager(imageView);
        if (manager != null) {
            // A null path stays null instead of building a File from it, which would throw a
            // NullPointerException.
            manager.load(path == null ? null : new File(path)).into(imageView);
        }
    }

    public static void showCircleWithPath(String path, ImageView imageView) {
        RequestManager manager = manager(imageView);
        if (manager != null) {
            manager.load(path == null ? null : new File(path))
                    .apply(RequestOptions.circleCropTransform()).into(imageView);
        }
    }

    public static void showWithRes(int resId, ImageView imageView) {
        RequestManager manager = manager(imageView);
        if (manager != null) {
            manager.load(resId).into(imageView);
        }
    }

    /**
     * Null when the view's screen is already gone (Glide refuses those).
     */
    private static RequestManager manager(ImageView imageView) {
        if (imageView == null) {
            return null;
        }
        Context context = imageView.getContext();
        // A view's context may be a wrapper such as a themed context; the loop unwraps until it
        // reaches an Activity or a context that wraps nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Contexts that lead to no Activity, such as the application's, skip the check and go
        // straight to Glide.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return null;
            }
        }
        return Glide.with(imageView);
    }
}
