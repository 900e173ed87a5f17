// Stand-in for JPush's NotificationMessage (a push notification as handed to the receiver), written from its callers.
package cn.jpush.android.api;

import java.io.Serializable;

/** Travels in the receiver's intents under JPushInterface.EXTRA_NOTIFICATION_MESSAGE. */
public class NotificationMessage implements Serializable {

    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** JSON object text of the extra fields sent with the notification. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
