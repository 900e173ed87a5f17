package com.fenvolix.suppliercn.db;

/**
 * A chat peer as kept on the device: shown in the conversation list and in the chat screen.
 */
public class UserInfo {
    public String userId;//聊天用户id
    public String userName;//昵称
    public String header;//头像
}
