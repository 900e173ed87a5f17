/*
 * Lists the after-sale entries of one order through BaseListActivity's list and adapter, with no
 * paging. The order arrives serialized under the "bean" extra set by startMe. init disables both
 * pull-to-refresh and load-more, and getApi fills the adapter directly from the order's after-sale
 * list instead of building a request.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.AfterReplyAdapter;
import com.fenvolix.suppliercn.bean.AfterReplyBean;
import com.fenvolix.suppliercn.bean.OrderDetailBean;

import io.reactivex.Observable;

import java.util.List;

public class AfterReplyListActivity extends BaseListActivity<AfterReplyBean, AfterReplyAdapter> {

    public static void startMe(Context context, OrderDetailBean afterReplyBean) {
        Intent intent = new Intent(context, AfterReplyListActivity.class);
        intent.putExtra("bean", afterReplyBean);
        context.startActivity(intent);
    }

    private OrderDetailBean orderDetailBean;

    @Override
    protected int getLayoutId() {
        // Read here from the "bean" extra so getApi can take the after-sale list from it.
        orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("bean");
        return R.layout.activity_after_reply_list;
    }

    @Override
    protected void init() {
        super.init();
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected Observable<HttpResult<List<AfterReplyBean>>> getApi(int page) {
        // Returns null rather than a request, since the rows come from the order that was passed
        // in.
        adapter.refreshData(orderDetailBean.getAfterSaleList());
        return null;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_after_reply;
    }
}
