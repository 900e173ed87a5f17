/*
 * Shows a supplier's stored shop registration and lets the user correct and resubmit it. The
 * "status" extra chooses edit or read-only mode. On start the screen loads the shop record for the
 * saved user id and fills the text fields, image view tags and extra-image grid; the
 * service-country names come from a second area lookup. Location pickers answer over RxBus into
 * selectLocation, routed by pickTarget, and each picked image is uploaded at once so a view tag or
 * the imgs map holds the returned URL. onConfirm validates all of this, sends it as one request
 * map and opens the end screen on success.
 */
package com.fenvolix.suppliercn.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.ImageAdapter;
import com.fenvolix.common.base.ImageBean;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.LogUtil;
import com.fenvolix.common.util.RxParamUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.RatioImageView;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.base.BaseRegisterActivity;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.bean.LoginBean;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the image grid's listener: photo starts a grid pick, imagePath receives every picked
 * file, and showImg draws each grid cell.
 */
public class RegisterAgainActivity extends BaseRegisterActivity implements ImageAdapter.selectPickListener {

    @BindView(R.id.iv_icon)
    RatioImageView ivIcon;

    @BindView(R.id.iv_person)
    ImageView ivPerson;

    @BindView(R.id.iv_zheng)
    RatioImageView ivZheng;

    @BindView(R.id.iv_fan)
    RatioImageView ivFan;

    @BindView(R.id.iv_zhi)
    RatioImageView ivZhi;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_address)
    EditText etAddress;          //银行地址

    @BindView(R.id.et_swift)
    EditText etSwift;

    @BindView(R.id.et_account_name)
    EditText etAccountName;

    @BindView(R.id.et_account_number)
    EditText etAccountNumber;

    @BindView(R.id.tv_addr)
    TextView etAddr;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.tv_register_address)
    TextView tvRegisterAddress;

    @BindView(R.id.tv_service_address)
    TextView tvServiceAddress;

    @BindView(R.id.rv)
    RecyclerView imgRv; //其他图片

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Area ids chosen for the registration country, the service country and the shop area; loaded
     * from the shop record, replaced by picker results and sent as registerCountry, country and
     * area.
     */
    private String registerAddrId;
    private String serviceAddrId;
    private String addrId; //所在地区
    @BindView(R.id.tv_action_bar_title)
    TextView tvTitle;

    @BindView(R.id.tv_register_title)
    TextView tvRegisterTitle;

    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_address)
    EditText etRess;

    @BindView(R.id.tv_address1)
    TextView tvAddress1;

    @BindView(R.id.ll_reason)
    View llReason;

    protected ImageAdapter adapter;
    /**
     * Uploaded extra-image URLs keyed "img0", "img1" and so on; onConfirm reads keys 0 to size-1
     * in order, so the keys must stay dense from zero.
     */
    protected Map<String, String> imgs;
    /**
     * Upper bound on entries in imgs; uploads arriving once nine are stored are dropped.
     */
    protected int maxsize = 9;
    private List<ImageBean> dataImg;
    /**
     * The image view that the current pick fills, or null when the pick came from the grid through
     * photo.
     */
    private ImageView selectedImageView;

    /**
     * registerCountry is read as a 1-based index into this array, so "3" shows AREA[2].
     */
    public static String[] AREA = {"中国", "西班牙", "法国", "意大利", "德国", "其他"};
    /**
     * False gives a read-only view: no confirm button, no focusable fields, and click handlers
     * return early.
     */
    private boolean isEdit = true;
    /**
     * Coordinates kept as strings so they go straight into the request map; they come from the
     * shop record or from the address result.
     */
    private String lat;
    private String lon;
    /**
     * Set by onClick just before a picker opens, so that selectLocation knows which field the
     * answer belongs to.
     */
    private String pickTarget = "1";

    public static void startMe(Context context) {
        Intent intent = new Intent(context, RegisterAgainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Pass false to open the screen read-only; the one-argument form leaves the extra out and so
     * opens it editable.
     */
    public static void startMe(Context context, boolean status) {
        Intent intent = new Intent(context, RegisterAgainActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Registration and the mode read happen here because the base class asks for the layout id
        // before init, and init already needs isEdit.
        RxBusUtil.register(this);
        isEdit = getIntent().getBooleanExtra("status", true);
        return R.layout.activity_register_again;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in getLayoutId so the finished screen stops receiving
        // picker events.
        RxBusUtil.unRegister(this);
    }

    @Subscribe
    public void selectLocation(CountryBean bean) {
        // pickTarget records which field started the last location pick. "1" fills the company
        // registration country, "2" fills the shop area, and any other value fills the service
        // address.
        if ("1".equals(pickTarget)) {
            registerAddrId = bean.getId();
            tvRegisterAddress.setText(bean.getArea_name());
        } else if ("2".equals(pickTarget)) {
            addrId = bean.getId();
            etAddr.setText(bean.getArea_name());
        } else {
            serviceAddrId = bean.getId();
            LogUtil.d(TAG,"serviceAddrId:"+ serviceAddrId);
            // Shows the parent name of the picked entry rather than its own area name.
            tvServiceAddress.setText(bean.getFirstParentName());
        }

    }


    @Override
    protected void init() {
        super.init();
        // Read-only mode changes the title to "profile information" and hides the submit button.
        if (!isEdit) {
            tvTitle.setText("资料信息");
            tvConfirm.setVisibility(View.GONE);
        }

        imgs = new HashMap<>();
        dataImg = new ArrayList<>();
        // The grid starts with one entry with an empty path; later images are inserted at index 0,
        // so this entry always stays last.
        ImageBean bean = new ImageBean("");
        dataImg.add(bean);

        adapter = new ImageAdapter(context, R.layout.item_imge);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        imgRv.setLayoutManager(manager);
        imgRv.setAdapter(adapter);
        adapter.refreshData(dataImg);
        adapter.setListener(this);

        // Fills the form from the server copy of the shop; the rejection reason goes into
        // tvReason.
        ApiUtil.getApi().getShopById(SpUtil.getUserId())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<LoginBean>(context) {
                    @Override
                    public void receiveResult(LoginBean bean) {
                        // Type "0" relabels the registration country as the country of a personal
                        // ID.
                        if ("0".equals(bean.getType())) {
                            tvRegisterTitle.setText("个人证件所属国");
                        }
                        etName.setText(bean.getShopName());
                        etPhone.setText(bean.getPerson());
                        etAddr.setText(bean.getAreaName());
                        addrId = bean.getArea();
                        etRess.setText(bean.getAddress());
                        etContent.setText(bean.getIntroduction());
                        tvReason.setText(bean.getRefuse());
                        registerAddrId = bean.getRegisterCountry();
                        serviceAddrId = bean.getCountry();
                        // Integer.parseInt requires a numeric id from 1 to AREA.length; for
                        // example "1" shows AREA[0].
                        tvRegisterAddress.setText(AREA[Integer.parseInt(registerAddrId) - 1]);
                        getRegisterArea(bean.getCountry(), tvServiceAddress);
                        tvAddress1.setText(bean.getLat() + "," + bean.getLon());
                        etAccountName.setText(bean.getAccountName());
                        etAccountNumber.setText(bean.getShopNumber());
                        etSwift.setText(bean.getSWIFT());
                        etAddress.setText(bean.getBrankAddress());

                        lat = bean.getLat();
                        lon = bean.getLon();

                        // The idcard value is pipe-separated as front|back, with an optional third
                        // part for the hand-held photo. At least two parts are required, or
                        // idcardImgs[1] fails.
                        String[] idcardImgs = bean.getIdcard().split("\\|");
                        // Tags hold the server URLs, and onConfirm sends them back unchanged
                        // unless the user picks a new image.
                        ivZheng.setTag(idcardImgs[0]);
                        ivFan.setTag(idcardImgs[1]);
                        // The hand-held photo is skipped when its part reads "null".
                        if (idcardImgs.length > 2 && !"null".endsWith(idcardImgs[2])) {
                            ivPerson.setTag(idcardImgs[2]);
                            GlideUtil.showWithUrl(idcardImgs[2], ivPerson);
                        }
                        GlideUtil.showWithUrl(idcardImgs[0], ivZheng);
                        GlideUtil.showWithUrl(idcardImgs[1], ivFan);

                        // business is "licence" or "licence|icon"; the first part goes to ivZhi
                        // and an optional second part to ivIcon, the same layout that onConfirm
                        // rebuilds.
                        if (!TextUtils.isEmpty(bean.getBusiness())) {
                            String[] businessImgs = bean.getBusiness().split("\\|");
                            ivZhi.setTag(businessImgs[0]);
                            GlideUtil.showWithUrl(businessImgs[0], ivZhi);
                            if (businessImgs.length > 1) {
                                ivIcon.setTag(businessImgs[1]);
                                GlideUtil.showWithUrl(businessImgs[1], ivIcon);
                            }
                        }
                        String remarksUrl = bean.getRemarksUrl();
                        if (!TextUtils.isEmpty(remarksUrl)) {
                            String[] remarksUrls = remarksUrl.split("\\|");
                            for (int i = 0; i < remarksUrls.length; i++) {
                                ImageBean bean1 = new ImageBean(remarksUrls[i]);
                                // Each URL is inserted at the front, so "a|b" shows as b, a in the
                                // grid while imgs holds img0=a and img1=b.
                                dataImg.add(0, bean1);
                                imgs.put("img" + i, remarksUrls[i]);
                            }
                            adapter.refreshData(dataImg);
                        }
                    }
                });

        // Focusability is set right away, while the field values arrive later from the request
        // above.
        etName.setFocusable(isEdit);
        etAccountName.setFocusable(isEdit);
        etAccountNumber.setFocusable(isEdit);
        etPhone.setFocusable(isEdit);
        etSwift.setFocusable(isEdit);
        etAddress.setFocusable(isEdit);
        etRess.setFocusable(isEdit);
        etContent.setFocusable(isEdit);
        // The reason row is made visible only in edit mode; in read-only mode its layout default
        // applies.
        if (isEdit) {
            llReason.setVisibility(View.VISIBLE);
        }
    }

    private void getRegisterArea(String registerId, TextView tv) {
        // Fetches the whole area list, turns it into single items and keeps only those whose id
        // appears in registerId. The matching names are written into tv.
        ApiUtil.getApi().getAreaByPid()
                .compose(RxUtil.io_main(lifeSubject))
                .flatMap(new Function<List<CountryBean>, ObservableSource<CountryBean>>() {
                    @Override
                    public ObservableSource<CountryBean> apply(List<CountryBean> countryBeans) throws Exception {
                        return Observable.fromIterable(countryBeans);
                    }
                })
                .filter(new Predicate<CountryBean>() {
                    @Override
                    public boolean test(CountryBean countryBean) throws Exception {
                        // country may hold several ids, separated by commas. Every area whose id is
                        // one of them is shown, and their names are joined with commas.
                        return Arrays.asList(registerId.split(",")).contains(countryBean.getId());
                    }
                })
                .subscribe(new BaseObserver<CountryBean>(context, false) {
                    // One builder per subscription collects the matching names, each followed by a
                    // comma.
                    StringBuilder builder = new StringBuilder();

                    @Override
                    public void receiveResult(CountryBean bean) {
                        builder.append(bean.getArea_name()).append(",");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Trims the trailing comma, so "A,B," becomes "A,B"; if nothing matched,
                        // tv keeps its previous text.
                        if (!TextUtils.isEmpty(builder.toString())) {
                            tv.setText(builder.subSequence(0, builder.length() - 1));
                        }

                    }
                });
    }


    @OnClick({R.id.tv_service_address, R.id.tv_register_address, R.id.tv_addr, R.id.tv_address1
    })
    public void onClick(View v) {
        // Read-only mode ignores every picker and lookup click.
        if (!isEdit) return;
        switch (v.getId()) {
            case R.id.tv_register_address:
                pickTarget = "1";
                SelectLocationActivity.startMe(context, "1");
                break;
            case R.id.tv_service_address:
                // The service address uses the same picker as the shop area, but pickTarget "3"
                // sends the result to serviceAddrId.
                pickTarget = "3";
                LocationActivity.startMe(context, "1");
                break;
            case R.id.tv_addr:
                pickTarget = "2";
                LocationActivity.startMe(context);
                break;
            case R.id.tv_address1:
                // Geocoding needs the typed street address, so an empty field stops here with a
                // prompt to enter the detailed address first.
                String address = etRess.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShortToast("请先输入详细地址");
                    return;
                }
                getAddressWithGoogle(address);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 carries an address with latitude and longitude; a missing coordinate
        // defaults to 0 and is stored as "0.0".
        if (data != null && requestCode == 100) {
            String address = data.getStringExtra("address");
            double lat = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            this.lat = String.valueOf(lat);
            this.lon = String.valueOf(longitude);
            etRess.setText(address);
            tvAddress1.setText(lat + "," + longitude);
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        String shopName = etName.getText().toString().trim();
        String person = etPhone.getText().toString().trim();
        String accountName = etAccountName.getText().toString().trim();
        String shopNumber = etAccountNumber.getText().toString().trim();
        String SWIFT = etSwift.getText().toString().trim();
        String brankAddress = etAddress.getText().toString().trim();
        String address = etRess.getText().toString().trim();
        String introduction = etContent.getText().toString().trim();
        String rAddress = tvRegisterAddress.getText().toString().trim();
        String sAddress = tvServiceAddress.getText().toString().trim();


        // These casts rely on every tag being either null or a URL string set by the loader or by
        // imagePath.
        String idFront = (String) ivZheng.getTag();
        String idAfter = (String) ivFan.getTag();
        String idcard_hand = (String) ivPerson.getTag();

        String business = (String) ivZhi.getTag();
        String business1 = (String) ivIcon.getTag();

        // Checks run in this order and stop at the first failure with its own toast: shop name,
        // contact phone, shop area id, service-country text, registration-country text, street
        // address and introduction.
        if (TextUtils.isEmpty(shopName)) {
            ToastUtil.showShortToast("店铺名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(person)) {
            ToastUtil.showShortToast("联系人手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(addrId)) {
            ToastUtil.showShortToast("店铺所在区域不能为空");
            return;
        }
        if (TextUtils.isEmpty(sAddress)) {
            ToastUtil.showShortToast("商家服务地不能为空");
            return;
        }
        if (TextUtils.isEmpty(rAddress)) {
            ToastUtil.showShortToast("公司注册地不能为空");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showShortToast("店铺地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(introduction)) {
            ToastUtil.showShortToast("店铺介绍不能为空");
            return;
        }


        // Every field is put into the map even when empty; lat and lon may be null if no record or
        // geocode result has set them yet.
        Map<String, String> map = new HashMap<>();
        map.put("id", SpUtil.getUserId());
        map.put("shopName", shopName);
        map.put("person", person);
        map.put("accountName", accountName);
        map.put("shopNumber", shopNumber);
        map.put("SWIFT", SWIFT);
        map.put("brankAddress", brankAddress);
        map.put("address", address);
        map.put("lon", lon);
        map.put("lat", lat);
        map.put("area", addrId);
        map.put("idcard_front", idFront);
        map.put("idcard_after", idAfter);
        if (!TextUtils.isEmpty(idcard_hand)) {
            map.put("idcard_hand", idcard_hand);
        }
        map.put("introduction", introduction);
        map.put("registerCountry", registerAddrId);
        map.put("country", serviceAddrId);


        // Both ID images must have a URL; this check runs after the map is built, so a failure
        // only discards the map.
        if (TextUtils.isEmpty(idFront) || TextUtils.isEmpty(idAfter)) {
            ToastUtil.showShortToast("营业执照不能为空");
            return;
        }
        // An absent licence or icon is not sent as "null"; the icon part is optional.
        if (!TextUtils.isEmpty(business)) {
            map.put("business", TextUtils.isEmpty(business1) ? business : business + "|" + business1);
        }
        // Rebuilds remarksUrl from img0 upward, so two entries a and b give "a|b".
        if (imgs.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < imgs.size(); i++) {
                builder.append(imgs.get("img" + i));
                builder.append("|");
            }
            map.put("remarksUrl", builder.substring(0, builder.length() - 1));
        }

        // Only on success does the screen open the end screen and close itself; failures are left
        // to BaseObserver.
        ApiUtil.getApi().registerAgain(map)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void receiveResult(Object o) {
                        RegisterEndActivity.startMe(RegisterAgainActivity.this.context);
                        finish();
                    }
                });
    }

    @OnClick({R.id.iv_zheng, R.id.iv_fan, R.id.iv_icon, R.id.iv_zhi, R.id.iv_person})
    public void pickImage(View v) {
        if (!isEdit) return;
        // Remembers the tapped view so the later upload result lands in it instead of the grid.
        selectedImageView = (ImageView) v;
        changeHeaderImg();
    }


    @Override
    public void imagePath(String srcPath, String filePath) {
        // Uploads the picked file first; nothing on screen changes until the server returns the
        // stored URL.
        ApiUtil.getApi().updateImg(RxParamUtil.get(new File(filePath)))
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String str) {
                        // A null target means a grid pick: the URL gets the next free key, so with
                        // three stored it becomes img3, and it is shown at the front of the grid.
                        if (selectedImageView == null) {
                            if (imgs.size() >= maxsize) {
                                return;
                            }
                            imgs.put("img" + imgs.size(), str);
                            dataImg.add(0, new ImageBean(str));
                            adapter.notifyDataChanged(dataImg);
                        } else {
                            // The tag is cleared before the local file is shown and set to the
                            // server URL afterwards, so onConfirm reads the uploaded URL rather
                            // than the local path.
                            selectedImageView.setTag(null);
                            GlideUtil.showWithPath(srcPath, selectedImageView);
                            selectedImageView.setTag(str);
                        }

                    }
                });
    }


    @Override
    public void photo() {
        // Cleared even in read-only mode, so an upload already in flight still goes to the grid
        // and not to the last tapped view.
        selectedImageView = null;
        if (!isEdit) return;
        changeHeaderImg();
    }

    @Override
    public void showImg(ImageBean bean, ImageView imageView) {
        // Grid cells load from the stored path as a URL, for server images and newly uploaded ones
        // alike.
        GlideUtil.showWithUrl(bean.getImgPath(), imageView);
    }
}
