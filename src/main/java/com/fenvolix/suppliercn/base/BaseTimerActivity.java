/*
 * Runs a 60-second resend countdown on a verification-code button and requests an SMS code.
 * sendCode starts timer first, so the button is locked even if the request later fails. It then
 * picks one of the API send calls by type and stores the reply in smsCode. The countdown
 * Disposable is kept in mdDisposable so that onDestroy can cancel it.
 */
package com.fenvolix.suppliercn.base;

import android.widget.TextView;

import com.fenvolix.common.base.BackActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.util.ApiUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public abstract class BaseTimerActivity extends BackActivity {

    /**
     * Holds the server's reply from the last successful send and stays null until a send succeeds.
     */
    protected String smsCode;

    private Disposable mdDisposable;

    protected void timer(TextView tvTimer) {
        tvTimer.setEnabled(false);
        // intervalRange emits 0 through 60, which is 61 ticks, the first at once and then one per
        // second. The label therefore counts from 60s down to 0s over 60 seconds before
        // completing.
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvTimer.setText("重新获取(" + (60 - aLong) + "s)");
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tvTimer.setEnabled(true);
                        tvTimer.setText("获取验证码");
                    }
                }).doOnCancel(new Action() {
                    // Disposing in onDestroy reaches this callback, which enables the button again
                    // and restores its original text.
                    @Override
                    public void run() throws Exception {
                        if (tvTimer != null) {
                            tvTimer.setEnabled(true);
                            tvTimer.setText("获取验证码");
                        }
                    }
                }).subscribe();
    }

    protected void sendCode(String phone, TextView tvTimer, String type) {
        timer(tvTimer);
        int smsType;
        // "0" maps to sendSms and "1" to sendSmsRegister, while both "2" and "3" map to
        // sendSmsUpdate.
        switch (type) {
            case "0":
                smsType = 0;
                break;
            case "1":
                smsType = 1;
                break;
            case "2":
                smsType = 2;
                break;
            case "3":
                smsType = 3;
                break;
            default:
                smsType = -1;
                break;
        }
        (smsType == 0 ? ApiUtil.getApi().sendSms(phone)
                : smsType == 1 ? ApiUtil.getApi().sendSmsRegister(phone)
                : smsType == 2 ? ApiUtil.getApi().sendSmsUpdate(phone)
                : smsType == 3 ? ApiUtil.getApi().sendSmsUpdate(phone) : null)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String s) {
                        ToastUtil.showShortToast("短信发送成功");
                        smsCode = s;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
    }
}
