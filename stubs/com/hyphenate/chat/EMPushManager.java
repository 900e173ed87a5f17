// Stand-in for the Hyphenate chat SDK's EMPushManager (push display name), written from its callers.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.exceptions.HyphenateException;

public class EMPushManager {

    private final EMClient client;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    /** Keeps the name shown in push notifications of the current user on the device. */
    public void updatePushNickname(String nickname) throws HyphenateException {
        String user = client.getCurrentUser();
        if (user == null) {
            throw new HyphenateException("not logged in");
        }
        if (TextUtils.isEmpty(nickname)) {
            throw new HyphenateException("nickname is empty");
        }
        client.prefs().edit().putString("push_nickname_" + user, nickname).apply();
    }
}
