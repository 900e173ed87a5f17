/*
 * Agreement dialog with a confirm button and a close icon. Both clicks go to onClick, which passes
 * only the confirm click on to the listener and closes the dialog either way.
 */
package com.fenvolix.suppliercn.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.suppliercn.R;

public class AgreeDialog extends Dialog implements View.OnClickListener {
    private clickListener listener;
    private TextView tvMoney;

    public AgreeDialog(Context context, clickListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.listener = listener;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_agree);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        tvMoney = findViewById(R.id.tv_money);
    }


    @Override
    public void onClick(View v) {
        String money = "";
        // The listener may be null. In that case, and for the close icon, the click only dismisses
        // the dialog.
        if (listener != null && v.getId() == R.id.tv_confirm) {
            listener.confirm(money);
        }
        dismiss();
    }

    /**
     * Callback implemented by the caller to react when the user confirms.
     */
    public interface clickListener {
        void confirm(String money);
    }

}
