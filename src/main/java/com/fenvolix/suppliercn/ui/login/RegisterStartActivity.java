/*
 * Runs the first step of supplier registration: it collects shop, contact, area, address,
 * identity-photo and bank fields into the RegisterBean passed in the intent, then hands that bean
 * to RegisterContentActivity. Picked values arrive in three ways: area choices as CountryBean
 * events on the RxBus, map coordinates through onActivityResult, and photo choices through
 * imagePath. Each photo is uploaded as soon as it is picked, and the server's reply string is
 * stored in the photo view's tag. confirm reads those tags and the stored area ids, checks the
 * required fields in a fixed order, and stops at the first one that is missing.
 */
package com.fenvolix.suppliercn.ui.login;

import android.Manifest;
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.RxParamUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.MyTextView;
import com.fenvolix.common.widget.RatioImageView;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.base.BaseRegisterActivity;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.bean.RegisterBean;
import com.fenvolix.suppliercn.event.RegisterEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import java.io.File;

public class RegisterStartActivity extends BaseRegisterActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_register_address)
    TextView tvRegisterAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.et_conent)
    EditText etConent;
    @BindView(R.id.iv_zheng)
    RatioImageView ivZheng;
    @BindView(R.id.iv_fan)
    RatioImageView ivFan;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.tv_addr)
    MyTextView tvAddr;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_account_number)
    EditText etAccountNumber;
    @BindView(R.id.et_swift)
    EditText etSwift;
    @BindView(R.id.et_account_address)
    EditText etAccountAddress;
    @BindView(R.id.tv_register_title)
    TextView tvRegisterTitle;
    /**
     * Tells selectLocation which field the next CountryBean fills: "1" for the register address,
     * anything else for the shop area. onClick sets it just before it opens a picker.
     */
    private String pickTarget = "1";//地址类型
    private RegisterBean bean;
    /**
     * Area ids kept apart from their labels, because the bean is given the ids and the TextViews
     * only show names.
     */
    private String registerAddrId;
    private String addrId;

    public static void startMe(Context context, RegisterBean bean) {
        Intent intent = new Intent(context, RegisterStartActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The bus registration here is undone in onDestroy. bean is read here as well, and init
        // calls bean.getType(), so bean must be set before init runs.
        RxBusUtil.register(this);
        bean = (RegisterBean) getIntent().getSerializableExtra("bean");
        return R.layout.activity_register_start;
    }

    @Override
    protected void init() {
        super.init();
        // Type "0" relabels the title, and confirm reuses that title text in its empty-field
        // toast.
        if ("0".equals(bean.getType()))
            tvRegisterTitle.setText("个人证件所属国");
    }

    /**
     * Any CountryBean posted while this activity is registered lands here, so pickTarget must
     * already point at the field to fill.
     */
    @Subscribe
    public void selectLocation(CountryBean bean) {
        if ("1".equals(pickTarget)) {
            registerAddrId = bean.getId();
            tvRegisterAddress.setText(bean.getArea_name());
        } else {
            addrId = bean.getId();
            tvAddr.setText(bean.getArea_name());
        }
    }

    /**
     * Closes this screen whenever a RegisterEvent is posted while it is registered on the bus.
     */
    @Subscribe
    public void registerEvent(RegisterEvent event) {
        finish();
    }

    /**
     * Validates and copies the form into bean, then moves to the next step. Each failed check
     * shows a toast and returns without changing bean. The account, account number, swift and
     * account address fields are never checked, so they are copied even when empty.
     */
    private void confirm() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        String intro = etConent.getText().toString().trim();
        String account = etAccount.getText().toString().trim();
        String accountNumber = etAccountNumber.getText().toString().trim();
        String swift = etSwift.getText().toString().trim();
        String accountAddress = etAccountAddress.getText().toString().trim();
        String registerAddress = tvRegisterAddress.getText().toString().trim();

        // The tags hold the strings returned by the upload in imagePath. A photo that was never
        // picked, or whose latest upload has not succeeded, has a null tag and fails the checks
        // below.
        String zhengImg = (String) ivZheng.getTag();
        String fanImg = (String) ivFan.getTag();
        String personImg = (String) ivPerson.getTag();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("店铺名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("联系人手机号不能为空");
            return;
        }
        // This checks the stored id, not the label. It is set only by selectLocation when
        // pickTarget is "2".
        if (TextUtils.isEmpty(addrId)) {
            ToastUtil.showShortToast("店铺所在区域不能为空");
            return;
        }
        // The label is checked here, but the value stored later is registerAddrId from
        // selectLocation.
        if (TextUtils.isEmpty(registerAddress)) {
            ToastUtil.showShortToast(tvRegisterTitle.getText().toString() + "不能为空");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showShortToast("店铺地址不能为空");
            return;
        }
        // The lat set in onActivityResult comes from String.valueOf and is never empty, so any
        // location result with data passes this check, even one with the default 0.
        if (TextUtils.isEmpty(bean.getLat())) {
            ToastUtil.showShortToast("位置标注不能为空");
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
        // The hand-held photo is required only for type "0". For other types the tag is still
        // copied, and it may be null.
        if ("0".equals(bean.getType()))
            if (TextUtils.isEmpty(personImg)) {
                ToastUtil.showShortToast("个人手持证件照不能为空");
                return;
            }
        if (TextUtils.isEmpty(intro)) {
            ToastUtil.showShortToast("店铺介绍不能为空");
            return;
        }

        bean.setShopName(name);
        bean.setPerson(phone);
        bean.setArea(addrId);
        bean.setAddress(address);
        bean.setZheng(zhengImg);
        bean.setFan(fanImg);
        bean.setIntroduction(intro);
        bean.setAccount(account);
        bean.setAccountNumber(accountNumber);
        bean.setAccountAddress(accountAddress);
        bean.setSwift(swift);
        bean.setImgHand(personImg);
        bean.setRegisterAddress(registerAddrId);

        RegisterContentActivity.startMe(context, bean);
    }

    /**
     * The photo view that was tapped last; imagePath and its upload callback write to whichever
     * view this holds.
     */
    private ImageView selectedImageView;

    @OnClick({R.id.iv_zheng, R.id.iv_fan, R.id.iv_person})
    public void pickImage(View view) {
        selectedImageView = (ImageView) view;
        changeHeaderImg();
    }

    @Override
    public void imagePath(String srcPath, String filePath) {
        // Clears the old tag first, so a failed upload leaves the view empty and confirm rejects
        // it, rather than keeping a stale value.
        selectedImageView.setTag(null);
        ApiUtil.getApi().updateImg(RxParamUtil.get(new File(filePath)))
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String s) {
                        // Only a successful upload stores the result and shows the local image
                        // from srcPath.
                        selectedImageView.setTag(s);
                        GlideUtil.showWithPath(srcPath, selectedImageView);
                    }
                });
    }

    @OnClick({R.id.tv_register_address, R.id.tv_addr, R.id.tv_address1, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register_address:
                pickTarget = "1";
                SelectLocationActivity.startMe(context);
                break;
            case R.id.tv_addr:
                pickTarget = "2";
                LocationActivity.startMe(context);
                break;
            case R.id.tv_address1:
                // A typed address is required before the location lookup runs.
                String address = tvAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShortToast("请先输入详细地址");
                    return;
                }
                // RxPermissions emits true only when all three permissions are granted, so
                // getAddressWithGoogle runs only in that case.
                new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                        .subscribe(new BaseObserver<Boolean>(this, false) {
                            @Override
                            public void receiveResult(Boolean aBoolean) {
                                if (aBoolean) {
                                    getAddressWithGoogle(address);
                                }
                            }
                        });
                break;
            case R.id.tv_next:
                confirm();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result brings no data, so the current location is kept.
        if (null == data) return;
        switch (requestCode) {
            case 100:
                String address = data.getStringExtra("address");
                double lat = data.getDoubleExtra("latitude", 0);
                double lon = data.getDoubleExtra("longitude", 0);
                // For example, latitude 31.2 and longitude 121.5 give bean lat "31.2" and lon
                // "121.5" and the label "31.2,121.5". A missing extra falls back to 0 and gives
                // "0.0".
                bean.setLat(String.valueOf(lat));
                bean.setLon(String.valueOf(lon));
                tvAddress.setText(address);
                tvAddress1.setText(lat + "," + lon);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further bus events from reaching a destroyed activity.
        RxBusUtil.unRegister(this);
    }
}
