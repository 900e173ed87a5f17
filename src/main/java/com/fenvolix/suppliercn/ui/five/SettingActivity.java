/*
 * Settings screen for the account. It shows the saved header image and phone; opens the login
 * password, pay password and phone change screens; logs out; and replaces the header image. It
 * listens on the event bus from getLayoutId() until onDestroy(), so a phone change posted
 * elsewhere updates the shown number. A new image arrives through imagePath() and is uploaded, and
 * the returned address is saved to the shop. Then the header is redrawn, other screens are told
 * and the screen closes.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.BasePhotoActivity;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.RxParamUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.App;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.event.UpdateHeaderEvent;
import com.fenvolix.suppliercn.event.UpdatePhoneEvent;
import com.fenvolix.suppliercn.ui.login.ActionActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BasePhotoActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.ll_logpwd)
    LinearLayout llLogpwd;
    @BindView(R.id.ll_paypwd)
    LinearLayout llPaypwd;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        RxBusUtil.register(this);
        return R.layout.activity_setting;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }


    /**
     * Receives each posted UpdatePhoneEvent and shows the number it carries.
     */
    @Subscribe
    public void refreshHeader(UpdatePhoneEvent event) {
        tvPhone.setText(event.phone);
    }

    @Override
    protected void init() {
        super.init();
        // Both values come from local preferences, so they show what was last saved, not a fresh
        // server copy.
        GlideUtil.showCircleImg( SpUtil.getValue("headerimg"),ivHeader);
        tvPhone.setText(SpUtil.getValue("phone"));
    }

    @OnClick({R.id.iv_header, R.id.ll_logpwd, R.id.ll_paypwd, R.id.tv_out, R.id.tv_phone})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                changeHeaderImg();
                break;
            case R.id.ll_logpwd:
                NotifyPassActivity.startMe(context);
                break;
            case R.id.ll_paypwd:
                SetNewPayPwdActivity.startMe(context);
                break;
            case R.id.tv_phone:
                NotifyPhoneActivity.startMe(context);
                break;
            case R.id.tv_out:
                // The chat client logs out first; local data is cleared only in onSuccess, so a
                // failed logout keeps everything and just shows a toast.
                EMClient.getInstance().logout(true, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        //解除绑定
                        JPushInterface.deleteAlias(context,10);
                        // clearSP() wipes the saved values, so isfirst is written afterwards to
                        // survive the logout.
                        SpUtil.clearSP();
                        SpUtil.putValue("isfirst","1");
                        // Open screens are finished before ActionActivity is started.
                        App.getAppInstance().finishAllActivity();

                        ActionActivity.startMe(context);
                    }
                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.showShortToast("退出登录失败");
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                });

                break;
        }
    }

    @Override
    public void imagePath(final String srcPath,String path) {
        // A one-slot array lets the inner function record the uploaded image address for the later
        // subscriber.
        final String[] headerImg = {""};
        // Chained calls: the file at path is uploaded, then its reply data, the image address, is
        // sent to updateShop as headImg along with the user id as shopId.
        ApiUtil.getApi().updateImg(RxParamUtil.get(new File(path))).flatMap(new Function<HttpResult<String>, ObservableSource<HttpResult<String>>>() {
            @Override
            public ObservableSource<HttpResult<String>> apply(HttpResult<String> httpResult) throws Exception {
                Map map=new HashMap();
                map.put("shopId",SpUtil.getUserId());
                map.put("headImg",httpResult.getData());
                headerImg[0] =httpResult.getData();
                return ApiUtil.getApi().updateShop(map);
            }
        }).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver(context) {
            @Override
            public void receiveResult(Object o) {
                // The header is redrawn from the local srcPath rather than the uploaded address,
                // while headerimg in preferences gets the uploaded address.
                GlideUtil.showCircleWithPath(srcPath,ivHeader);
                RxBusUtil.postEvent(new UpdateHeaderEvent());
                SpUtil.putValue("headerimg",headerImg[0]);
                ToastUtil.showShortToast("修改成功");
                SettingActivity.this.finish();
            }
        });

    }

}
