/*
 * A popup list anchored under a view. The constructor builds one centred row per item in a
 * vertical LinearLayout that carries the bubble background. Tapping a row dismisses the popup and
 * then passes that exact item to the listener. setClickedView must be called before show(), which
 * drops the list below that view.
 */
package com.fenvolix.suppliercn.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvolix.common.widget.SpinnerPopWindow;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.CircleTypeBean;

import java.util.List;

/**
 * 点击的控件下方弹出的气泡列表，点一项回调 SpinnerItemClickListener
 */
public class CustomBabbleDialog<T> extends PopupWindow {
    /**
     * The anchor for showAsDropDown. It is only read in show(), so it must be set before then.
     */
    private View clickedView;
    private SpinnerPopWindow.SpinnerItemClickListener<T> listener;

    public CustomBabbleDialog(Context context, List<T> items) {
        super(context);
        LinearLayout llItems = new LinearLayout(context);
        llItems.setOrientation(LinearLayout.VERTICAL);
        llItems.setBackgroundResource(R.drawable.shape_widget_dialog_bg);
        // 12dp converted to pixels for this screen. Rows get twice that across and once that
        // vertically, so each row has 24dp of padding left and right and 12dp top and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        for (T item : items) {
            TextView tv = new TextView(context);
            // CircleTypeBean items show their name; any other item shows String.valueOf, so a null
            // item reads "null".
            tv.setText(item instanceof CircleTypeBean ? ((CircleTypeBean) item).getName() : String.valueOf(item));
            tv.setTextColor(context.getResources().getColor(R.color.text_main));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padding * 2, padding, padding * 2, padding);
            // Each lambda captures its own item, so the row that was tapped reports exactly that
            // element.
            tv.setOnClickListener(v -> {
                dismiss();
                // With no listener set, a tap only closes the popup.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            llItems.addView(tv);
        }
        setContentView(llItems);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent drawable, so only the list's own bubble shape is visible, while focus and
        // outside touch let a tap elsewhere close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * 气泡显示在这个控件下方
     */
    public CustomBabbleDialog<T> setClickedView(View clickedView) {
        this.clickedView = clickedView;
        // Returns the popup so the anchor can be set in the same expression as the constructor.
        return this;
    }

    public void setListener(SpinnerPopWindow.SpinnerItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void show() {
        showAsDropDown(clickedView);
    }
}
