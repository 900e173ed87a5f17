/*
 * Lets a signed-in user set a new six-digit pay password after SMS verification. init() shows the
 * stored phone and area code. The timer button requests a code for the area code plus the phone,
 * and the area code label opens a picker that replaces countryCode. On confirm, the typed code
 * must match the inherited smsCode, and the two password entries must be filled, six characters
 * long and equal. Only then is the password sent to the server; on success its hash is saved
 * locally and the screen closes.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.MyEditText;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.base.BaseTimerActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.widget.pick.ActionListener;
import com.fenvolix.suppliercn.widget.pick.AreaPickDialog;
import com.fenvolix.suppliercn.widget.pick.BaseDialogFragment;
import com.fenvolix.suppliercn.widget.pick.Divisions;
import com.fenvolix.suppliercn.widget.pick.SinglePickItem;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SetNewPayPwdActivity extends BaseTimerActivity {


    @BindView(R.id.paynew_notify)
    MyEditText paynewNotify;
    @BindView(R.id.tv_action_bar_title)
    TextView tvTitle;
    @BindView(R.id.phone_register)
    TextView tvPhone;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    /**
     * Area code prefix without the plus sign; init() replaces the default with the stored
     * areacode, and any picker choice replaces it again.
     */
    private String countryCode = "86";
    @BindView(R.id.code_register)
    TextView tvCode;

    @BindView(R.id.payold_notify)
    MyEditText payAgainNotify;
    public static void startMe(Context context) {
        Intent intent = new Intent(context, SetNewPayPwdActivity.class);
        context.startActivity(intent);
    }

    /**
     * The pay password is kept on the device only as its SHA-256 (hex), and a typed one is checked
     * by its hash; no pay password stays empty.
     */
    public static String payPasswordHash(String payPassword) {
        // Null or empty input maps to the empty string instead of a hash.
        if (TextUtils.isEmpty(payPassword)) {
            return "";
        }
        try {
            StringBuilder hex = new StringBuilder();
            // Each of the 32 digest bytes becomes two lowercase hex digits, giving 64 characters;
            // a byte of -1 prints as ff and a byte of 10 as 0a.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(payPassword.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide SHA-256, so this branch is not expected
            // to run; it rethrows unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_pay;
    }

    @Override
    protected void init() {
        super.init();
        tvTitle.setText("设置新支付密码");
        tvPhone.setText(SpUtil.getValue("phone"));
        // Overwrites the default 86 with the saved area code, which both the label and sendCode
        // use.
        countryCode = SpUtil.getValue("areacode");
        tvCountryCode.setText("+" + countryCode);

    }

    @OnClick({R.id.tv_timer, R.id.tv_country_code})
    public void onCodeClick(View v) {
        switch (v.getId()) {
            case R.id.tv_timer:
                String phone = tvPhone.getText().toString();
                // The number sent is the area code followed directly by the phone with no
                // separator, for example 86 then the shown digits.
                sendCode(countryCode + phone, (TextView) v, "3");
                break;
            case R.id.tv_country_code:
                showAreaCode(tvCountryCode);
                break;
        }
    }

    private void showAreaCode(TextView tvCountryCode) {
        AreaPickDialog areaPickDialog = new AreaPickDialog(0, new ActionListener() {
            @Override
            public void onDoneClick(BaseDialogFragment fragment) {
                AreaPickDialog dialog = (AreaPickDialog) fragment;
                SinglePickItem areaCodeInfo = (SinglePickItem) dialog.getSelectedItem();
                // The picked item's prefix becomes the new countryCode, so the next code request
                // uses it.
                String code = areaCodeInfo.getPrefix();
                countryCode = code;
                tvCountryCode.setText("+" + code);
            }

            @Override
            public void onCancelClick(BaseDialogFragment fragment) {

            }
        }, Divisions.getCodes(context));
        areaPickDialog.show(getFragmentManager(), "code");
    }

    private void confirm() {

        String code= tvCode.getText().toString();
        if(TextUtils.isEmpty(code)){
            ToastUtil.showShortToast("验证码不能为空");
            return;
        }
        // smsCode is an inherited field; the code checks come before any password check, so a
        // missing or wrong code is reported first.
        if(!code.equals(smsCode) ){
            ToastUtil.showShortToast("验证码不正确");
            return;
        }
        final String payNew = paynewNotify.getText().toString().trim();
        String payAgain = payAgainNotify.getText().toString().trim();
        if (TextUtils.isEmpty(payNew)||TextUtils.isEmpty(payAgain)) {
            ToastUtil.showShortToast("新支付密码不能为空");
            return;
        }
        // Only the length is checked: after trimming, payNew must be exactly 6 characters, not
        // necessarily digits.
        if (payNew.length() != 6) {
            ToastUtil.showShortToast("支付密码长度应为6位");
            return;
        }

        if(!payNew.equals(payAgain)){
            ToastUtil.showShortToast("两次密码不一致");
            return;
        }

        ApiUtil.getApi().updatePayPassword(SpUtil.getUserId(), payNew).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver(context) {
            @Override
            public void receiveResult(Object o) {
                // Only on a successful reply is the hash of payNew stored under paypassword, for
                // later checks of a typed password.
                SpUtil.putValue("paypassword", payPasswordHash(payNew));
                ToastUtil.showShortToast("设置成功");
                SetNewPayPwdActivity.this.finish();
            }
        });


    }

    @OnClick(R.id.tv_confirm)
    public void onClicks() {
        confirm();
    }
}
