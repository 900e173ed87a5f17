/*
 * A bottom sheet holding an InputPassView. It shows itself on construction, and callers reach the
 * password view through getPayViewPass to attach its listener.
 */
package com.fenvolix.suppliercn.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.fenvolix.suppliercn.R;

/**
 * 底部弹出的支付密码框，创建即显示。
 */
public class GoloadDialog extends Dialog {
    private InputPassView payViewPass;

    public GoloadDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        payViewPass = new InputPassView(context);
        setContentView(payViewPass);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The sheet spans the screen width and takes only the keypad's height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 调用方（提现、查看注册资料）只创建不调用 show()
        show();
    }

    public InputPassView getPayViewPass() {
        return payViewPass;
    }
}
