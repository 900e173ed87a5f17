/*
 * First step of changing the phone number. It shows the current number and prefix saved in SpUtil
 * and sends an SMS code to them. When the typed code equals the inherited smsCode, it opens
 * NewPhoneActivity and closes itself. The prefix picker changes only countryCode and its label;
 * the number shown here cannot be edited.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.base.BaseTimerActivity;
import com.fenvolix.suppliercn.widget.pick.ActionListener;
import com.fenvolix.suppliercn.widget.pick.AreaPickDialog;
import com.fenvolix.suppliercn.widget.pick.BaseDialogFragment;
import com.fenvolix.suppliercn.widget.pick.Divisions;
import com.fenvolix.suppliercn.widget.pick.SinglePickItem;

//修改手机号
public class NotifyPhoneActivity extends BaseTimerActivity {
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;

    /**
     * Starts as "86", but init replaces it with the stored "areacode" value.
     */
    private String countryCode ="86";
    private String phone;


    public static void startMe(Context context) {
        context.startActivity(new Intent(context, NotifyPhoneActivity.class));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_phone;
    }



    @Override
    protected void init() {
        super.init();
        // Reads the keys NewPhoneActivity writes after a successful change, so after a change this
        // screen shows the new number and prefix.
        countryCode = SpUtil.getValue("areacode");
        phone = SpUtil.getValue("phone");
        tvPhoneNum.setText(phone);
        tvCountryCode.setText("+"+countryCode);
    }

    @OnClick({R.id.tv_timer,R.id.tv_confirm,R.id.tv_country_code})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_country_code:
                showAreaCode(tvCountryCode);
                break;
            case R.id.tv_timer:
                //验证码发送
                sendCode(countryCode+phone, (TextView) view,"0");
                break;
            case R.id.tv_confirm:
                String code = etCode.getText().toString().trim();
                if(TextUtils.isEmpty(code)){
                    ToastUtil.showShortToast("验证码不能为空");
                    return;
                }
                // The check is local. The trimmed input must equal smsCode exactly, and no request
                // is made before moving on.
                if(code.equals(smsCode)){
                    NewPhoneActivity.startMe(context);
                    finish();
                }else{
                    ToastUtil.showShortToast("验证码不正确");
                }
                break;
        }
    }

    //区号代码
    private void showAreaCode(final TextView tvCountryCode){
        new AreaPickDialog<>(0, new ActionListener() {
            @Override
            public void onDoneClick(BaseDialogFragment dialog) {
                // Updates countryCode, so a later tap on the timer sends to the new prefix. The
                // parameter shadows the field of the same name.
                SinglePickItem singlePickItem = (SinglePickItem) ((AreaPickDialog) dialog).getSelectedItem();
                String code = singlePickItem.getPrefix();
                countryCode = code;
                tvCountryCode.setText("+"+code);
            }
            @Override
            public void onCancelClick(BaseDialogFragment dialog) {

            }
        }, Divisions.getCodes(context)).show(getFragmentManager(), "code");
    }
}
