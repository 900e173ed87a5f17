/*
 * Lets the shop submit a withdrawal request. On init it fetches the shop's account name, account
 * number, SWIFT code and bank address into text views. Confirming checks that the withdrawer name
 * and amount are filled in, then sends them with the shown bank details to the withdraw call. On
 * success a dialog appears, and closing it posts a DollerEvent so DollerActivity refreshes before
 * this screen finishes.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.common.base.BackActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.LoginBean;
import com.fenvolix.suppliercn.event.DollerEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.fenvolix.suppliercn.widget.AlertDialog;

import java.util.HashMap;
import java.util.Map;

public class GoLoadActivity extends BackActivity {
    @BindView(R.id.et_person)
    EditText etPerson;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_account_number)
    TextView tvAccountNumber;
    @BindView(R.id.tv_swift)
    TextView tvSwift;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Starts the screen with no extras, since the bank details are loaded from the stored user id.
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, GoLoadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_go_load;
    }

    @Override
    protected void init() {
        super.init();
        // The four bank views are filled from getShopById. Until the response arrives they keep
        // their layout text, and onConfirm sends whatever they show.
        ApiUtil.getApi().getShopById(SpUtil.getUserId())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<LoginBean>(context, false) {
                    @Override
                    public void receiveResult(LoginBean bean) {
                        tvAccount.setText(bean.getAccountName());
                        tvAccountNumber.setText(bean.getShopNumber());
                        tvSwift.setText(bean.getSWIFT());
                        tvAddress.setText(bean.getBrankAddress());
                    }
                });
    }

    /**
     * All six values are trimmed before use. Only the withdrawer name and the amount are checked
     * for emptiness. The amount goes out as the typed string, with no numeric check here.
     */
    private void onConfirm() {
        Map<String, String> map = new HashMap<>();
        String person = etPerson.getText().toString().trim();
        String money = etMoney.getText().toString().trim();
        String accountname = tvAccount.getText().toString().trim();
        String accountnumber = tvAccountNumber.getText().toString().trim();
        String swift = tvSwift.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        if (TextUtils.isEmpty(person)) {
            ToastUtil.showShortToast("提现人不能为空");
            return;
        }
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showShortToast("提现金额不能为空");
            return;
        }
        // These map keys are the field names the withdraw request sends. The bank values come from
        // the views rather than a fresh lookup.
        map.put("shopId", SpUtil.getUserId());
        map.put("name", person);
        map.put("money", money);
        map.put("accountName", accountname);
        map.put("shopNumber", accountnumber);
        map.put("SWIFT", swift);
        map.put("brankAddress", address);
        ApiUtil.getApi().withdraw(map).compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void receiveResult(Object o) {
                        AlertDialog dialog = new AlertDialog(GoLoadActivity.this.context, "申请已提交，等待平台审核");
                        // The event is posted before finish, so the list screen reloads while this
                        // one closes.
                        dialog.setListener(() -> {
                            RxBusUtil.postEvent(new DollerEvent());
                            GoLoadActivity.this.finish();
                        });
                        dialog.show();
                    }
                });
    }

    /**
     * Bound to tv_confirm. Each click runs the full validation and submits again.
     */
    @OnClick(R.id.tv_confirm)
    public void onClick() {
        onConfirm();
    }
}
