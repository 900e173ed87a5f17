/*
 * Shows one page of after-sale records for the saved user, filtered by an order number typed into
 * a search dialog. The base list activity calls getApi for data and getItemLayout for rows. The
 * search icon opens an UpdateValueDialog, and its confirm callback stores the text in orderNum and
 * reloads the list, so orderNum is the only state the search and the fetch share.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.widget.UpdateValueDialog;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.AfterServiceAdapter;
import com.fenvolix.suppliercn.bean.AfterServiceBean;
import com.fenvolix.suppliercn.util.ApiUtil;

import io.reactivex.Observable;

import java.util.List;

public class AfterServiceActivity extends BaseListActivity<AfterServiceBean, AfterServiceAdapter> implements UpdateValueDialog.UpdateListener {
    /**
     * Empty until the first search, so the first request sends an empty order number.
     */
    private String orderNum = "";

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, AfterServiceActivity.class));
    }

    @Override
    protected void init() {
        super.init();
        // Pull-to-refresh and load-more are both off, so the list changes only through onConfirm.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected Observable<HttpResult<List<AfterServiceBean>>> getApi(int page) {
        // The page argument is ignored, so the whole filtered list comes back in one request.
        return ApiUtil.getApi().afterSaleList(SpUtil.getUserId(), orderNum);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.itemview_payend;
    }

    @OnClick(R.id.iv_right)
    public void search() {
        UpdateValueDialog dialog = new UpdateValueDialog(context, "搜索订单");
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payend;
    }

    @Override
    public void onConfirm(String value) {
        // A confirmed empty value clears the filter again, because the next fetch sends an empty
        // order number.
        orderNum = value;
        refreshList();
    }
}
