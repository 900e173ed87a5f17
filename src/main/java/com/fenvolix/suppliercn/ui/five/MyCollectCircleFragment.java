/*
 * Lists the user's collected circle posts through the base list fragment, fetched by
 * myCollectionDynamic with the stored user id and a fixed "1". It subscribes to the bus in init
 * and reloads the list whenever an UpdateCircleEvent is posted. onDestroy unsubscribes after the
 * base teardown.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.common.base.BaseListFragment;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.CircleAdapter;
import com.fenvolix.suppliercn.bean.CircleBean;
import com.fenvolix.suppliercn.event.UpdateCircleEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import io.reactivex.Observable;

import java.util.List;

public class MyCollectCircleFragment extends BaseListFragment<CircleBean, CircleAdapter> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_circle;
    }

    @Override
    protected Observable<HttpResult<List<CircleBean>>> getApi(int page) {
        // page is not forwarded, so every load, first or later, asks for the same result.
        return ApiUtil.getApi()
                .myCollectionDynamic(SpUtil.getUserId(), "1");
    }

    @Override
    protected void init(View view) {
        super.init(view);
        RxBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    @Subscribe
    public void refreshUi(UpdateCircleEvent event) {
        refreshList();
    }


}
