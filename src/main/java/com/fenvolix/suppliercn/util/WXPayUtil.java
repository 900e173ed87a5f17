/*
 * Starts a WeChat payment. Pay requests two runtime permissions, turns a grant into a single
 * emission of the server-supplied payment bean, and on that emission builds a PayReq and sends it
 * through the WeChat SDK. Without the grant nothing is sent.
 */
package com.fenvolix.suppliercn.util;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.bean.PayWXResultBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * @describe 调起微信 支付的类
 */

public class WXPayUtil {

    /**
     * App id used both to create the IWXAPI handle and to register the app with WeChat before each
     * request.
     */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * activity must be a FragmentActivity or the cast throws. Payment proceeds only when both
     * permissions are granted. A denial reaches onError, which shows its message.
     */
    public static void Pay(Activity activity, PayWXResultBean payWXResultBean, String orderNum) {
        //申请获得设备状态权限
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        // RxPermissions emits one Boolean for the batch, which is true only when every listed
        // permission is granted.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .flatMap(new Function<Boolean, ObservableSource<PayWXResultBean>>() {
                    @Override
                    public ObservableSource<PayWXResultBean> apply(final Boolean granted) throws Exception {

                        if (granted) {
                            // Wraps the already fetched bean, so a grant continues the chain with
                            // exactly one item and then completes.
                            return Observable.create(new ObservableOnSubscribe<PayWXResultBean>() {
                                @Override
                                public void subscribe(ObservableEmitter<PayWXResultBean> emitter) throws Exception {
                                    emitter.onNext(payWXResultBean);
                                    emitter.onComplete();
                                }
                            });
                        } else {
                            return Observable.error(new Throwable("未能获得读取手机状态权限"));
                        }
                    }
                }).compose(RxUtil.<PayWXResultBean>io_main_nolife()).subscribe(new Observer<PayWXResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PayWXResultBean t) {
                // A fresh IWXAPI is created and registered on every payment before the request is
                // sent.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, APP_ID);
                wxapi.registerApp(APP_ID);
                PayReq request = new PayReq();
                // The signing fields come from the server's prepay result unchanged; the client
                // only copies them.
                request.appId = t.getAppid();
                request.partnerId = t.getPartnerid();
                request.prepayId = t.getPrepayid();
                request.nonceStr = t.getNoncestr();
                request.timeStamp = t.getTimestamp();
                request.packageValue = t.getPackageX();
                request.sign = t.getSign();
                // extData carries orderNum with the request, and the SDK returns it in the payment
                // response so the response can be matched to its order.
                request.extData = orderNum;
                // sendReq only hands the request to WeChat; the payment outcome arrives later
                // through the SDK's response callback, not here.
                wxapi.sendReq(request);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
