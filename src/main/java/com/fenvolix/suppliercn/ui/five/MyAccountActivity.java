/*
 * Shows and edits the shop's bank account details. init loads the shop record, fills the four
 * fields, and saves its area code under "areacode". The fields start disabled because isEnabled is
 * false. While they are disabled, the confirm button opens CheckPhoneActivity. Only after an
 * AccountEvent arrives on the bus do the fields unlock, and confirm then sends them through
 * updateShop.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.common.base.BackActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.LoginBean;
import com.fenvolix.suppliercn.event.AccountEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户管理
 */
public class MyAccountActivity extends BackActivity {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_swift)
    EditText etSwift;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * One switch controls both whether the fields are editable and what confirm does. It is false
     * by default, and only refreshUi sets it, always to true.
     */
    private boolean isEnabled;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, MyAccountActivity.class));
    }

    @Override
    protected int getLayoutId() {
        // Registers while the layout is requested. onDestroy unregisters after the base teardown.
        RxBusUtil.register(this);
        return R.layout.activity_my_account;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    @Subscribe
    public void refreshUi(AccountEvent event) {
        isEnabled = true;
        setEnabled();
    }

    @Override
    protected void init() {
        super.init();
        // Applies the initial false state before the data arrives, so the loaded text appears
        // read-only.
        setEnabled();
        //获取信息
        ApiUtil.getApi()
                .getShopById(SpUtil.getUserId())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<LoginBean>(context) {
                    @Override
                    public void receiveResult(LoginBean loginBean) {
                        //回显
                        etName.setText(loginBean.getShopNumber());
                        etAccount.setText(loginBean.getAccountName());
                        etSwift.setText(loginBean.getSWIFT());
                        etAddress.setText(loginBean.getBrankAddress());
                        // Stored in preferences; nothing in this activity reads it back.
                        SpUtil.putValue("areacode", loginBean.getAreaCode());
                    }
                });
    }

    private void setEnabled() {
        etAccount.setEnabled(isEnabled);
        etName.setEnabled(isEnabled);
        etSwift.setEnabled(isEnabled);
        etAddress.setEnabled(isEnabled);

    }

    @OnClick(R.id.tv_confirm)
    public void submitInfo() {
        if (isEnabled) {
            String accountName = etAccount.getText().toString().trim();
            String shopNumber = etName.getText().toString().trim();
            String swift = etSwift.getText().toString().trim();
            String bankAddress = etAddress.getText().toString().trim();
            // All four trimmed values must be non-empty. A single blank field blocks the whole
            // update.
            if (TextUtils.isEmpty(accountName) || TextUtils.isEmpty(shopNumber) ||
                    TextUtils.isEmpty(swift) || TextUtils.isEmpty(bankAddress)
            ) {
                ToastUtil.showShortToast("信息不能为空");
            } else {
                Map<String, String> map = new HashMap<>();
                // The keys mirror the LoginBean getters, spelling included (SWIFT, brankAddress),
                // so the fields read in init are the ones written here.
                map.put("shopId", SpUtil.getUserId());
                map.put("accountName", accountName);
                map.put("shopNumber", shopNumber);
                map.put("SWIFT", swift);
                map.put("brankAddress", bankAddress);
                ApiUtil.getApi()
                        .updateShop(map)
                        .compose(RxUtil.io_main(lifeSubject))
                        .subscribe(new BaseObserver(context) {
                            @Override
                            public void receiveResult(Object o) {
                                ToastUtil.showShortToast("更改成功");
                                finish();
                            }
                        });
            }
        } else {
            // While locked, confirm opens CheckPhoneActivity and sends nothing.
            CheckPhoneActivity.startMe(context);
        }
    }
}
