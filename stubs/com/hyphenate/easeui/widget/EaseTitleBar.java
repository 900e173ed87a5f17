// Stand-in for the EaseUI chat kit's EaseTitleBar (built in code), written from its callers.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.utils.EaseCommonUtils;

/** A bar with a back slot on the left, the title, and a right slot ("详情"). */
public class EaseTitleBar extends LinearLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final FrameLayout rightLayout;

    /**
     * The colour, height and both slot labels are fixed in this stub, unlike EaseUI's title bar,
     * which inflates its layout and takes its background and left and right images from XML
     * attributes or setters such as setRightImageResource.
     */
    public EaseTitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#3F51B5"));
        int height = EaseCommonUtils.dip2px(context, 48);
        int pad = EaseCommonUtils.dip2px(context, 12);

        leftView = new TextView(context);
        leftView.setText("返回");
        leftView.setTextColor(Color.WHITE);
        leftView.setGravity(Gravity.CENTER);
        leftView.setPadding(pad, 0, pad, 0);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, height));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(0, height, 1f));

        rightLayout = new FrameLayout(context);
        TextView rightText = new TextView(context);
        rightText.setText("详情");
        rightText.setTextColor(Color.WHITE);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(pad, 0, pad, 0);
        rightLayout.addView(rightText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height));
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public View getRightLayout() {
        return rightLayout;
    }
}
