package com.fenvolix.suppliercn.ui.login;

import com.fenvolix.common.base.BaseWebJs;
import com.fenvolix.common.base.BaseWebViewActivity;

/**
 * Shows a policy page opened from the login screen. ActionActivity puts the page address under
 * "url" and its title under "name".
 */
public class WebAggrementActivity extends BaseWebViewActivity {

    @Override
    public String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public String getActionBarTitle() {
        return getIntent().getStringExtra("name");
    }

    @Override
    public BaseWebJs getWebJs() {
        return null;
    }
}
