/*
 * Shows the paged message list fetched with type "2". On setup it also asks the server to update
 * messages of that same type for the user. The page and the base class's limit go straight to the
 * message call.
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
import com.fenvolix.suppliercn.adapter.MsgAdapter;
import com.fenvolix.suppliercn.bean.MsgBean;
import com.fenvolix.suppliercn.util.ApiUtil;

import io.reactivex.Observable;

import java.util.List;

public class MsgActivity extends BaseListActivity<MsgBean, MsgAdapter> {

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, MsgActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void init() {
        // super.init runs first, so the base list setup is done before the update request is sent.
        super.init();
        //更新消息
        ApiUtil.getApi().updateMessage(SpUtil.getUserId(), "2").compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver(context, false) {
            // The handler is empty, so the update reply is neither shown nor stored.
            @Override
            public void receiveResult(Object o) {

            }
        });
    }

    @Override
    protected Observable<HttpResult<List<MsgBean>>> getApi(int page) {
        // Unlike OrderMsgActivity, this call sends no user id. The "2" here matches the type
        // passed to updateMessage.
        return ApiUtil.getApi().message(page, limit, "2");
    }

    @Override
    protected int getItemLayout() {
        return R.layout.itemview_msg;
    }

}
