/*
 * Lets the shop owner view and edit the shop's image and introduction text. init loads the shop by
 * the stored user id and fills the text field and image view. Choosing a new photo through the
 * base class ends in imagePath, which uploads the compressed file and keeps the returned URL.
 * submitInfo then sends that image, the shop id and the optional text. The img field is the state
 * these three paths share. detail puts another screen behind a pay password kept in preferences.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.BasePhotoActivity;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.RxParamUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.LoginBean;
import com.fenvolix.suppliercn.ui.login.RegisterAgainActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.widget.GoloadDialog;
import com.fenvolix.suppliercn.widget.InputPassView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShopInfoActivity extends BasePhotoActivity {
  @BindView(R.id.et_content)
  EditText etContent;
  @BindView(R.id.iv_icon)
  ImageView ivIcon;

  /**
   * Image URL from the last load or upload; it stays null until one of them succeeds, and in that
   * case submitInfo puts a null img into the map.
   */
  private String img;

  public static void startMe(Context context) {
    context.startActivity(new Intent(context, ShopInfoActivity.class));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_shop_info;
  }

  @OnClick({R.id.tv_address})
  public void shopAddress() {
    ManageShopAddressActivity.startMe(context);
  }

  @OnClick(R.id.tv_detail)
  public void detail() {
    // The stored value is compared with payPasswordHash of the typed text, so it has to hold that
    // hashed form.
    String pwd = SpUtil.getValue("paypassword");
    // With no stored password the user is sent to set one first, and the dialog is never shown.
    if (TextUtils.isEmpty(pwd)) {
      SetNewPayPwdActivity.startMe(context);
    } else {
      GoloadDialog dialog = new GoloadDialog(context);
      dialog.getPayViewPass().setPayClickListener(new InputPassView.OnPayClickListener() {
        @Override
        public void onPassFinish(String passContent) {
          // The typed text is hashed the same way and compared with equals; on a match the code
          // calls onPayConfirm itself, which closes the dialog and opens RegisterAgainActivity
          // with false.
          if (SetNewPayPwdActivity.payPasswordHash(passContent).equals(pwd)) {
            dialog.getPayViewPass().setEnable(true);
            onPayConfirm();
          } else {
            ToastUtil.showShortToast("密码输入错误");
            // On a wrong entry the typed digits are cleared so the user can retry, and the dialog
            // stays open.
            dialog.getPayViewPass().cleanAllTv();
          }
        }

        @Override
        public void onPayClose() {
          dialog.dismiss();
        }

        @Override
        public void onPayConfirm() {
          dialog.dismiss();
          RegisterAgainActivity.startMe(context, false);
        }

        @Override
        public void onForgetPwd() {
          SetNewPayPwdActivity.startMe(context);
        }
      });
    }
  }

  @Override
  protected void init() {
    super.init();
    ApiUtil.getApi().getShopById(SpUtil.getUserId())
        .compose(RxUtil.io_main(lifeSubject))
        .subscribe(new BaseObserver<LoginBean>(context) {
          @Override
          public void receiveResult(LoginBean bean) {
            // img is kept as well as shown, so that submitting without a new photo resends the
            // current image.
            img = bean.getImg();
            etContent.setText(bean.getIntroduction());
            GlideUtil.showWithUrl(img, ivIcon);
          }
        });
  }

  @Override
  public void imagePath(String srcPath, String compressedPath) {
    // Only the compressed file is uploaded; the shop record does not change here, only the local
    // img value.
    ApiUtil.getApi().updateImg(RxParamUtil.get(new File(compressedPath)))
        .compose(RxUtil.io_main(lifeSubject))
        .subscribe(new BaseObserver<String>(context) {
          @Override
          public void receiveResult(String imgUrl) {
            // Replacing img means the next submitInfo sends the new URL, and leaving without
            // confirming discards it.
            img = imgUrl;
            GlideUtil.showWithUrl(img, ivIcon);
          }
        });
  }

  @OnClick({R.id.iv_icon})
  public void shopBg(View view) {
    changeHeaderImg();
  }

  @OnClick({R.id.tv_confirm})
  public void submitInfo() {
    String content = etContent.getText().toString().trim();
    Map<String, String> map = new HashMap<>();
    map.put("img", img);
    map.put("shopId", SpUtil.getUserId());
    // A blank introduction is left out of the map rather than sent empty; for example "  " trims
    // to "" and is omitted.
    if (!TextUtils.isEmpty(content)) map.put("introduction", content);

    ApiUtil.getApi().updateShop(map)
        .compose(RxUtil.io_main(lifeSubject))
        .subscribe(new BaseObserver(context) {
          @Override
          public void receiveResult(Object o) {
            ToastUtil.showShortToast("修改成功");
            // The screen closes only after the server call succeeds through receiveResult.
            finish();
          }
        });
  }
}
