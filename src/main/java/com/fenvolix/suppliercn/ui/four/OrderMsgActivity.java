/*
 * Shows the user's paged order messages and, on setup, sends a message update with type "1" for
 * the same user. The base list drives paging: each page number is passed on with the shared limit,
 * and the update's reply is not used.
 */
package com.fenvolix.suppliercn.ui.four;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.OrderMsgAdapter;
import com.fenvolix.suppliercn.bean.OrderMsgBean;
import com.fenvolix.suppliercn.util.ApiUtil;

import io.reactivex.Observable;

import java.util.List;

public class OrderMsgActivity extends BaseListActivity<OrderMsgBean, OrderMsgAdapter> {

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, OrderMsgActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_msg;
    }

    @Override
    protected void init() {
        // Base setup runs before the update request, in the same order as the other message
        // screens.
        super.init();
        //更新消息
        ApiUtil.getApi().updateMessage(SpUtil.getUserId(), "1").compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver(context, false) {
            // Nothing is done with the update reply, and loading the list does not depend on it.
            @Override
            public void receiveResult(Object o) {

            }
        });
    }

    @Override
    protected Observable<HttpResult<List<OrderMsgBean>>> getApi(int page) {
        // Arguments go in page, limit, user id order, unlike message, which takes a type in place
        // of the user id.
        return ApiUtil.getApi().userApiMessage(page, limit, SpUtil.getUserId());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_order_msg;
    }

}
