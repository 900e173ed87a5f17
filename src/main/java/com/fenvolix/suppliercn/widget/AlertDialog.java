/*
 * Message dialog whose views are wired by ButterKnife during construction. Its confirm button
 * closes the dialog and then runs the caller's listener. When no listener was set, it opens
 * ActionActivity with the dialog's context instead.
 */
package com.fenvolix.suppliercn.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.ui.login.ActionActivity;

public class AlertDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Context context;
    private String content;
    private ConfirmListener listener;

    public AlertDialog(@NonNull Context context, String content) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.content = content;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_alert);
        // Binding must follow setContentView so the views exist; the content text can only be set
        // after binding fills tvContent.
        ButterKnife.bind(this);
        tvContent.setText(content);
    }

    /**
     * Safe to call right after construction, since the constructor has already bound tvTitle.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @OnClick(R.id.tv_confirm)
    public void clicks(View view) {
        // Dismissing first closes the dialog before the listener or the activity launch runs.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        } else {
            ActionActivity.startMe(context);
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
