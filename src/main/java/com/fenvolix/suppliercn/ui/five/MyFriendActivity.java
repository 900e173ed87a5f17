/*
 * Shows the user's friend list from a single getUserList request, using the base list activity
 * with refresh and load-more both turned off.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.MyFriendAdapter;
import com.fenvolix.suppliercn.bean.MyFriendBean;
import com.fenvolix.suppliercn.util.ApiUtil;

import io.reactivex.Observable;

import java.util.List;

//我的朋友
public class MyFriendActivity extends BaseListActivity<MyFriendBean, MyFriendAdapter> {


    public static void startMe(Context context) {
        context.startActivity(new Intent(context, MyFriendActivity.class));
    }


    @Override
    protected int getItemLayout() {
        return R.layout.itemview_friend;
    }

    @Override
    protected Observable<HttpResult<List<MyFriendBean>>> getApi(int page) {
        // page is ignored, which matches the load-more that init turns off.
        return ApiUtil.getApi().getUserList(SpUtil.getUserId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_friend;
    }

    @Override
    protected void init() {
        super.init();
        // With both gestures off, the user has no way to trigger another fetch from the list
        // itself.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
    }
}
