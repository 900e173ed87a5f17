/*
 * Searches the supplier's orders by a typed order number and shows the matches in the base list.
 * Pull-to-refresh and load-more are turned off, so results change only when search is pressed.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.OrderAdapter;
import com.fenvolix.suppliercn.bean.OrderBean;
import com.fenvolix.suppliercn.util.ApiUtil;

import io.reactivex.Observable;

import java.util.List;

public class SearchOrderActivity extends BaseListActivity<OrderBean, OrderAdapter> {
    public static void startMe(Context context) {
        context.startActivity(new Intent(context, SearchOrderActivity.class));
    }

    @BindView(R.id.et_content)
    EditText etContent;
    private String orderNumber;

    @Override
    protected void init() {
        // Cleared before super.init runs, so the base setup sees it already false.
        isLoadData = false;
        super.init();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected Observable<HttpResult<List<OrderBean>>> getApi(int page) {
        // Type is empty so all statuses are searched; orderNumber is the last text accepted by
        // search.
        return ApiUtil.getApi().serviceOrderList(page, limit, SpUtil.getUserId(), "", orderNumber);
    }

    @OnClick(R.id.tv_search)
    public void search() {
        // Blank or whitespace-only input is rejected, and the previous search term is kept.
        String order = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(order)) {
            ToastUtil.showShortToast("信息不能为空");
            return;
        }
        orderNumber = order;
        refreshList();
    }

    @Override
    protected int getItemLayout() {
        return R.layout.itemview_order;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_order;
    }

}
