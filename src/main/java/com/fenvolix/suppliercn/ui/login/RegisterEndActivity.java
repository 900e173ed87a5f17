/*
 * Shows the final registration screen with a RegisterDialog; confirming the dialog ends the
 * registration flow and moves on to ActionActivity.
 */
package com.fenvolix.suppliercn.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.fenvolix.common.base.BackActivity;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.event.RegisterEvent;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.fenvolix.suppliercn.widget.RegisterDialog;

public class RegisterEndActivity extends BackActivity {

    /**
     * Started by RegisterContentActivity after a successful register call; no extras are passed.
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, RegisterEndActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        // Dismisses the dialog, closes the registration steps, then opens ActionActivity; this
        // activity is not finished here.
        RegisterDialog dialog = new RegisterDialog(context, new RegisterDialog.clickListener() {
            @Override
            public void confirm(Dialog view) {
                view.dismiss();
                RxBusUtil.postEvent(new RegisterEvent());
                ActionActivity.startMe(context);
            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        // The same layout that RegisterContentActivity shows when it submits type "0" directly.
        return R.layout.activity_register_end;
    }
}
