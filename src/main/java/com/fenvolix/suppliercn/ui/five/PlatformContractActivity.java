/*
 * Lists the platform's contracts for the current user, using the base list activity for loading
 * and display. The request is keyed only by the user id; the page number given to getApi is not
 * sent, so each load fetches the same list.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.PlatformContractAdapter;
import com.fenvolix.suppliercn.bean.ContractBean;
import com.fenvolix.suppliercn.util.ApiUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 平台合同
 */
public class PlatformContractActivity extends BaseListActivity<ContractBean, PlatformContractAdapter> {
    /**
     * Takes no extras; the screen needs only the stored user id.
     */
    public static void startMe(Context context) {
        context.startActivity(new Intent(context, PlatformContractActivity.class));
    }

    @Override
    protected Observable<HttpResult<List<ContractBean>>> getApi(int page) {
        return ApiUtil.getApi().getPlatformContract(SpUtil.getUserId());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_contract;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_platform_contract;
    }
}
