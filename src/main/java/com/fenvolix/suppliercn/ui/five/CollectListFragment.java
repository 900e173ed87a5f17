/*
 * A paged list of follow relationships whose data source depends on type, with a cancel action on
 * each row. The type set before the adapter is built is copied into the adapter. getApi then
 * requests myFollow for "0" and followMy for any other value. Cancelling calls cancelFollow and
 * reloads the list on success.
 */
package com.fenvolix.suppliercn.ui.five;

import com.fenvolix.common.base.BaseListFragment;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.FollowAdapter;
import com.fenvolix.suppliercn.bean.FollowBean;
import com.fenvolix.suppliercn.util.ApiUtil;

import io.reactivex.Observable;

import java.util.List;

public class CollectListFragment extends BaseListFragment<FollowBean, FollowAdapter> implements FollowAdapter.CancelListener {
    /**
     * Must be set before setAdapterWrapper runs, because the adapter receives its value there.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setAdapterWrapper() {
        super.setAdapterWrapper();
        adapter.setType(type);
        adapter.setListener(this);
    }

    @Override
    protected Observable<HttpResult<List<FollowBean>>> getApi(int page) {
        // Any type other than "0", including null, requests followMy.
        if ("0".equals(type))
            return ApiUtil.getApi().myFollow(page, limit, SpUtil.getUserId(), "1");
        else
            return ApiUtil.getApi().followMy(page, limit, SpUtil.getUserId(), "1");
    }


    @Override
    protected int getItemLayout() {
        return R.layout.item_collect;
    }

    @Override
    public void onCancel(String id) {
        ApiUtil.getApi().cancelFollow(SpUtil.getUserId(), id, "1")
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        // Reloads the full list from the server instead of removing the row
                        // locally.
                        refreshList();
                    }
                });
    }
}
