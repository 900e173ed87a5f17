/*
 * Checks a verification code for the phone number saved in preferences, then posts an
 * AccountEvent. init shows the saved phone, and the timer button asks BaseTimerActivity to send a
 * code to the country code joined with that phone. The country picker changes the prefix used by
 * the next send. check compares the typed code with smsCode, which the base class holds, and on a
 * match posts the event and closes the screen.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.base.BaseTimerActivity;
import com.fenvolix.suppliercn.event.AccountEvent;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.fenvolix.suppliercn.widget.pick.ActionListener;
import com.fenvolix.suppliercn.widget.pick.AreaPickDialog;
import com.fenvolix.suppliercn.widget.pick.BaseDialogFragment;
import com.fenvolix.suppliercn.widget.pick.Divisions;
import com.fenvolix.suppliercn.widget.pick.SinglePickItem;

public class CheckPhoneActivity extends BaseTimerActivity {
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_code)
    TextView etCode;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    private String phone;
    /**
     * Starts as 86 until the picker changes it, and is kept without a plus sign because it is
     * joined straight onto the phone.
     */
    private String countryCode = "86";

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, CheckPhoneActivity.class));
    }

    @Override
    protected void init() {
        super.init();
        // The phone comes only from preferences, so any change to the shown text is not used when
        // the code is sent.
        phone = SpUtil.getValue("phone");
        etPhone.setText(phone);
    }

    @OnClick(R.id.tv_timer)
    public void getCode(View view) {
        // Prefix and phone are joined with no separator, so prefix 86 and phone 5551234 are sent
        // as 865551234.
        sendCode(countryCode + phone, (TextView) view, "0");
    }


    @OnClick(R.id.tv_country_code)
    public void showAreaCode() {
        new AreaPickDialog<>(0, new ActionListener() {
            @Override
            public void onDoneClick(BaseDialogFragment dialog) {
                // The cast relies on the dialog passed back being the AreaPickDialog of
                // SinglePickItem built here.
                SinglePickItem label = ((AreaPickDialog<SinglePickItem>) dialog).getSelectedItem();
                String code = label.getPrefix();
                // countryCode keeps the bare prefix for sending, and the label gets a leading plus
                // only for display.
                countryCode = code;
                tvCountryCode.setText("+" + code);
            }

            @Override
            public void onCancelClick(BaseDialogFragment dialog) {

            }
        }, Divisions.getCodes(context)).show(getFragmentManager(), "code");
    }


    @OnClick(R.id.tv_confirm)
    public void check() {
        // Trimmed so that spaces around the input do not cause a mismatch.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast("验证码不能为空");
            return;
        }
        // The comparison is done here against the stored code, and no request is made.
        if (code.equals(smsCode)) {
            RxBusUtil.postEvent(new AccountEvent());
            finish();
        } else {
            ToastUtil.showShortToast("验证码不正确");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_phone;
    }
}
