// Stand-in for the EaseUI chat kit's EaseChatExtendMenu (built in code), written from its callers.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/** A row of buttons, one per registered item (photo, album, location, and what the app adds). */
public class EaseChatExtendMenu extends LinearLayout {

    public EaseChatExtendMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** drawableRes 0 shows the name only. */
    public void registerMenuItem(String name, int drawableRes, final int itemId, final EaseChatExtendMenuItemClickListener listener) {
        Button button = new Button(getContext());
        button.setText(name);
        button.setAllCaps(false);
        if (drawableRes != 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        }
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(itemId, v);
                }
            }
        });
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }
}
