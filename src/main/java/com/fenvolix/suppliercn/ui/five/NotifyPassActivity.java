/*
 * Changes the login password. On confirm the old and new passwords are trimmed and checked
 * locally. They are then sent with the stored user id to updateloginpwd, and a success toast
 * closes the screen.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.common.base.BackActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.MyEditText;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.util.ApiUtil;

//修改密码
public class NotifyPassActivity extends BackActivity {

    @BindView(R.id.passold_notify)
    MyEditText passoldNotify;
    @BindView(R.id.passnew_notify)
    MyEditText passnewNotify;


    public static void startMe(Context context) {
        context.startActivity(new Intent(context, NotifyPassActivity.class));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_pass;
    }


    private void notifyPass() {
        String passold = passoldNotify.getText().toString().trim();
        String passnew = passnewNotify.getText().toString().trim();
        //验证
        if(TextUtils.isEmpty(passold)){
            ToastUtil.showShortToast("旧密码不能为空");
            return;
        }
        if(TextUtils.isEmpty(passnew)){
            ToastUtil.showShortToast("新密码不能为空");
            return;
        }
        // Compared after trimming, so old "abc" and new "abc " count as equal and nothing is sent.
        if(passnew.equals(passold)){
            ToastUtil.showShortToast("新密码不能与旧密码一致");
            return;
        }
        // Reached only when all three checks pass. The request is tied to lifeSubject through
        // RxUtil.io_main, and receiveResult runs with the response.
        ApiUtil.getApi().updateloginpwd(SpUtil.getUserId(),passold,passnew)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        ToastUtil.showShortToast("修改成功");
                        finish();
                    }
                });
    }

    @OnClick(R.id.tv_confirm)
    public void onClicks(View view) {
        // tv_confirm is the only id bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_confirm:
                notifyPass();
                break;
        }
    }

}
