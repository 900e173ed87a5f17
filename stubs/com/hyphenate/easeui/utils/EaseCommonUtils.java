// Stand-in for the EaseUI chat kit's EaseCommonUtils, written from its callers.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        } else if (chatType == CHATTYPE_CHATROOM) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    /** One line for a conversation list: the text, or a label for other message types. */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message == null || message.getBody() == null) {
            return "";
        }
        switch (message.getType()) {
            case IMAGE:
                return "[图片]";
            case LOCATION:
                return "[位置]";
            default:
                // Voice, video and file messages reach this text cast too in this stub, unlike
                // EaseUI, which gives each of those types its own label.
                return ((EMTextMessageBody) message.getBody()).getMessage();
        }
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
