// Stand-in for the EaseUI chat kit copy's EaseChatInputMenu (built in code), written from its callers.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/** The primary input line with the extend menu's row of buttons under it. */
public class EaseChatInputMenu extends LinearLayout {

    private final EaseChatPrimaryMenu primaryMenu;
    private final EaseChatExtendMenu extendMenu;
    private ChatInputMenuListener inputMenuListener;
    private ToggleVoiceBtnClicked toggleVoiceBtnClicked;

    /**
     * This stub builds the primary line and extend row right here, with no emoticon panel, unlike
     * EaseUI, whose input menu adds emoticon groups and finishes its set-up in init().
     */
    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context);
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        extendMenu = new EaseChatExtendMenu(context);
        scroll.addView(extendMenu);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        primaryMenu.setPrimaryMenuListener(new EaseChatPrimaryMenu.PrimaryMenuListener() {
            @Override
            public void onSendBtnClicked(String content) {
                if (inputMenuListener != null) {
                    inputMenuListener.onSendMessage(content);
                }
            }

            @Override
            public void onToggleVoiceBtnClicked() {
                if (toggleVoiceBtnClicked != null) {
                    toggleVoiceBtnClicked.onToggleVoiceBtnClicked();
                }
            }
        });
    }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(name, drawableRes, itemId, listener);
    }

    public void insertText(String text) {
        primaryMenu.onTextInsert(text);
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.inputMenuListener = listener;
    }

    public void setToggleVoiceBtnClickedListener(ToggleVoiceBtnClicked listener) {
        this.toggleVoiceBtnClicked = listener;
    }

    /**
     * Only the send callback exists in this stub, unlike EaseUI, whose listener also reports
     * press-to-speak touches and big-expression clicks.
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    /** Told when the user switches the input to voice mode. */
    public interface ToggleVoiceBtnClicked {
        void onToggleVoiceBtnClicked();
    }
}
