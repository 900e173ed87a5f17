/*
 * Lets the user bind a new phone number. A country prefix picked from AreaPickDialog, the number
 * and an SMS code are sent to updatePhone with the stored user id. A verification code is
 * requested through the inherited sendCode with the prefix and number joined. On success the new
 * phone and prefix are written to SpUtil under "phone" and "areacode", which NotifyPhoneActivity
 * reads on start; an UpdatePhoneEvent is then posted and the screen closes.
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

import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.base.BaseTimerActivity;
import com.fenvolix.suppliercn.event.UpdatePhoneEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.fenvolix.suppliercn.widget.pick.ActionListener;
import com.fenvolix.suppliercn.widget.pick.AreaPickDialog;
import com.fenvolix.suppliercn.widget.pick.BaseDialogFragment;
import com.fenvolix.suppliercn.widget.pick.Divisions;
import com.fenvolix.suppliercn.widget.pick.SinglePickItem;

//新手机号码
public class NewPhoneActivity extends BaseTimerActivity {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;

    //默认中国地区
    private  String countryCode = "86";


    public static void startMe(Context context) {
        context.startActivity(new Intent(context, NewPhoneActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_phone;
    }

    /**
     * Both fields are trimmed and must be non-empty before any request: " 123 " is sent as "123",
     * and "   " is rejected with a toast.
     */
    private void confirm() {
        String phone = etPhoneNum.getText().toString().trim();
        String code  = etCode.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastUtil.showShortToast("手机号不能为空");
            return;
        }
        if(TextUtils.isEmpty(code)){
            ToastUtil.showShortToast("验证码不能为空");
            return;
        }
        // The call is bound to lifeSubject through RxUtil.io_main. receiveResult runs with the
        // server's response and holds every success step: saving, posting the event and closing.
        ApiUtil.getApi().updatePhone(SpUtil.getUserId(),phone,code,countryCode)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        ToastUtil.showShortToast("修改成功");
                        SpUtil.putValue("phone",phone);
                        SpUtil.putValue("areacode",countryCode);
                        RxBusUtil.postEvent(new UpdatePhoneEvent(phone));
                        finish();
                    }
                });
    }


    @OnClick({R.id.tv_timer,R.id.tv_confirm,R.id.tv_country_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                confirm();
                break;
            case R.id.tv_timer://发送验证码
                String phone = etPhoneNum.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.showShortToast("手机号不能为空");
                    return;
                }
                // Joins prefix and number without a separator: code "86" and number "12345" give
                // "8612345".
                sendCode(countryCode+phone, (TextView) view,"2");
                break;
            case R.id.tv_country_code://选择手机区域号
                    showAreaCode();
                break;
        }
    }

    //区号代码
    private void showAreaCode() {
        new AreaPickDialog<>(0, new ActionListener() {
            @Override
            public void onDoneClick(BaseDialogFragment dialog) {
                // The selected item is cast to SinglePickItem, and its prefix replaces countryCode
                // and is shown with a plus sign, e.g. "+86"; cancel keeps the previous prefix.
                SinglePickItem singlePickItem = (SinglePickItem) ((AreaPickDialog) dialog).getSelectedItem();
                String code = singlePickItem.getPrefix();
                countryCode = code;
                tvCountryCode.setText("+" + code);
            }

            @Override
            public void onCancelClick(BaseDialogFragment dialog) {

            }
        }, Divisions.getCodes(context)).show(getFragmentManager(), "code");
    }
}
