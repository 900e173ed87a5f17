/*
 * Lists the user's saved common phrases and lets them add one. Tapping the right icon opens a text
 * dialog, and on confirm the value is saved to the server and the list is reloaded. The activity
 * is the dialog's own listener, so onConfirm is the path back from the dialog.
 */
package com.fenvolix.suppliercn.ui.four;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.widget.UpdateValueDialog;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.ChangYongMsgAdapter;
import com.fenvolix.suppliercn.bean.ChangYongMsgBean;
import com.fenvolix.suppliercn.util.ApiUtil;

import io.reactivex.Observable;

import java.util.List;

public class ChangYongMsgActivity extends BaseListActivity<ChangYongMsgBean, ChangYongMsgAdapter> implements UpdateValueDialog.UpdateListener {

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, ChangYongMsgActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chang_yong_msg;
    }

    @Override
    protected Observable<HttpResult<List<ChangYongMsgBean>>> getApi(int page) {
        // The page number is ignored, so every page request fetches the same full list of common
        // words for the user.
        return ApiUtil.getApi().getCommonWords(SpUtil.getUserId());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.sw_changyongyu;
    }

    @OnClick(R.id.iv_right)
    public void addChang() {
        UpdateValueDialog dialog = new UpdateValueDialog(context, "添加常用语");
        // Registering this activity makes the dialog report the entered text back through
        // onConfirm.
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void onConfirm(String value) {
        // The value is sent as given, with no check for empty text. refreshList runs from
        // receiveResult, so the list reloads after the server answers, not right away.
        ApiUtil.getApi().saveCommonWords(SpUtil.getUserId(), value, "2").compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver(context) {
            @Override
            public void receiveResult(Object o) {
                refreshList();
            }
        });
    }

}
