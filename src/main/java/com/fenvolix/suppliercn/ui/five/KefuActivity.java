/*
 * Sends feedback text from the user. A tap on tv_confirm trims the input and rejects it if empty;
 * otherwise it sends the text with the stored user id through saveOpinion. On success the screen
 * shows a toast, posts a SuggestionEvent on the bus for any registered subscribers, and closes.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.common.base.BackActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.event.SuggestionEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

/**
 * 问题反馈
 */
public class KefuActivity extends BackActivity {
    @BindView(R.id.ed_kefu)
    EditText edKefu;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, KefuActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kefu;
    }

    @OnClick(R.id.tv_confirm)
    public void onClicks() {
        String opinion = edKefu.getText().toString().trim();
        // Input made only of whitespace counts as empty, because it was trimmed first.
        if (TextUtils.isEmpty(opinion)) {
            ToastUtil.showShortToast("反馈意见不能为空");
        } else {
            ApiUtil.getApi()
                    .saveOpinion(SpUtil.getUserId(), opinion)
                    .compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver(context) {
                        @Override
                        public void receiveResult(Object o) {
                            ToastUtil.showShortToast("提交成功");
                            // The event carries no data. It only signals that a submission
                            // succeeded.
                            RxBusUtil.postEvent(new SuggestionEvent());
                            finish();
                        }
                    });
        }
    }
}
