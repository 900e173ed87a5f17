// Stand-in for the Hyphenate chat SDK's EMMessageListener (incoming message callbacks), written from its callers.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Registered through EMChatManager.addMessageListener. Only onMessageReceived is ever called by
 * this stand-in (from EMChatManager.receiveMessage); the other callbacks have empty defaults so a
 * listener written for the full interface still compiles.
 */
public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }

    default void onMessageChanged(EMMessage message, Object change) {
    }
}
