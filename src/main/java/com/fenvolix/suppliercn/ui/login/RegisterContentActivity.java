/*
 * Collects the images for a registration, uploads each one as soon as it is picked, and submits
 * the full form built from the RegisterBean passed in the Intent. A pick either targets one of the
 * two single slots, ivZheng or ivForeign, whose uploaded address is kept in the view's tag, or the
 * grid, whose addresses go into imgs under keys img0, img1 and so on. selectedImageView tells
 * imagePath which case applies. onConfirm reads both stores and, on success, opens
 * RegisterEndActivity, whose RegisterEvent comes back over RxBus to finish this screen; for type
 * "0" the form is sent at once.
 */
package com.fenvolix.suppliercn.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.common.api.ExceptionHandle;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.BasePhotoActivity;
import com.fenvolix.common.base.ImageAdapter;
import com.fenvolix.common.base.ImageBean;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.RxParamUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.RatioImageView;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.DelImageAdapter;
import com.fenvolix.suppliercn.bean.RegisterBean;
import com.fenvolix.suppliercn.event.RegisterEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.fenvolix.suppliercn.widget.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterContentActivity extends BasePhotoActivity  implements ImageAdapter.selectPickListener,  DelImageAdapter.DelImgListener {
    @BindView(R.id.iv_zheng)
    RatioImageView ivZheng;
    @BindView(R.id.iv_foreign)
    RatioImageView ivForeign;
    @BindView(R.id.rv)
    RecyclerView imgRv;
    /**
     * Uploaded grid image addresses keyed "img" plus a dense index from 0, so onConfirm can read
     * them back in order by counting up to size().
     */
    protected Map<String, String> imgs;
    private List<ImageBean> dataImg;
    protected DelImageAdapter adapter;
    protected int maxsize = 9;



    /**
     * Set by onClicks to the single slot being filled and reset to null by photo() for a grid
     * pick; imagePath reads it when the upload returns, so the latest pick decides where the
     * result goes.
     */
    private ImageView selectedImageView;
    private RegisterBean bean;


    public static void startMe(Context context, RegisterBean bean) {
        Intent intent = new Intent(context, RegisterContentActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The bus registration and the bean read happen here, and init uses bean immediately, so
        // init depends on this having run before it.
        RxBusUtil.register(this);
        bean = (RegisterBean) getIntent().getSerializableExtra("bean");
        return R.layout.activity_register_content;
    }

    @Override
    protected void init() {
        // For type "0" the normal screen is replaced and the form is posted straight away; imgs
        // and the grid stay unset, which onConfirm allows because it reads them only for type "1".
        if ("0".equals(bean.getType())) {
            setContentView(R.layout.activity_register_end);
            findViewById(R.id.iv_left).setOnClickListener(v -> finish());
            onConfirm();
            return;
        }
        super.init();
        imgs = new HashMap<>();
        dataImg = new ArrayList<>();
        // An ImageBean with an empty path stands for the add tile; onDel skips empty paths, so
        // this tile never gets a key in imgs.
        ImageBean addSlot=new ImageBean("");
        dataImg.add(addSlot);
        adapter = new DelImageAdapter(context, R.layout.item_del_img);
        // Three columns, so nine photos plus the add tile fill four rows.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        imgRv.setLayoutManager(manager);
        imgRv.setAdapter(adapter);
        adapter.refreshData(dataImg);
        adapter.setListener(this);
        adapter.setDelImgListener(this);
    }

    @Override
    public void imagePath(String srcPath, String path) {
        // The file at path is uploaded; srcPath is used only to show the local image in a single
        // slot, while the grid shows the returned address.
        ApiUtil.getApi().updateImg(RxParamUtil.get(new File(path)))
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String s) {
                        if (selectedImageView == null){
                            // The check runs before put. With maxsize 9, an upload is dropped once
                            // 9 are held.
                            if (imgs.size()>=maxsize)return;
                            imgs.put("img" + imgs.size(), s);
                            adapter.getDataList().add(0, new ImageBean(s));
                            adapter.notifyItemInserted(0);
                        }
                        else {
                            // The tag ends up holding the server address returned by the upload,
                            // which is what onConfirm submits, not the local path shown in the
                            // view.
                            selectedImageView.setTag(null);
                            GlideUtil.showWithPath(srcPath,selectedImageView);
                            selectedImageView.setTag(s);
                        }
                    }
                });
    }

    private void onConfirm() {
        // Values go straight from the bean.
        Map map = new HashMap<>();
        map.put("phone", bean.getPhone());
        map.put("password", bean.getPassword());
        map.put("code", bean.getCode());
        map.put("areaCode", bean.getAreaCode());
        map.put("type", bean.getType());
        map.put("idcard_front", bean.getZheng());
        map.put("idcard_after", bean.getFan());
        // The hand-held photo is required only for type "0"; a null value cannot go in the form.
        if (!TextUtils.isEmpty(bean.getImgHand())) {
            map.put("idcard_hand", bean.getImgHand());
        }
        map.put("shopName", bean.getShopName());
        map.put("shopNumber", bean.getAccountNumber());
        map.put("person", bean.getPerson());
        map.put("area", bean.getArea());
        map.put("address", bean.getAddress());
        map.put("introduction", bean.getIntroduction());
        map.put("lon", bean.getLon());
        map.put("lat", bean.getLat());
        map.put("accountName", bean.getAccount());
        map.put("SWIFT", bean.getSwift());
        map.put("brankAddress", bean.getAccountAddress());
        map.put("registerCountry", bean.getRegisterAddress());
        map.put("country", bean.getArea0());
        // Only type "1" requires ivZheng's image, and ivForeign is optional. Example: tags "a" and
        // "b" send business "a|b", tag "a" alone sends "a".
        if ("1".equals(bean.getType())) {
            String zhengImg = (String) ivZheng.getTag();
            String fanImg = (String) ivForeign.getTag();
            if (TextUtils.isEmpty(zhengImg)) {
                ToastUtil.showShortToast("营业执照不能为空");
                return;
            }
            if (TextUtils.isEmpty(fanImg)){
                map.put("business",zhengImg);
            }else {
                map.put("business",zhengImg+"|"+fanImg);
            }
            if (imgs.size() > 0) {
                // Keys are read from img0 upward, so the order is upload order. Example: {img0: x,
                // img1: y} builds "x|y|", and the substring drops the last "|" to give "x|y".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < imgs.size(); i++) {
                    builder.append(imgs.get("img" + i));
                    builder.append("|");
                }
                map.put("remarksUrl", builder.substring(0, builder.length() - 1));
            }

        }
        ApiUtil.getApi().register(map)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        // Success only opens the end screen; this activity stays open until the
                        // RegisterEvent posted from there reaches registerEvent.
                        RegisterEndActivity.startMe(context);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Failures show the server's code and message in a dialog, and the user
                        // stays on this screen and can submit again.
                        String msg = "错误码:" + e.code + "错误信息:" + e.message;
                        AlertDialog dialog = new AlertDialog(context, msg);
                        dialog.show();
                    }
                });
    }

    /**
     * Posted by RegisterEndActivity when its dialog is confirmed; it is received only while this
     * activity is registered, from getLayoutId until onDestroy.
     */
    @Subscribe
    public void registerEvent(RegisterEvent event) {
        finish();
    }

    @OnClick({R.id.tv_next, R.id.tv_back, R.id.iv_zheng, R.id.iv_foreign})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                onConfirm();
                break;
            case R.id.tv_back:
                finish();
                break;
            // No break here: iv_zheng falls through, so both single slots take the same path.
            case R.id.iv_zheng:

            case R.id.iv_foreign:
                selectedImageView= (ImageView) view;
                changeHeaderImg();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    @Override
    public void photo() {
        // Clearing the target first sends the coming upload into the grid instead of a single
        // slot.
        selectedImageView=null;
        changeHeaderImg();
    }

    @Override
    public void showImg(ImageBean bean ,ImageView view) {
        GlideUtil.showWithUrl(bean.getImgPath(),view);
    }

    @Override
    public void onDel(int position) {
        // The grid lists the photos newest first (the add slot last), the keys go in upload order:
        // the keys are renumbered from what the grid still holds.
        imgs.clear();
        List<ImageBean> list = adapter.getDataList();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!TextUtils.isEmpty(list.get(i).getImgPath())) {
                imgs.put("img" + imgs.size(), list.get(i).getImgPath());
            }
        }
    }
}
