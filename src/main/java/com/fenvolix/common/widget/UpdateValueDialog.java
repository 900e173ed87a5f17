/*
 * Builds a dialog from a layout and wires its two buttons: cancel only dismisses, while confirm
 * checks the text, dismisses, then calls the listener. The listener is optional and set after
 * construction, and etValue is public, so outside code can prefill or read the field.
 */
package com.fenvolix.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;

/**
 * Asks for one line of text under a title; 确定 hands the trimmed text to the listener.
 */
public class UpdateValueDialog extends AppCompatDialog {

    public EditText etValue;
    /**
     * May stay null; confirm then just closes the dialog.
     */
    private UpdateListener listener;

    public UpdateValueDialog(Context context, String title) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.common_dialog_update_value);
        TextView tvTitle = findViewById(R.id.tv_update_title);
        tvTitle.setText(title);
        etValue = findViewById(R.id.et_update_value);
        findViewById(R.id.tv_update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_update_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces counts as empty.
                String value = etValue.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    // Empty input keeps the dialog open and the listener is not called.
                    ToastUtil.showShortToast("内容不能为空");
                    return;
                }
                // The dialog is dismissed before the listener runs, so the callback always sees it
                // closing.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(value);
                }
            }
        });
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    public interface UpdateListener {
        void onConfirm(String value);
    }
}
