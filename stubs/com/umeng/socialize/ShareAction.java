// Stand-in for the Umeng share SDK (com.umeng.socialize.ShareAction), written from the app's calls only:
// new ShareAction(Activity).withMedia(UMWeb).setDisplayList(SHARE_MEDIA...).setCallback(UMShareListener).open().
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * open() lists the display platforms in a dialog. The chosen one gets onStart, then the page goes out
 * through Android's share intent (text = title, description and URL): straight to the platform's app
 * when it is installed, else through the system chooser. The listener then hears onResult, or
 * onError when no app on the device can take the share. Leaving the dialog shares nothing.
 */
public class ShareAction {

    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        if (list != null && list.length > 0) {
            this.displayList = list.clone();
        }
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final SHARE_MEDIA[] platforms = displayList;
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].getShowWord();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        share(platforms[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        if (listener != null) {
            listener.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, shareText());
        if (web != null && !TextUtils.isEmpty(web.getTitle())) {
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        }

        PackageManager pm = activity.getPackageManager();
        Intent toPlatform = new Intent(send).setPackage(platform.getPackageName());
        Intent target;
        if (!pm.queryIntentActivities(toPlatform, 0).isEmpty()) {
            target = toPlatform;
        } else if (!pm.queryIntentActivities(send, 0).isEmpty()) {
            target = Intent.createChooser(send, "分享到" + platform.getShowWord());
        } else {
            if (listener != null) {
                listener.onError(platform, new ActivityNotFoundException("没有可以分享的应用"));
            }
            return;
        }
        try {
            activity.startActivity(target);
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        // Android's share intent reports nothing back: the share is done once an app has it.
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    private String shareText() {
        StringBuilder text = new StringBuilder();
        if (web == null) {
            return "";
        }
        append(text, web.getTitle());
        if (!TextUtils.equals(web.getDescription(), web.getTitle())) {
            append(text, web.getDescription());
        }
        append(text, web.getUrl());
        return text.toString();
    }

    private static void append(StringBuilder text, String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(part);
    }
}
