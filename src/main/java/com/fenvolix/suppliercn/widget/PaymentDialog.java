/*
 * A payment-method sheet showing the amount after a euro sign. Each method button dismisses the
 * sheet and then calls the matching listener method, and cancel only dismisses.
 */
package com.fenvolix.suppliercn.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.fenvolix.suppliercn.R;

/**
 * 选择支付方式：支付宝或微信
 */
public class PaymentDialog extends Dialog {
    /**
     * Optional. Without it, tapping a method only closes the sheet.
     */
    private PaymentListener listener;

    /**
     * `money` is shown as given, with no formatting, so "12.50" appears as "€12.50".
     */
    public PaymentDialog(Context context, String money) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_payment);
        ((TextView) findViewById(R.id.tv_payment_money)).setText("€" + money);
        // 这里不输入支付密码也不选地区，pwd 和 area 传空串
        findViewById(R.id.tv_payment_ali).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.aLiPay("", "");
            }
        });
        findViewById(R.id.tv_payment_wx).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.wexPay("", "");
            }
        });
        findViewById(R.id.tv_payment_cancel).setOnClickListener(v -> dismiss());
    }

    public void setListener(PaymentListener listener) {
        this.listener = listener;
    }

    public interface PaymentListener {
        void aLiPay(String pwd, String area);

        void wexPay(String pwd, String area);
    }
}
