// Stand-in for JPush's JPushMessageReceiver (push callbacks the app overrides), written from its callers.
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * A "received" broadcast shows the notification from getNotification; tapping it sends an "opened"
 * broadcast back to the same receiver, which calls onNotifyMessageOpened. Both carry the
 * NotificationMessage under JPushInterface.EXTRA_NOTIFICATION_MESSAGE.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "jpush_default";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object extra = intent.getSerializableExtra(JPushInterface.EXTRA_NOTIFICATION_MESSAGE);
        // Only notification broadcasts with a NotificationMessage extra are handled; JPush's
        // receiver also delivers custom messages and registration results through onMessage and
        // onRegister, which this stub never calls.
        if (!(extra instanceof NotificationMessage)) {
            return;
        }
        NotificationMessage message = (NotificationMessage) extra;
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotifyMessageOpened(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // This stub builds and posts the notification itself from getNotification and calls no
            // arrival callback, whereas JPush reports arrival through onNotifyMessageArrived.
            Notification notification = getNotification(context, message);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notification != null && manager != null) {
                manager.notify(message.notificationId, notification);
            }
        }
    }

    /** The notification shown for a received push; null shows none. */
    public Notification getNotification(Context context, NotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送通知",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        opened.setClass(context, getClass());
        opened.putExtra(JPushInterface.EXTRA_NOTIFICATION_MESSAGE, message);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        CharSequence title = message.notificationTitle != null ? message.notificationTitle
                : context.getApplicationInfo().loadLabel(context.getPackageManager());
        return builder.setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message.notificationContent)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, message.notificationId, opened, flags))
                .build();
    }

    /** The user tapped a notification. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
