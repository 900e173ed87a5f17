/*
 * Collects a rejection reason. Confirm trims the input; if nothing is left it shows a toast and
 * stays open, otherwise it dismisses and passes the trimmed text on.
 */
package com.fenvolix.suppliercn.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;

/**
 * 驳回售后申请：填写驳回理由
 */
public class RefuseDialog extends Dialog {

    public RefuseDialog(Context context, clickListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_refuse);
        EditText etReason = findViewById(R.id.et_refuse_reason);
        findViewById(R.id.tv_refuse_confirm).setOnClickListener(v -> {
            // Trimming first means input made only of spaces, such as "  ", counts as empty and is
            // rejected.
            String reason = etReason.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                ToastUtil.showShortToast("请输入驳回理由");
                return;
            }
            dismiss();
            if (listener != null) {
                listener.confirm(reason);
            }
        });
        findViewById(R.id.tv_refuse_cancel).setOnClickListener(v -> dismiss());
    }

    public interface clickListener {
        void confirm(String reason);
    }
}
