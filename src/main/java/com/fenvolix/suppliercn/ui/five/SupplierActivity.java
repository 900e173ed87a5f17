/*
 * Loads the current user's shop profile into an edit form and lets the user replace its images by
 * picking photos, each uploaded as soon as it is picked. On confirm it checks every field and
 * posts the whole profile back. Each image view's tag holds the server value of its image: init
 * fills the tags from the loaded profile, imagePath overwrites the tag of the view last tapped,
 * and confirm reads the tags, not the pictures on screen. The area id is kept apart in addrId, set
 * on load and replaced by a CountryBean bus event. When the "status" extra is false, taps on the
 * area and image views do nothing.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.BasePhotoActivity;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.RxParamUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.RatioImageView;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.bean.LoginBean;
import com.fenvolix.suppliercn.ui.login.LocationActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SupplierActivity extends BasePhotoActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_addr)
    TextView etAddr;
    @BindView(R.id.et_ress)
    EditText etRess;
    @BindView(R.id.iv_zheng)
    RatioImageView ivZheng;
    @BindView(R.id.iv_fan)
    RatioImageView ivFan;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_zhi)
    RatioImageView ivZhi;
    @BindView(R.id.iv_zhi2)
    RatioImageView ivZhi2;
    @BindView(R.id.iv_icon)
    RatioImageView ivIcon;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    /**
     * Image view the user last tapped; imagePath writes the upload result into it, so onClicks
     * must set it before a picked photo comes back.
     */
    private ImageView imgFlag;
    /**
     * Area id that is sent as "area"; the area view only shows its display name.
     */
    private String addrId;
    /**
     * When false, the area picker and image pickers are blocked; the form is still shown and can
     * still be submitted.
     */
    private boolean isEdit;

    /**
     * No extra is set, so getLayoutId's default of true makes the screen editable.
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, SupplierActivity.class);
        context.startActivity(intent);
    }

    public static void startMe(Context context, boolean status) {
        Intent intent = new Intent(context, SupplierActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        RxBusUtil.register(this);
        // The default is true, so only an explicit false from the two-argument startMe turns
        // editing off.
        isEdit = getIntent().getBooleanExtra("status", true);
        return R.layout.activity_supplier;
    }

    @Override
    protected void init() {
        super.init();
        // Fetches the shop stored under the saved user id; the result arrives in receiveResult
        // below.
        ApiUtil.getApi().getShopById(SpUtil.getUserId())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<LoginBean>(context) {
                    @Override

                    public void receiveResult(LoginBean bean) {
                        etName.setText(bean.getShopName());
                        etPhone.setText(bean.getPerson());
                        etAddr.setText(bean.getAreaName());
                        addrId = bean.getArea();
                        etRess.setText(bean.getAddress());
                        etContent.setText(bean.getIntroduction());
                        // front, back and hand-held ID photos, separated by '|'; a missing one stays empty
                        String[] imgs = Arrays.copyOf(bean.getIdcard().split("\\|"), 3);
                        // For example, "a|b" is padded to [a, b, null], so ivPerson gets a null
                        // tag and confirm will refuse until a hand-held photo is picked.
                        ivZheng.setTag(imgs[0]);
                        ivFan.setTag(imgs[1]);
                        ivPerson.setTag(imgs[2]);
                        GlideUtil.showWithUrl(imgs[0],ivZheng);
                        GlideUtil.showWithUrl(imgs[1],ivFan);
                        GlideUtil.showWithUrl(imgs[2],ivPerson);
                        ivIcon.setTag(bean.getImg());
                        GlideUtil.showWithUrl(bean.getImg(),ivIcon);
                        // The licence string holds up to two images separated by '|'. With "x"
                        // only, ivZhi2 keeps its old tag, so confirm asks for a second licence
                        // image. Any entries past the second are ignored.
                        if (!TextUtils.isEmpty(bean.getBusiness())) {
                            String[] licenceImgs = bean.getBusiness().split("\\|");
                            ivZhi.setTag(licenceImgs[0]);
                            GlideUtil.showWithUrl(licenceImgs[0],ivZhi);
                            if (licenceImgs.length > 1) {
                                ivZhi2.setTag(licenceImgs[1]);
                                GlideUtil.showWithUrl(licenceImgs[1],ivZhi2);
                            }
                        }
                    }
                });
    }

    @Override
    public void imagePath(String srcPath, String filePath) {
        ApiUtil.getApi().updateImg(RxParamUtil.get(new File(filePath)))
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override

                    public void receiveResult(String s) {
                        imgFlag.setTag(s);
                        GlideUtil.showWithPath(srcPath,imgFlag);
                    }
                });
    }

    @Subscribe
    public void selectLocation(CountryBean bean) {
        addrId = bean.getId();
        etAddr.setText(bean.getArea_name());
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        Map<String, String> map = new HashMap<>();
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String addr = etAddr.getText().toString().trim();
        String ress = etRess.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        String zhengImg = (String) ivZheng.getTag();
        String fanImg = (String) ivFan.getTag();
        String personImg = (String) ivPerson.getTag();
        String zhiImg = (String) ivZhi.getTag();
        String zhiImg2 = (String) ivZhi2.getTag();
        String iconImg = (String) ivIcon.getTag();

        map.put("shopId",SpUtil.getUserId());
        map.put("headImg", SpUtil.getValue("headerimg"));
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("店铺名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("店铺联系电话不能为空");
            return;
        }
        if (TextUtils.isEmpty(addr)) {
            ToastUtil.showShortToast("店铺所在区域不能为空");
            return;
        }
        if (TextUtils.isEmpty(ress)) {
            ToastUtil.showShortToast("店铺详细地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast("店铺介绍不能为空");
            return;
        }
        if (TextUtils.isEmpty(zhengImg)) {
            ToastUtil.showShortToast("身份证正面照不能为空");
            return;
        }
        if (TextUtils.isEmpty(fanImg)) {
            ToastUtil.showShortToast("身份证反面照不能为空");
            return;
        }
        if (TextUtils.isEmpty(personImg)) {
            ToastUtil.showShortToast("手持身份证照不能为空");
            return;
        }
        // Both licence images are required, because they are sent as one joined value.
        if (TextUtils.isEmpty(zhiImg) || TextUtils.isEmpty(zhiImg2)) {
            ToastUtil.showShortToast("营业执照不能为空");
            return;
        }
        if (TextUtils.isEmpty(iconImg)) {
            ToastUtil.showShortToast("店铺主图不能为空");
            return;
        }
        map.put("shopName", name);
        map.put("person", phone);
        map.put("area", addrId);
        map.put("address", ress);
        map.put("introduction", content);
        // The two ID sides and the hand-held photo go out as separate keys, although the load
        // reads them from one '|'-joined idcard string.
        map.put("idcard_front", zhengImg);
        map.put("idcard_after", fanImg);
        // Joined in the same '|' form that init splits, e.g. "a.jpg|b.jpg".
        map.put("business", zhiImg + "|" + zhiImg2);
        map.put("img", iconImg);
        map.put("idcard_hand", personImg);
        ApiUtil.getApi().updateShop(map)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context) {
                    @Override

                    public void receiveResult(Object result) {
                        ToastUtil.showShortToast("修改成功");
                        // The screen closes only after the server accepts the update; on failure
                        // the form stays open for another try.
                        finish();
                    }
                });
    }

    @OnClick(R.id.et_addr)
    public void selLoc() {
        if (!isEdit) {
            return;
        }
        LocationActivity.startMe(context);
    }

    @OnClick({R.id.iv_zheng, R.id.iv_fan, R.id.iv_zhi, R.id.iv_zhi2, R.id.iv_icon, R.id.iv_person})
    public void onClicks(View v) {
        if (!isEdit) {
            return;
        }
        // The tapped view is saved before the inherited picker opens, so the later imagePath call
        // knows which image to replace.
        imgFlag = (ImageView) v;
        changeHeaderImg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in getLayoutId, so the finished screen stops receiving
        // location events.
        RxBusUtil.unRegister(this);
    }
}
