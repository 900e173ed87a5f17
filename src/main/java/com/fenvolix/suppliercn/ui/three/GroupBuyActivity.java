/*
 * Lets a user create or edit a group-buy service with a title, group and original price, cycle,
 * service type, country and city, main and detail pictures, and optional attributes. In edit mode,
 * init loads the service by the id of the intent's bean and fills every field and list. The
 * pickers for type, country, city and attributes are other activities whose results come back as
 * bus events to the @Subscribe methods. Each picked image goes to imagePath for upload, and
 * tagImgFlag with clickImgIndex decide which list takes the returned URL. confirm checks the form
 * and sends one parameter map to updateService when editing, or to pushService otherwise.
 */
package com.fenvolix.suppliercn.ui.three;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.LogUtil;
import com.fenvolix.common.util.RxParamUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.MyTextView;
import com.fenvolix.common.widget.RatioImageView;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.base.BasePhotoPathsActivity;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.bean.ServerDetailBean;
import com.fenvolix.suppliercn.bean.ServiceBean;
import com.fenvolix.suppliercn.bean.TypeBean;
import com.fenvolix.suppliercn.event.AttributeEvent;
import com.fenvolix.suppliercn.event.AttributeResultEvent;
import com.fenvolix.suppliercn.event.UpdateServiceEvent;
import com.fenvolix.suppliercn.ui.two.SelectServiceActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.MoneyUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.fenvolix.suppliercn.widget.pick.AttributePickItem;
import com.fenvolix.suppliercn.widget.pick.SinglePickDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传服务
 */
public class GroupBuyActivity extends BasePhotoPathsActivity {

    /**
     * Opens the screen in create mode, because the extra is null.
     */
    public static void startMe(Context context) {
        startMe(context, null);
    }

    /**
     * The bean travels as the "bean" extra, and init reads it back; a non-null bean puts the
     * screen in edit mode and supplies the id for loading and for updateService.
     */
    public static void startMe(Context context, ServiceBean serviceBean) {
        Intent i = new Intent(context, GroupBuyActivity.class);
        i.putExtra("bean", serviceBean);
        context.startActivity(i);
    }

    @BindView(R.id.iv_adddet)
    RatioImageView ivAdddet;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.ll_upgood)
    LinearLayout llUpgood;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.iv_addpic)
    RatioImageView ivAddpic;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_week)
    EditText etWeek;
    @BindView(R.id.tv_show_country)
    MyTextView tvCountry;
    @BindView(R.id.tv_show_city)
    MyTextView tvCity;
    @BindView(R.id.tv_type)
    MyTextView tvType;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tv_attr)
    TextView tvAttr;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_nomerprice)
    EditText etNomerprice;

    /**
     * Uploaded main-picture URLs in display order; confirm joins them with "|" as img, and row
     * click handlers hold indices into this list.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Uploaded detail-picture URLs, joined with "|" as detailsImg by confirm.
     */
    private List<String> detList = new ArrayList<>();
    private String countryIds = ""; //发布国家id
    /**
     * Starts null while countryIds starts empty; every check uses TextUtils.isEmpty, which treats
     * both as unset.
     */
    private String cityIds; //发布城市id
    // 属性(属性名称, 价格和图片的json)
    private Map<String, String> propertyMap = new HashMap<>();

    // 上传图片的标记  1：添加主图 2：添加详情 3：替换主图 4：替换详情
    private int tagImgFlag = -1;
    /**
     * Index of the tapped row, in picList for flag 3 or in detList for flag 4; only the replace
     * paths read it.
     */
    private int clickImgIndex = -1;

    private LayoutInflater inflater;
    /**
     * Both setCountryName and setCityName subscribe to CountryBean, so every such event reaches
     * both, and this value ("1" country, "2" city) decides which one applies it.
     */
    private String countryCity = "1";
    private SinglePickDialog<AttributePickItem> dialog;
    /**
     * Raw property string, sent unchanged as "property" when hasAttribute is true.
     */
    private String propertyStr;
    /**
     * Attribute row last tapped; setAttributeResult writes the returned price and image into this
     * row.
     */
    private View clickTextView;
    /**
     * Once true it stays true; it makes confirm demand a value for every attribute row and send
     * the attribute fields.
     */
    private boolean hasAttribute;
    private ServiceBean serviceBean;

    @Override
    protected int getLayoutId() {
        // Registers the @Subscribe methods on the bus; onDestroy unregisters them.
        RxBusUtil.register(this);
        return R.layout.acttivitty_group;
    }

    @Override
    protected void init() {
        super.init();
        // maxSize comes from the base class and caps how many images one pick may return; onClicks
        // resets it before each pick.
        maxSize = 5;
        serviceBean = (ServiceBean) getIntent().getSerializableExtra("bean");
        inflater = LayoutInflater.from(this);

        if (picList.size() >= 5) {
            ivAddpic.setVisibility(View.GONE);
        } else {
            ivAddpic.setVisibility(View.VISIBLE);
        }

        //从编辑进来
        if (serviceBean != null) {
            // Edit mode: the stored service is fetched, and the form and lists are filled from it
            // when the result arrives.
            ApiUtil.getApi().getServiceById(serviceBean.getId())
                    .compose(RxUtil.<ServerDetailBean>io_main(lifeSubject))
                    .subscribe(new BaseObserver<ServerDetailBean>(context) {
                        @Override
                        public void receiveResult(ServerDetailBean bean) {
                            // This local shadows the field, and the field keeps the intent's bean
                            // whose id confirm uses.
                            ServerDetailBean.ServiceBean serviceBean = bean.getService();

                            //服务类型
                            tvType.setText(serviceBean.getSecondName());
                            // The rebuilt TypeBean becomes the tag of tvType, exactly as setType
                            // would leave it, so confirm and selectCountryCity work without a new
                            // type pick.
                            TypeBean typeBean = new TypeBean();
                            typeBean.setId(serviceBean.getTypeId());
                            typeBean.setPId(serviceBean.getFirstTypeId());
                            typeBean.setPeriphery(serviceBean.getPeriphery());
                            tvType.setTag(typeBean);
                            // price 团购价在 et_nomerprice，原价在 et_price（与 confirm 一致）
                            etNomerprice.setText(serviceBean.getPrice());
                            etPrice.setText(serviceBean.getOldPrice());
                            etWeek.setText(serviceBean.getServiceCycle());
                            etTitle.setText(serviceBean.getName());

                            //国家
                            List<ServerDetailBean.CountryListBean> countryList = bean.getCountryList();
                            // Names and ids are joined with a trailing comma that is cut off
                            // afterwards; ids 3 and 7 give "3,7," and then "3,7".
                            StringBuilder countryNameSB = new StringBuilder();
                            StringBuilder countryIdSB = new StringBuilder();
                            for (int i = 0; i < countryList.size(); i++) {
                                ServerDetailBean.CountryListBean item = countryList.get(i);
                                countryNameSB.append(item.getCountryName()).append(",");
                                countryIdSB.append(item.getCountry()).append(",");
                            }
                            // With an empty country list, the text and countryIds stay as they
                            // were.
                            if (countryNameSB.length() > 0) {
                                tvCountry.setText(countryNameSB.substring(0, countryNameSB.length() - 1));
                                countryIds = countryIdSB.substring(0, countryIdSB.length() - 1);
                            }

                            //城市
                            List<ServerDetailBean.AreaListBean> areaList = bean.getAreaList();
                            // Same joining for areas; the result becomes cityIds, which confirm
                            // sends as areas.
                            StringBuilder areaNameSB = new StringBuilder();
                            StringBuilder areaIdSB = new StringBuilder();
                            for (int i = 0; i < areaList.size(); i++) {
                                ServerDetailBean.AreaListBean item = areaList.get(i);
                                areaNameSB.append(item.getCountryName()).append(",");
                                areaIdSB.append(item.getAreaId()).append(",");
                            }
                            if (areaNameSB.length() > 0) {
                                tvCity.setText(areaNameSB.substring(0, areaNameSB.length() - 1));
                                cityIds = areaIdSB.substring(0, areaIdSB.length() - 1);
                            }

                            Gson gson = new Gson();

                            // 详情
                            String[] detailsImgStrs = serviceBean.getDetailsImg().split("\\|");
                            // Each part of the "|"-separated detailsImg becomes one detList entry;
                            // "a|b" gives two entries.
                            for (int i = 0; i < detailsImgStrs.length; i++) {
                                detList.add(detailsImgStrs[i]);
                            }

                            // 主图
                            String imgs = serviceBean.getImg();
                            // split takes a regex, so the bar is escaped; the parts are appended
                            // to picList in stored order.
                            String[] split = imgs.split("\\|");
                            for (int i = 0; i < split.length; i++) {
                                picList.add(split[i]);
                            }

                            // Rows are built only now that both lists are filled, so each row's
                            // captured index matches its list entry.
                            showPic();
                            showDet();

                            List<ServerDetailBean.PropertiesBean> properties = bean.getProperties();
                            // Only a service flagged "1" has attribute rows rebuilt; otherwise
                            // hasAttribute stays false.
                            if ("1".equals(bean.getService().getIsAttribute())) {
                                tvAttr.setText("有属性");
                                hasAttribute = true;
                                propertyStr = serviceBean.getProperty();

                                // One listener serves every row, and it tells rows apart by
                                // storing the clicked view.
                                AttributeListener listener = new AttributeListener();
                                for (int i = 0; i < properties.size(); i++) {

                                    ServerDetailBean.PropertiesBean propertiesBean = properties.get(i);
                                    View inflate = inflater.inflate(R.layout.item_attribute_result, llResult, false);
                                    TextView tvTitle = inflate.findViewById(R.id.tv_title);
                                    TextView tvPrice = inflate.findViewById(R.id.tv_price);
                                    ImageView ivIcon = inflate.findViewById(R.id.iv_icon);
                                    tvTitle.setText(propertiesBean.getAttributeName());
                                    tvPrice.setText(propertiesBean.getPrice());
                                    GlideUtil.showWithUrl(propertiesBean.getImgUrl(), ivIcon);
                                    inflate.setOnClickListener(listener);

                                    // Each loaded attribute goes into propertyMap as JSON with
                                    // imgUrl and price under its name, so the map has one entry
                                    // per row and confirm accepts it without re-editing; two
                                    // properties with the same name share one key and leave the
                                    // map smaller than the row count.
                                    Map<String, String> map = new HashMap<>();
                                    map.put("imgUrl", propertiesBean.getImgUrl());
                                    map.put("price", propertiesBean.getPrice());
                                    propertyMap.put(propertiesBean.getAttributeName(), gson.toJson(map));
                                    llResult.addView(inflate);

                                }
                            }
                        }
                    });
        }

    }

    /**
     * 添加一个子项
     *
     * @param path
     */
    private void initPic(String path) {
        // Appends, since refresh 0 is not 1.
        initPic(path, 0);
    }

    /**
     * Adds one row per URL but does not clear llPic, so every caller removes the old rows first.
     */
    private void showPic() {
        if (picList.size() > 0) {
            if (picList != null) {
                for (int i = 0; i < picList.size(); i++) {
                    // The index is captured per row, so a tap on the third row sets clickImgIndex
                    // to 2; it stays right only because every list change rebuilds all rows.
                    int finalI = i;
                    String url = picList.get(i);

                    final View inflate = inflater.inflate(R.layout.valueview_pic, llPic, false);
                    ImageView ivPic = inflate.findViewById(R.id.iv_pic);
                    GlideUtil.showWithUrl(url, ivPic);
                    ivPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flag 3 makes the coming upload replace the main picture at
                            // clickImgIndex.
                            tagImgFlag = 3;
                            clickImgIndex = finalI;
                            changeHeaderImg();
                        }
                    });

                    View ivDrop = inflate.findViewById(R.id.iv_drop);
                    ivDrop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // remove by value drops the first equal entry, so with duplicate URLs
                            // the earliest copy goes, whichever row was tapped.
                            picList.remove(url);
                            // rebuild so the remaining rows get up-to-date indexes
                            llPic.removeAllViews();
                            showPic();
                        }
                    });

                    llPic.addView(inflate);
                }
            }
        }
    }

    private void initPic(String path, final int refresh) {
        // With refresh 1, clickImgIndex must be a valid index into picList. Any other value
        // appends. All rows are then rebuilt, so the indices captured in showPic match the list
        // again.
        if (refresh == 1) {
            picList.set(clickImgIndex, path);
        } else {
            picList.add(path);
        }

        // Null check before clearing; showPic runs either way.
        if (llPic != null) {
            llPic.removeAllViews();
        }

        showPic();
    }

    /**
     * 添加一个子项
     *
     * @param path
     */
    private void initDet(String path) {
        // Appends a detail picture.
        initDet(path, 0);
    }

    /**
     * Same row building as showPic for detail pictures, with flag 4 on tap for replacement.
     */
    private void showDet() {
        if (detList.size() > 0) {
            if (detList != null) {
                for (int i = 0; i < detList.size(); i++) {
                    int finalI = i;
                    String url = detList.get(i);

                    final View inflate = inflater.inflate(R.layout.valueview_detail, llDetail, false);
                    ImageView ivDet = inflate.findViewById(R.id.iv_det);
                    GlideUtil.showWithUrl(url, ivDet);
                    ivDet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tagImgFlag = 4;
                            clickImgIndex = finalI;
                            changeHeaderImg();
                        }
                    });

                    View ivDrop = inflate.findViewById(R.id.iv_drop);
                    ivDrop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // As with main pictures, this removes the first equal URL, and the
                            // rebuild renumbers the rows that are left.
                            detList.remove(url);
                            llDetail.removeAllViews();
                            showDet();
                        }
                    });

                    llDetail.addView(inflate);
                }
            }
        }
    }

    /**
     * Called from imagePath with the uploaded URL.
     */
    private void initDet(String path, final int refresh) {
        // As in initPic, refresh 1 overwrites the entry at clickImgIndex, and any other value
        // appends.
        if (refresh == 1) {
            detList.set(clickImgIndex, path);
        } else {
            detList.add(path);
        }

        if (llDetail != null) {
            llDetail.removeAllViews();
        }

        showDet();
    }

    /**
     * Receives the chosen TypeBean from the bus; its tag is what confirm and selectCountryCity
     * read.
     */
    @Subscribe
    public void setType(TypeBean bean) {
        tvType.setText(bean.getName());
        tvType.setTag(bean);

        // 清空国家和地址
        if (!"1".equals(bean.getPeriphery())) {
            tvCountry.setText("");
            tvCity.setText("");
            countryIds = "";
            cityIds = "";
        }
    }

    @Subscribe
    public void setAttrResult(AttributeEvent event) {
        // Attribute names, one row each; price and image are left blank until set per row.
        List<String> array = event.getResult();
        hasAttribute = true;
        propertyStr = event.getProperty();
        LogUtil.d(TAG, "getProperty：" + event.getProperty());
        // Old rows and their stored values are dropped together, so each new row must be set again
        // through setAttributeResult before confirm's count check passes.
        llResult.removeAllViews();
        propertyMap.clear();
        AttributeListener listener = new AttributeListener();
        for (int j = 0; j < array.size(); j++) {
            View inflate = inflater.inflate(R.layout.item_attribute_result, llResult, false);
            TextView title = inflate.findViewById(R.id.tv_title);
            title.setText(array.get(j));
            inflate.setOnClickListener(listener);
            llResult.addView(inflate);
        }
    }

    /**
     * Shared row click handler that starts the price and image editor for the tapped row.
     */
    private class AttributeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickTextView = v;
            // That screen's result comes back as an AttributeResultEvent handled by
            // setAttributeResult.
            GenPriceImgActivity.startMe(context);
        }
    }

    @Subscribe
    public void setAttributeResult(AttributeResultEvent event) {
        LogUtil.d(TAG, "getAttribute：" + event.getAttribute());
        // Relies on clickTextView being set by a row tap first.
        TextView textView = clickTextView.findViewById(R.id.tv_title);
        ImageView ivIcon = clickTextView.findViewById(R.id.iv_icon);

        TextView tvPrice = clickTextView.findViewById(R.id.tv_price);

        GlideUtil.showWithUrl(event.getImg(), ivIcon);
        tvPrice.setText(event.getPrice());
        // The entry is keyed by the row title, so editing the same row again overwrites its entry
        // and does not add one.
        String typeName = textView.getText().toString();
        propertyMap.put(typeName, event.getAttribute());
    }


    /**
     * 图片返回的PATH
     */
    @Override
    public void imagePath(String path) {
        // Uploads the chosen file; the server's URL, not the local path, goes into the lists.
        ApiUtil.getApi().updateImg(RxParamUtil.get(new File(path)))
                .compose(RxUtil.<String>io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String url) {
                        // tagImgFlag must be set before changeHeaderImg, because it decides where
                        // the uploaded URL goes once the upload returns: 1 appends a main picture,
                        // 2 appends a detail picture, 3 replaces a main picture, and any other
                        // value replaces a detail picture at clickImgIndex.
                        if (tagImgFlag == 1) {
                            initPic(url);
                        } else if (tagImgFlag == 2) {
                            initDet(url);
                        } else if (tagImgFlag == 3) {
                            initPic(url, 1);
                        } else {
                            initDet(url, 1);
                        }
                    }
                });
    }

    /**
     * 验证上传完整信息
     */
    private void confirm() {
        // Request parameters; each failed check shows a toast and returns before anything is sent,
        // so only the first problem is reported.
        Map<String, String> map = new HashMap<>();
        String title = etTitle.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        String groupPrice = etNomerprice.getText().toString().trim();
        String week = etWeek.getText().toString().trim();

        // 上传商品
        // 服务类型
        if (TextUtils.isEmpty(tvType.getText().toString())) {
            ToastUtil.showShortToast("服务类型不能为空");
            return;
        }

        //title
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShortToast("服务标题不能为空");
            return;
        }
        // Both prices must be filled before the number check below.
        if (TextUtils.isEmpty(groupPrice)) {
            ToastUtil.showShortToast("团购价格不能为空");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtil.showShortToast("服务价格不能为空");
            return;
        }
        // The 0.1 minimum is checked on etPrice only, which is sent as oldPrice. The group price
        // from etNomerprice is sent as "price". Text that is no number (a lone ".") is refused too.
        if (!MoneyUtil.isNumber(price) || Double.parseDouble(price) < 0.1) {
            ToastUtil.showShortToast("金额最低为0.1欧");
            return;
        }

        // At least one main picture; this also keeps the substring below from getting a negative
        // end.
        if (picList.size() == 0) {
            ToastUtil.showShortToast("服务主图最少需要上传一张");
            return;
        }
        StringBuilder picListSB = new StringBuilder();
        for (int i = 0; i < picList.size(); i++) {
            picListSB.append(picList.get(i) + "|");
        }
        // Cuts the trailing bar; "a|b|" becomes "a|b".
        String picListStr = picListSB.substring(0, picListSB.length() - 1);

        // At least one detail picture, which keeps the trim of detListSB valid.
        if (detList.size() == 0) {
            ToastUtil.showShortToast("服务详情图最低需要上传一张");
            return;
        }
        StringBuilder detListSB = new StringBuilder();
        for (int i = 0; i < detList.size(); i++) {
            detListSB.append(detList.get(i) + "|");
        }

        if (hasAttribute) {
            // Every attribute row needs a stored value; with three rows and two set, the form is
            // refused.
            if (llResult.getChildCount() != propertyMap.size()) {
                ToastUtil.showShortToast("还有属性没设置");
                return;
            }

            // property and attribute are put only when attributes are used; attribute is
            // propertyMap as JSON, name to value.
            map.put("property", propertyStr);
            Gson gson = new Gson();
            map.put("attribute", gson.toJson(propertyMap));
        }
        // detList is known to be non-empty here, so the cut is valid.
        String detListStr = detListSB.substring(0, detListSB.length() - 1);

        // The tag is a TypeBean set by setType or by the edit-mode load. The empty-text check
        // above means a type was chosen.
        TypeBean typeBean = (TypeBean) tvType.getTag();
        // Only a periphery "1" type requires both a country and a city.
        if ("1".equals(typeBean.getPeriphery())) {
            if (TextUtils.isEmpty(countryIds)) {
                ToastUtil.showShortToast("此服务类型要有展示国家");
                return;
            }
            if (TextUtils.isEmpty(cityIds)) {
                ToastUtil.showShortToast("此服务类型要有展示城市");
                return;
            }
        }

        // "1" or "0", following hasAttribute.
        map.put("ab", hasAttribute ? "1" : "0");
        // The shop id is read from stored preferences.
        map.put("shopId", SpUtil.getUserId());
        map.put("name", title);
        map.put("firstTypeId", typeBean.getPId());
        map.put("typeId", typeBean.getId());
        map.put("img", picListStr);
        map.put("detailsImg", detListStr);
        map.put("price",groupPrice);
        map.put("serviceCycle", week);
        map.put("countrys", countryIds);
        // Always "1" on this screen.
        map.put("isTuan", "1");
        map.put("oldPrice",price);
        // areas is sent only when a city is set, while countrys is always put (at least "").
        if (!TextUtils.isEmpty(cityIds)) {
            map.put("areas", cityIds);
        }

        // A bean from the intent means edit, sent with its id; otherwise a new service is created.
        if (serviceBean != null) {
            ApiUtil.getApi().updateService(serviceBean.getId(), map)
                    .compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver(context) {
                        @Override
                        public void receiveResult(Object o) {
                            ToastUtil.showShortToast("修改成功");
                            // Only the edit path posts UpdateServiceEvent before closing.
                            RxBusUtil.postEvent(new UpdateServiceEvent());
                            finish();
                        }
                    });

        } else {
            ApiUtil.getApi().pushService(map)
                    .compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver(context) {
                        @Override
                        public void receiveResult(Object o) {
                            ToastUtil.showShortToast("上传成功");
                            finish();
                        }
                    });
        }
    }

    /**
     * 国家
     */
    @OnClick(R.id.tv_show_country)
    public void selectCountry() {
        // Marks the country picker as open, so only setCountryName applies the returned
        // CountryBean.
        countryCity = "1";
        SelectShopCountryActivity.startMe(context);
    }

    /**
     * 城市
     */
    @OnClick(R.id.tv_show_city)
    public void selectCountryCity() {
        // The city rules depend on the type, so a type must be chosen first.
        TypeBean typeBean = (TypeBean) tvType.getTag();
        if (typeBean == null) {
            ToastUtil.showShortToast("请先选择服务类型");
            return;
        }
        // The city picker opens only after a country is chosen and for a periphery "1" type. A
        // periphery "1" type without a country is asked for one; other types get the last message.
        if (!TextUtils.isEmpty(countryIds) && "1".equals(typeBean.getPeriphery())) {
            // Marks the city picker so that setCityName applies the result; the picker gets the
            // chosen country ids.
            countryCity = "2";
            SelectCountryCityActivity.startMe(context, countryIds);
        } else if ("1".equals(typeBean.getPeriphery())) {
            ToastUtil.showShortToast("此服务类型要有展示国家");
        } else {
            ToastUtil.showShortToast("此分类已多城市展示，无需设置");
        }
    }

    @Subscribe
    public void setCountryName(CountryBean bean) {
        // A new country clears the city, since the old city id may belong to another country.
        if ("1".equals(countryCity)) {
            tvCountry.setText(bean.getFirstParentName());
            countryIds = bean.getId();

            // 清空城市
            tvCity.setText("");
            cityIds = "";
        }
    }

    @Subscribe
    public void setCityName(CountryBean bean) {
        // Applies only while the city picker is marked; countryIds stays unchanged.
        if ("2".equals(countryCity)) {
            tvCity.setText(bean.getFirstParentName());
            cityIds = bean.getId();
        }
    }

    @OnClick({R.id.iv_addpic, R.id.iv_adddet, R.id.tv_confirm, R.id.tv_type})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_addpic:
                tagImgFlag = 1;
                // Main pictures cap at five in total; with two held, maxSize becomes 3.
                if (picList.size() >= 5) {
                    ToastUtil.showShortToast("最多上传5张");
                } else {
                    // one pick may only fill the free places
                    maxSize = 5 - picList.size();
                    changeHeaderImg();
                }
                break;
            case R.id.iv_adddet:
                tagImgFlag = 2;
                // Detail pictures are limited to five per pick, with no total cap here.
                maxSize = 5;
                changeHeaderImg();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
            case R.id.tv_type:
                // The chosen type comes back to setType over the bus.
                SelectServiceActivity.startMe(context);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus after the base class teardown.
        RxBusUtil.unRegister(this);
    }
}
