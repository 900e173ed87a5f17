/*
 * Hosts a contract web page whose buttons call back into the app through a JavaScript bridge named
 * showData. jsCallGAIZHANG records signType "1" and calls changeHeaderImg from the base class, and
 * jsCallQIANZI records "2" and starts SignActivity. A picked photo is uploaded in imagePath, and
 * the returned URL is posted as a SignAEvent. loadJs receives that event and calls gaizhangBut or
 * qianziBut in the page, chosen by signType. When the page reports success, the screen posts a
 * ContractEvent and closes.
 */
package com.fenvolix.suppliercn.ui.five;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.BasePhotoActivity;
import com.fenvolix.common.base.BaseWebJs;
import com.fenvolix.common.util.RxParamUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.MyWebView;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.event.ContractEvent;
import com.fenvolix.suppliercn.event.SignAEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import java.io.File;

public class ContractSettingActivity extends BasePhotoActivity {

    @BindView(R.id.wv)
    MyWebView myWebView;
    private String url;
    /**
     * Set only by the bridge, to "1" or "2", and null until either bridge method is called.
     */
    private String signType;

    public static void startMe(Context context, String url) {
        Intent intent = new Intent(context, ContractSettingActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public String getUrl() {
        // Also stores the extra in the url field each time it is called.
        url = getIntent().getStringExtra("url");
        return url;
    }

    public BaseWebJs getWebJs() {
        return new BaseWebJs() {
            @JavascriptInterface
            public void jsCallGAIZHANG(String data) {
                signType = "1";
                // Bridge methods run on a WebView thread rather than the main thread, so UI work
                // is posted with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        changeHeaderImg();
                    }
                });
            }

            @JavascriptInterface
            public void jsCallQIANZI(String data) {
                signType = "2";
                SignActivity.startMe(context);
            }

            @JavascriptInterface
            public void jsCallButSuccess(final String id) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast("成功");
                        // The id from the page goes into the ContractEvent that
                        // ContractCenterActivity listens for in order to reload.
                        RxBusUtil.postEvent(new ContractEvent(id));
                        finish();
                    }
                });
            }
        };
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void init() {
        super.init();
        RxBusUtil.register(this);
        // Exposed under the name showData, so page scripts call, for example,
        // showData.jsCallButSuccess(id). The bridge is added before loadUrl so that the first page
        // load can see it.
        myWebView.addJavascriptInterface(getWebJs(), "showData");
        myWebView.loadUrl(getUrl());
        myWebView.setBackgroundColor(getResources().getColor(R.color.lightGray));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    @Subscribe
    public void loadJs(SignAEvent event) {
        // Any signType other than "1", including null, takes the qianziBut branch; an imgUrl of
        // a.png becomes javascript:gaizhangBut('a.png').
        if ("1".equals(signType))
            myWebView.loadUrl(String.format("javascript:gaizhangBut('%s')", event.getImgUrl()));
        else
            myWebView.loadUrl(String.format("javascript:qianziBut('%s')", event.getImgUrl()));
    }


    @Override
    public void imagePath(String srcPath, String compressedPath) {
        ApiUtil.getApi().updateImg(RxParamUtil.get(new File(compressedPath)))
                .compose(RxUtil.<String>io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String s) {
                        RxBusUtil.postEvent(new SignAEvent(s));
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_setting;
    }
}
