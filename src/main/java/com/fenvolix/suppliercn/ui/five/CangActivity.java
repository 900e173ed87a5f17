/*
 * A back-navigable screen that only inflates activity_cang and offers a static launcher.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.common.base.BackActivity;
import com.fenvolix.suppliercn.R;

public class CangActivity extends BackActivity {

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, CangActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cang;
    }
}
