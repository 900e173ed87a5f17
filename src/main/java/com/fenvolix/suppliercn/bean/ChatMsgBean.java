package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;
import com.hyphenate.chat.EMConversation;

/**
 * One row of the conversation list: a local chat conversation with the peer's name and avatar.
 * The conversation is transient: it is neither serialized nor written into toString's JSON.
 */
public class ChatMsgBean extends BaseBean {
    private String conversionKey;//会话id，即对方的用户id
    private transient EMConversation conversation;
    private String name;//对方昵称
    private String headerImg;//对方头像

    public ChatMsgBean(String conversionKey, EMConversation conversation) {
        this.conversionKey = conversionKey;
        this.conversation = conversation;
    }

    public String getConversionKey() {
        return conversionKey;
    }

    public EMConversation getConversation() {
        return conversation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }
}
