package com.fenvolix.suppliercn.ui.three;

import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.common.base.BaseListFragment;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.ServiceAdapter;
import com.fenvolix.suppliercn.bean.ServiceBean;
import com.fenvolix.suppliercn.event.CircleEvent;
import com.fenvolix.suppliercn.event.UpdateServiceEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述: 我的服务（ServiceListActivity 的一页，按一级分类）
 */
public class ServiceFragment extends BaseListFragment<ServiceBean, ServiceAdapter> implements ServiceAdapter.ServiceListener {

    /**
     * 一级分类 id (firstTypeId)
     */
    private String type;
    /**
     * -1 浏览, 1 编辑 (删除按钮, 点击进入编辑)
     */
    private int state = -1;
    /**
     * true: 只列出当前店铺自己的服务
     */
    private boolean user;
    /**
     * "" 全部, "1" 团购商品, "0" 普通商品
     */
    private String isTuan = "";

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Called by ServiceListActivity before the page loads and again on live pages when
     * "编辑"/"完成" is tapped, so an existing adapter is redrawn at once.
     */
    public void setState(int state) {
        this.state = state;
        if (adapter != null) {
            adapter.setState(state);
            adapter.notifyDataSetChanged();
        }
    }

    public void setUser(boolean user) {
        this.user = user;
    }

    @Override
    protected void init(View view) {
        // Registered for UpdateServiceEvent and the filter's CircleEvent; onDestroy unregisters.
        RxBusUtil.register(this);
        super.init(view);
    }

    @Override
    public void setAdapterWrapper() {
        super.setAdapterWrapper();
        adapter.setListener(this);
        adapter.setState(state);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    /**
     * A service was saved in UpGoodActivity / GroupBuyActivity.
     */
    @Subscribe
    public void refreshService(UpdateServiceEvent event) {
        refreshList();
    }

    /**
     * The filter of ServiceListActivity posts "团购商品" or "普通商品"; other CircleEvents belong to
     * the circle feeds and are ignored.
     */
    @Subscribe
    public void filterService(CircleEvent event) {
        String name = event.getTypeId();
        if ("团购商品".equals(name)) {
            isTuan = "1";
        } else if ("普通商品".equals(name)) {
            isTuan = "0";
        } else {
            return;
        }
        if (adapter != null) {
            refreshList();
        }
    }

    @Override
    protected Observable<HttpResult<List<ServiceBean>>> getApi(int page) {
        String shopId = user ? SpUtil.getUserId() : "";
        return ApiUtil.getApi().serviceList(page, limit, shopId, type, isTuan);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.itemview_my_service;
    }

    @Override
    public void delService(int position) {
        final ServiceBean bean = adapter.getItemBean(position);
        ApiUtil.getApi().deleteServiceById(bean.getId())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        ToastUtil.showShortToast("删除成功");
                        // The row is looked up again: the list may have changed while the call ran.
                        int index = adapter.getDataList().indexOf(bean);
                        if (index >= 0) {
                            adapter.getDataList().remove(index);
                            adapter.notifyItemRemoved(index);
                        }
                    }
                });
    }
}
