package com.fenvolix.suppliercn.ui.three;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.SelectCountrySingleAdapter;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.util.ApiUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述: 选择国家（单选，店铺的服务国家）
 * A tap is handled by SelectCountrySingleAdapter: it posts the server's CountryBean (areaName, id,
 * read by SubmitCircleActivity.setArea) and closes this screen.
 */
public class SelectShopCountrySingleActivity extends BaseListActivity<CountryBean, SelectCountrySingleAdapter> {

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, SelectShopCountrySingleActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_shop_country;
    }

    @Override
    protected void init() {
        super.init();
        // The whole list comes in one call.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected Observable<HttpResult<List<CountryBean>>> getApi(int page) {
        return ApiUtil.getApi().getShopServiceCountry(SpUtil.getUserId());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_select_country_single;
    }
}
