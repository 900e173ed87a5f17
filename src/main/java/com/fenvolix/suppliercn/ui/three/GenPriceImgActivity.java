/*
 * Lets the user pick an image and enter a price, then hands both back to the screen that opened
 * it. The picked file is uploaded in imagePath, and the returned URL is shown and kept in img.
 * submit sends price and URL as an AttributeResultEvent on the RxBus and closes the screen, so the
 * receiving screen must be subscribed before this one finishes.
 */
package com.fenvolix.suppliercn.ui.three;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.BasePhotoActivity;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.RxParamUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.event.AttributeResultEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class GenPriceImgActivity extends BasePhotoActivity {
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.iv_face)
    ImageView ivFace;

    /**
     * URL of the uploaded image. It stays null until an upload succeeds, and submit refuses to
     * proceed without it.
     */
    private String img;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, GenPriceImgActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gen_price_img;
    }


    @Override
    public void imagePath(String thumbPath, String filePath) {
        File file = new File(filePath);
        ApiUtil.getApi().updateImg(RxParamUtil.get(file))
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String url) {
                        GlideUtil.showWithUrl(url, ivFace);
                        img = url;
                    }
                });
    }

    @OnClick({R.id.iv_face})
    public void img() {
        // Starts the base class's image-picking flow, which ends in imagePath.
        changeHeaderImg();
    }

    @OnClick(R.id.tv_confirm)
    public void submit() {
        String price = etPrice.getText().toString().trim();

        // Both the trimmed price and an uploaded image URL are required. The price is not checked
        // as a number.
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(img)) {
            ToastUtil.showShortToast("价格或图片不能为空");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("price", price);
        map.put("imgUrl", img);

        // For price "12.5" and URL u this gives JSON with price "12.5" and imgUrl u. HashMap does
        // not fix the key order.
        String stringMap = new Gson().toJson(map);

        // The event carries the JSON along with the raw URL and price, so a receiver can use
        // either form.
        RxBusUtil.postEvent(new AttributeResultEvent(stringMap, img, price));
        finish();
    }
}
