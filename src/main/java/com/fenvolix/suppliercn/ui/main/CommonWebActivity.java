package com.fenvolix.suppliercn.ui.main;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.common.base.BaseWebJs;
import com.fenvolix.common.base.BaseWebViewActivity;

/**
 * Shows one web page (e.g. 提现说明, 保证金说明) under the given title.
 */
public class CommonWebActivity extends BaseWebViewActivity {

    public static void startMe(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public String getActionBarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public BaseWebJs getWebJs() {
        return null;
    }
}
