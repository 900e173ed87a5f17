// Stand-in for the Hyphenate chat SDK's EMMessage (one chat message), written from its callers.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A single-chat message: sender, receiver, time, direction, a body and string attributes. Send
 * messages are made by the create...SendMessage factories and passed to EMChatManager.sendMessage;
 * an incoming one is made with createReceiveMessage + setFrom + addBody and handed to
 * EMChatManager.receiveMessage.
 */
public class EMMessage {

    /**
     * Only three types here; the SDK's Type also has video, voice, file and command messages,
     * among others.
     */
    public enum Type {
        TXT, IMAGE, LOCATION
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private String msgId;
    private String from;
    private String to;
    private long msgTime;
    private Direct direct;
    private Type type;
    private EMMessageBody body;
    private boolean unread;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    private EMMessage(Type type, Direct direct) {
        this.msgId = UUID.randomUUID().toString();
        this.type = type;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.to = EMClient.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = createSendMessage(Type.TXT);
        message.to = username;
        message.body = new EMTextMessageBody(content);
        return message;
    }

    /** Null when the file does not exist. */
    public static EMMessage createImageSendMessage(String filePath, String username) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.exists()) {
            return null;
        }
        EMMessage message = createSendMessage(Type.IMAGE);
        message.to = username;
        message.body = new EMImageMessageBody(file);
        return message;
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress, String username) {
        EMMessage message = createSendMessage(Type.LOCATION);
        message.to = username;
        message.body = new EMLocationMessageBody(locationAddress, latitude, longitude);
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** Milliseconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Direct direct() {
        return direct;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    /** The peer: the receiver of a sent message, the sender of a received one. */
    public String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    public boolean isUnread() {
        return unread;
    }

    /**
     * Package-private here, so app code cannot mark a message read itself; in the SDK setUnread is
     * public.
     */
    void setUnread(boolean unread) {
        this.unread = unread;
    }

    void setDirect(Direct direct) {
        this.direct = direct;
    }

    /**
     * Only String values are kept; the SDK also has setAttribute overloads for int, long, boolean
     * and JSON values, with matching getters.
     */
    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name) throws HyphenateException {
        String value = attributes.get(name);
        if (value == null) {
            throw new HyphenateException("attribute " + name + " not found");
        }
        return value;
    }

    public String getStringAttribute(String name, String defaultValue) {
        String value = attributes.get(name);
        return value == null ? defaultValue : value;
    }

    String bodyJson() {
        try {
            return body == null ? "{}" : body.toJson().toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    String attributesJson() {
        return new JSONObject(attributes).toString();
    }

    /** Rebuilds a stored message (EMChatStore). */
    static EMMessage restore(String msgId, String from, String to, Direct direct, Type type, long msgTime,
                             String bodyJson, String attributesJson, boolean unread) {
        EMMessage message = new EMMessage(type, direct);
        message.msgId = msgId;
        message.from = from;
        message.to = to;
        message.msgTime = msgTime;
        message.unread = unread;
        try {
            message.body = EMMessageBody.fromJson(type, new JSONObject(bodyJson));
            JSONObject attrs = new JSONObject(attributesJson);
            Iterator<String> keys = attrs.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                message.attributes.put(key, attrs.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", id:" + msgId + ", time:" + msgTime + ", direct:" + direct
                + ", body:" + body + ", attributes:" + attributes + "}";
    }
}
