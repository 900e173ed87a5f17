/*
 * A notice with only a confirm button. Tapping it hands the dialog to the listener, which then
 * decides when to close it; with no listener the dialog dismisses itself.
 */
package com.fenvolix.suppliercn.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.suppliercn.R;

/**
 * 注册资料提交成功，等待审核
 */
public class RegisterDialog extends Dialog {

    public RegisterDialog(Context context, clickListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_widget_tip);
        // The back key and outside taps do not close it, so confirm is the only way out.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_tip_title)).setText("提交成功");
        ((TextView) findViewById(R.id.tv_tip_content)).setText("您的入驻资料已提交，请耐心等待平台审核");
        findViewById(R.id.tv_tip_cancel).setVisibility(View.GONE);
        findViewById(R.id.tv_tip_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.confirm(this);
            } else {
                dismiss();
            }
        });
    }

    public interface clickListener {
        void confirm(Dialog view);
    }
}
