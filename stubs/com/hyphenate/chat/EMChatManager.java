// Stand-in for the Hyphenate chat SDK's EMChatManager (conversations, sending, listeners), written from its callers.
package com.hyphenate.chat;

import android.util.Log;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversations of the logged-in user, kept in a database on the device. A sent message is stored
 * in the receiver's conversation. There is no remote peer: an incoming message arrives only through
 * receiveMessage, which stores it as unread and tells the registered EMMessageListeners.
 */
public class EMChatManager {

    private static final String TAG = "EMChatManager";

    private final EMClient client;
    private final EMChatStore store;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    /** The user whose conversations are in memory; reloaded when another user logs in. */
    private String loadedFor;

    EMChatManager(EMClient client, EMChatStore store) {
        this.client = client;
        this.store = store;
    }

    public void loadAllConversations() {
        ensureLoaded();
    }

    /** A snapshot keyed by conversation id (the peer's user name). */
    public synchronized Map<String, EMConversation> getAllConversations() {
        ensureLoaded();
        return new LinkedHashMap<>(conversations);
    }

    public EMConversation getConversation(String id) {
        return getConversation(id, EMConversation.EMConversationType.Chat, false);
    }

    /**
     * Null only when there is none and createIfNotExists is false. With nobody logged in a created
     * conversation is empty and not kept.
     */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        ensureLoaded();
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type, this);
            if (loadedFor != null) {
                conversations.put(id, conversation);
            }
        }
        return conversation;
    }

    public void sendMessage(EMMessage message) {
        String owner = client.getCurrentUser();
        if (owner == null) {
            Log.w(TAG, "sendMessage: not logged in");
            return;
        }
        message.setFrom(owner);
        message.setDirect(EMMessage.Direct.SEND);
        message.setUnread(false);
        store(owner, message);
    }

    /** Delivers a message from a peer to the logged-in user, as the chat server would. */
    public void receiveMessage(EMMessage message) {
        String owner = client.getCurrentUser();
        if (owner == null) {
            Log.w(TAG, "receiveMessage: not logged in");
            return;
        }
        message.setTo(owner);
        message.setDirect(EMMessage.Direct.RECEIVE);
        message.setUnread(true);
        store(owner, message);
        List<EMMessage> received = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(received);
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized void markAllConversationsAsRead() {
        ensureLoaded();
        for (EMConversation conversation : conversations.values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    public synchronized int getUnreadMessageCount() {
        ensureLoaded();
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Removes the conversation; its stored messages too when deleteMessages is true. */
    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        ensureLoaded();
        EMConversation removed = conversations.remove(username);
        if (deleteMessages && loadedFor != null) {
            store.deleteConversation(loadedFor, username);
        }
        return removed != null;
    }

    synchronized void persistRead(String conversationId) {
        if (loadedFor != null) {
            store.markRead(loadedFor, conversationId);
        }
    }

    private synchronized void store(String owner, EMMessage message) {
        ensureLoaded();
        store.insert(owner, message);
        getConversation(message.conversationId(), EMConversation.EMConversationType.Chat, true).add(message);
    }

    private synchronized void ensureLoaded() {
        String owner = client.getCurrentUser();
        if (owner == null ? loadedFor == null : owner.equals(loadedFor)) {
            return;
        }
        conversations.clear();
        loadedFor = owner;
        if (owner == null) {
            return;
        }
        for (EMMessage message : store.loadAll(owner)) {
            String id = message.conversationId();
            EMConversation conversation = conversations.get(id);
            if (conversation == null) {
                conversation = new EMConversation(id, EMConversation.EMConversationType.Chat, this);
                conversations.put(id, conversation);
            }
            conversation.add(message);
        }
    }
}
