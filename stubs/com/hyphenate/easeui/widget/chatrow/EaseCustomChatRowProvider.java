// Stand-in for the EaseUI chat kit's chatrow.EaseCustomChatRowProvider, written from its callers.
package com.hyphenate.easeui.widget.chatrow;

/**
 * Returned by EaseChatFragmentHelper.onSetCustomChatRowProvider. The stand-in chat list has no
 * custom rows, so the provider declares nothing and the kit does not ask it.
 */
public interface EaseCustomChatRowProvider {
}
