/*
 * Handles JPush notification callbacks. It logs each notification as it is built, and when the
 * user taps one, it reads the extras JSON to choose a screen and an id to open it with. Taps whose
 * extras match none of the known keys open the splash screen.
 */
package com.fenvolix.suppliercn.jpush;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.fenvolix.common.util.LogUtil;
import com.fenvolix.suppliercn.ui.five.AfterDetailActivity;
import com.fenvolix.suppliercn.ui.five.OrderDetailActivity;
import com.fenvolix.suppliercn.ui.login.SplashActivity;
import com.fenvolix.suppliercn.ui.one.MarketDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends JPushMessageReceiver {

    private static final String TAG = "JPushReceiver";

    /**
     * Only logs the message; the notification itself comes unchanged from the base class.
     */
    @Override
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        LogUtil.d("onMessage", notificationMessage.toString());
        return super.getNotification(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LogUtil.d("onNotifyMessageOpened");
        String extras = message.notificationExtras;
        try {
            // Malformed extras throw JSONException here, and the catch below then skips opening
            // any screen.
            JSONObject jsonObject = new JSONObject(extras);
            Class<?> cls;
            String id = "";
            // Keys are checked as message, then orderSub, then afterOrderSub, so extras that hold
            // both message and orderSub open the market detail screen.
            if (jsonObject.has("message")) {
                cls = MarketDetailActivity.class;
                // The market screen gets the id wrapped as JSON, e.g. a message of 42 becomes
                // {"id":"42"}; the order screens get the raw string.
                id = new JSONObject().put("id", jsonObject.getString("message")).toString();
            } else if (jsonObject.has("orderSub")) {
                cls = OrderDetailActivity.class;
                id = jsonObject.getString("orderSub");
            } else if (jsonObject.has("afterOrderSub")) {
                cls = AfterDetailActivity.class;
                id = jsonObject.getString("afterOrderSub");
            } else { //其他通知跳转到启动页
                cls = SplashActivity.class;
            }
            Intent intent = new Intent(context, cls);
            // NEW_TASK is required because this context is not an activity; CLEAR_TOP closes any
            // activities above an existing instance of the target.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The splash screen also gets this extra, as an empty string.
            intent.putExtra("id", id);
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
