// Stand-in for the Hyphenate chat SDK's EMClient (chat client entry point), written from its callers.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

/**
 * Keeps the logged-in chat user on the device (so it survives a restart like the SDK's automatic
 * login) and hands out the managers. There is no chat server: login succeeds for any non-empty
 * user name and the password is not checked. Callbacks run on the calling thread.
 */
public class EMClient {

    private static final String PREFS = "hyphenate_client";
    private static final String KEY_CURRENT_USER = "current_user";

    private static final EMClient INSTANCE = new EMClient();

    private Context appContext;
    private EMChatStore store;
    private EMChatManager chatManager;
    private EMPushManager pushManager;
    private EMGroupManager groupManager;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Must run (the Application's onCreate) before any other call; again only for a new Application. */
    public synchronized void init(Context context, EMOptions options) {
        if (appContext == context.getApplicationContext()) {
            return;
        }
        appContext = context.getApplicationContext();
        store = new EMChatStore(appContext);
        chatManager = new EMChatManager(this, store);
        pushManager = new EMPushManager(this);
        groupManager = new EMGroupManager();
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            if (callback != null) {
                callback.onError(101, "username is empty");
            }
            return;
        }
        prefs().edit().putString(KEY_CURRENT_USER, username).apply();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        prefs().edit().remove(KEY_CURRENT_USER).apply();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The logged-in user, or null. */
    public String getCurrentUser() {
        return prefs().getString(KEY_CURRENT_USER, null);
    }

    public EMChatManager chatManager() {
        checkInit();
        return chatManager;
    }

    public EMPushManager pushManager() {
        checkInit();
        return pushManager;
    }

    public EMGroupManager groupManager() {
        checkInit();
        return groupManager;
    }

    SharedPreferences prefs() {
        checkInit();
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void checkInit() {
        if (appContext == null) {
            throw new IllegalStateException("EMClient.init(Context, EMOptions) has not been called");
        }
    }
}
