package com.fenvolix.common.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.fenvolix.suppliercn.R;

/**
 * A spinner with a line of text ("加载中..." unless set through getTitle()).
 */
public class LoadingDialog extends AppCompatDialog {

    private final TextView title;

    public LoadingDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.common_dialog_loading);
        setCanceledOnTouchOutside(false);
        title = findViewById(R.id.tv_loading_title);
    }

    public TextView getTitle() {
        return title;
    }
}
