package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.common.base.BackActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.event.ShopAddressEvent;
import com.fenvolix.suppliercn.ui.login.LocationActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加店铺地址: area picked in LocationActivity, address typed, saved with saveArea. On success
 * ShopAddressEvent makes ManageShopAddressActivity reload, and the screen closes.
 */
public class AddShopAddressActivity extends BackActivity {

    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;

    /**
     * Id of the area picked last; sent as "area", its name as "areaName".
     */
    private String areaId;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, AddShopAddressActivity.class));
    }

    @Override
    protected int getLayoutId() {
        // Registered here so selectArea() receives the CountryBean posted by LocationActivity;
        // onDestroy unregisters.
        RxBusUtil.register(this);
        return R.layout.activity_add_shop_address;
    }

    @Override
    protected void onDestroy() {
        RxBusUtil.unRegister(this);
        super.onDestroy();
    }

    @OnClick(R.id.tv_area)
    public void pickArea() {
        LocationActivity.startMe(context);
    }

    @Subscribe
    public void selectArea(CountryBean bean) {
        areaId = bean.getId();
        tvArea.setText(bean.getArea_name());
    }

    @OnClick(R.id.tv_confirm)
    public void save() {
        String areaName = tvArea.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(areaId) || TextUtils.isEmpty(areaName)) {
            ToastUtil.showShortToast("请选择所在区域");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showShortToast("详细地址不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("area", areaId);
        map.put("areaName", areaName);
        map.put("address", address);
        ApiUtil.getApi().saveArea(SpUtil.getUserId(), map)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        ToastUtil.showShortToast("添加成功");
                        RxBusUtil.postEvent(new ShopAddressEvent());
                        finish();
                    }
                });
    }
}
