/*
 * Lists the shop's addresses from getShopAreaList in a single request, with pull-to-refresh and
 * load-more turned off. The list reloads only when a ShopAddressEvent arrives on the bus. The
 * iv_right button opens AddShopAddressActivity. Bus registration happens in getLayoutId, and
 * onDestroy undoes it before the base teardown.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.ManageShopAdapter;
import com.fenvolix.suppliercn.bean.ManageShopBean;
import com.fenvolix.suppliercn.event.ShopAddressEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import io.reactivex.Observable;

import java.util.List;

public class ManageShopAddressActivity extends BaseListActivity<ManageShopBean, ManageShopAdapter> {

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, ManageShopAddressActivity.class));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.sw_item_address;
    }

    @Override
    protected Observable<HttpResult<List<ManageShopBean>>> getApi(int page) {
        // page is not passed on; the full list comes back in one call.
        return ApiUtil.getApi()
                .getShopAreaList(SpUtil.getUserId());
    }

    @Override
    protected int getLayoutId() {
        RxBusUtil.register(this);
        return R.layout.activity_manage_shop_address;
    }

    @Override
    protected void onDestroy() {
        RxBusUtil.unRegister(this);
        super.onDestroy();
    }

    @Subscribe
    public void refreshUI(ShopAddressEvent event) {
        // refreshList reloads through getApi even though the refresh gesture is switched off in
        // init.
        refreshList();
    }

    @Override
    protected void init() {
        super.init();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    @OnClick(R.id.iv_right)
    public void addOne() {
        AddShopAddressActivity.startMe(context);
    }
}
