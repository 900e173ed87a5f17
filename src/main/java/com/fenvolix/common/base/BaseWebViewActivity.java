/*
 * Shows a web page under a title bar. init wraps the title and right-icon views in a TitleBar and
 * sets its text. It adds the subclass's bridge object when there is one, then loads the subclass's
 * URL. The web view is destroyed before the screen finishes its own teardown.
 */
package com.fenvolix.common.base;

import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.common.widget.MyWebView;
import com.fenvolix.suppliercn.R;

/**
 * A web page under the title bar. The page's bridge (getWebJs, if any) is added under the name
 * "showData".
 */
public abstract class BaseWebViewActivity extends BackActivity {

    private static final String JS_NAME = "showData";

    protected MyWebView myWebView;
    protected TitleBar actionBar;

    public abstract String getUrl();

    public abstract String getActionBarTitle();

    public abstract BaseWebJs getWebJs();

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_web;
    }

    @Override
    protected void init() {
        super.init();
        actionBar = new TitleBar(findViewById(R.id.tv_action_bar_title),
                findViewById(R.id.iv_right));
        actionBar.setTitle(getActionBarTitle());
        myWebView = findViewById(R.id.wv);
        BaseWebJs webJs = getWebJs();
        // The bridge is added before loadUrl because WebView only exposes an added interface after
        // the next page load; a null from getWebJs leaves the page with no bridge.
        if (webJs != null) {
            myWebView.addJavascriptInterface(webJs, JS_NAME);
        }
        myWebView.loadUrl(getUrl());
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page's history, and only when there is nothing left to go
        // back to does the screen close. The null check covers a back press before init has found
        // the view.
        if (myWebView != null && myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (myWebView != null) {
            myWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The title bar's views.
     */
    public static class TitleBar {
        private final TextView titleTv;
        private final ImageView rightIv;

        TitleBar(TextView titleTv, ImageView rightIv) {
            this.titleTv = titleTv;
            this.rightIv = rightIv;
        }

        public void setTitle(String title) {
            titleTv.setText(title);
        }

        public ImageView getRightIv() {
            return rightIv;
        }
    }
}
