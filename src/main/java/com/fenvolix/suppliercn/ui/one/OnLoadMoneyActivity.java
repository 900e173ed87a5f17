/*
 * Lists the current user's balance-in-transit records with the generic list activity.
 * Pull-to-refresh and load-more are both turned off, so the list shows whatever one request
 * returns.
 */
package com.fenvolix.suppliercn.ui.one;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.OnLoadMoneyAdapter;
import com.fenvolix.suppliercn.bean.OnLoadMoneyBean;
import com.fenvolix.suppliercn.util.ApiUtil;

import io.reactivex.Observable;

import java.util.List;

public class OnLoadMoneyActivity extends BaseListActivity<OnLoadMoneyBean, OnLoadMoneyAdapter> {

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, OnLoadMoneyActivity.class));
    }

    @Override
    protected void init() {
        super.init();
        // With both gestures off, no further pages are requested after the first load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected Observable<HttpResult<List<OnLoadMoneyBean>>> getApi(int pageNo) {
        return ApiUtil.getApi().getBalanceTransitDetails(SpUtil.getUserId());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_onload_money;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_on_load_money;
    }
}
