/*
 * Collects a handwritten signature on a SignBoard, uploads it as an image and broadcasts the
 * resulting URL. The right-hand action-bar button clears the board. confirm saves the drawing to a
 * file and uploads it, then posts a SignAEvent carrying the URL on the RxBus and closes. Whichever
 * screen is registered for that event gets the signature.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.common.base.BackActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.RxParamUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.event.SignAEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.fenvolix.suppliercn.widget.SignBoard;

import java.io.File;

public class SignActivity extends BackActivity {

  @BindView(R.id.sb)
  SignBoard signBoard;

  public static void startMe(Context context) {
    context.startActivity(new Intent(context, SignActivity.class));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_sign;
  }


  @OnClick(R.id.tv_action_bar_right_text)
  public void clear() {
    signBoard.clearBoard();
  }

  @OnClick(R.id.tv_confirm)
  public void confirm() {
    // A null or empty path counts as no signature: the user gets a toast and nothing is uploaded.
    String path = signBoard.saveFile();
    if (TextUtils.isEmpty(path)) {
      ToastUtil.showShortToast("请先签名");
      return;
    }
    File file = new File(path);
    ApiUtil.getApi().updateImg(RxParamUtil.get(file))
        .compose(RxUtil.io_main(lifeSubject))
        .subscribe(new BaseObserver<String>(context) {
          @Override
          public void receiveResult(String imgUrl) {
            // The event is posted before finish, so listeners get the URL while this screen is
            // still closing.
            RxBusUtil.postEvent(new SignAEvent(imgUrl));
            finish();
          }
        });

  }

}
