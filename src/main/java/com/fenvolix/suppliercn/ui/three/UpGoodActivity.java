/*
 * Lets a supplier create a new service listing or edit an existing one, then sends it to the
 * server. A ServiceBean passed to startMe selects edit mode: init loads the stored service into
 * the form, and confirm calls updateService instead of pushService. Results from other screens
 * arrive at the @Subscribe handlers, which keep the choices in view tags and in fields such as
 * countryIds, cityIds, propertyStr and propertyMap. Main and detail images are held as URL lists
 * that are redrawn in full after every change and joined with "|" on submit. confirm checks the
 * form in a fixed order and stops with a toast at the first failing check.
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
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.base.BasePhotoPathsActivity;
import com.fenvolix.suppliercn.bean.ContractBean;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.bean.ServerDetailBean;
import com.fenvolix.suppliercn.bean.ServiceBean;
import com.fenvolix.suppliercn.bean.TypeBean;
import com.fenvolix.suppliercn.event.AttributeEvent;
import com.fenvolix.suppliercn.event.AttributeResultEvent;
import com.fenvolix.suppliercn.event.UpdateServiceEvent;
import com.fenvolix.suppliercn.ui.five.ContractCenterActivity;
import com.fenvolix.suppliercn.ui.five.ContractSettingActivity;
import com.fenvolix.suppliercn.ui.two.SelectServiceActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.MoneyUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.fenvolix.suppliercn.widget.pick.ActionListener;
import com.fenvolix.suppliercn.widget.pick.AttributePickItem;
import com.fenvolix.suppliercn.widget.pick.BaseDialogFragment;
import com.fenvolix.suppliercn.widget.pick.SinglePickDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpGoodActivity extends BasePhotoPathsActivity {

    @BindView(R.id.tv_type)
    MyTextView tvType;
    @BindView(R.id.tv_show_country)
    TextView tvCountry;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_week)
    EditText etWeek;
    @BindView(R.id.iv_addpic)
    RatioImageView ivAddpic;
    @BindView(R.id.ll_upgood)
    LinearLayout llUpgood;
    private LayoutInflater inflater;

    public static void startMe(Context context) {
        // A null bean leaves serviceBean null in init, so the screen starts empty and confirm
        // creates a new service.
        startMe(context, null);

    }

    public static void startMe(Context context, ServiceBean bean) {
        Intent intent = new Intent(context, UpGoodActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.iv_adddet)
    RatioImageView ivAdddet;
    @BindView(R.id.tv_attr)
    TextView tvAttr;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.tv_contract1)
    TextView tvContract1;
    @BindView(R.id.et_nomerprice)
    EditText etNomerprice;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_show_city)
    TextView tvCity;
    /**
     * Uploaded main-image URLs in display order. The add button refuses a pick once the list holds
     * 5, and confirm joins the list with "|".
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Uploaded detail-image URLs in display order, joined with "|" by confirm just like picList.
     */
    private List<String> detList = new ArrayList<>();
    /**
     * Set just before each image pick and read by imagePath once the upload returns, to route the
     * new URL.
     */
    private int tagImgFlag = -1;//1，添加主图；2，添加详情图；3，替换主图；4，替换详情图
    /**
     * Index of the tapped thumbnail in picList (flag 3) or detList (flag 4). Only the replace
     * paths of initPic and initDet read it.
     */
    private int clickImgIndex = -1;
    private SinglePickDialog<AttributePickItem> dialog;
    /**
     * Decides whether confirm checks the attribute rows and sends "property" and "attribute"; it
     * also sets the "ab" field to "1" or "0".
     */
    private boolean hasAttribute;
    private String propertyStr;
    /**
     * Attribute row title mapped to a string value for that row. confirm requires exactly one
     * entry per row in llResult, then sends the whole map as JSON.
     */
    private Map<String, String> propertyMap = new HashMap<>();
    /**
     * The attribute row tapped last; setAttributeResult writes the returned image and price into
     * this row.
     */
    private View clickTextView;
    /**
     * "1" while the country picker is open and "2" while the city picker is open. Both CountryBean
     * handlers read it to decide which one acts.
     */
    private String countryCity = "1";
    /**
     * Comma-joined ids of the chosen countries. It starts as "" so confirm can always put it into
     * the request map.
     */
    private String countryIds = "";
    /**
     * Comma-joined area ids. It stays null until set, and every check uses TextUtils.isEmpty, so
     * null and "" are handled alike.
     */
    private String cityIds;
    private ServiceBean serviceBean;

    @Override
    protected int getLayoutId() {
        // Registration is paired with unRegister in onDestroy, so the @Subscribe handlers receive
        // events for as long as the activity lives.
        RxBusUtil.register(this);
        return R.layout.activity_up_good;
    }

    @Override
    protected void init() {
        super.init();
        // maxSize is set again before each pick in onClicks; 5 is the starting value.
        maxSize = 5;
        serviceBean = (ServiceBean) getIntent().getSerializableExtra("bean");
        inflater = LayoutInflater.from(this);
        // picList is still empty at this point, so this branch shows the add button.
        if (picList.size() >= 5) {
            ivAddpic.setVisibility(View.GONE);
        } else {
            ivAddpic.setVisibility(View.VISIBLE);
        }

        // Edit mode. The form is filled only after the getServiceById response arrives, so until
        // then the fields stay empty.
        if (serviceBean != null) {//修改商品
            ApiUtil.getApi()
                    .getServiceById(serviceBean.getId())
                    .compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver<ServerDetailBean>(context) {
                        @Override
                        public void receiveResult(ServerDetailBean detail) {
                            ServerDetailBean.ServiceBean service = detail.getService();
                            tvType.setText(service.getSecondName());

                            // The TypeBean is rebuilt from the stored ids and kept as the tag of
                            // tvType, because confirm and selectCountryCity read the type from
                            // that tag and not from the text.
                            TypeBean bean = new TypeBean();
                            bean.setId(service.getTypeId());
                            bean.setPId(service.getFirstTypeId());
                            bean.setPeriphery(service.getPeriphery());

                            tvType.setTag(bean);
                            etPrice.setText(service.getPrice());
                            etNomerprice.setText(service.getOldPrice());
                            etWeek.setText(service.getServiceCycle());
                            etTitle.setText(service.getName());
                            tvContract.setText(service.getContractName());
                            // Both contract views carry the contract id as their tag. confirm
                            // reads it from tvContract, and selectContract1 reads it from
                            // tvContract1.
                            tvContract.setTag(service.getShopContractId());
                            tvContract1.setText(service.getContractName());
                            tvContract1.setTag(service.getShopContractId());

                            List<ServerDetailBean.CountryListBean> countryList = detail.getCountryList();
                            StringBuilder tempCountryStr = new StringBuilder();
                            StringBuilder tempCountryStrIds = new StringBuilder();
                            // Join the names and ids with ",", then cut the trailing comma. For
                            // example, names A and B give "A,B". With an empty list nothing is
                            // set, and countryIds stays "".
                            for (int i = 0; i < countryList.size(); i++) {
                                ServerDetailBean.CountryListBean country = countryList.get(i);
                                tempCountryStr.append(country.getCountryName()).append(",");
                                tempCountryStrIds.append(country.getCountry()).append(",");
                            }
                            if (tempCountryStr.length() > 0) {
                                tvCountry.setText(tempCountryStr.substring(0, tempCountryStr.length() - 1));
                                countryIds = tempCountryStrIds.substring(0, tempCountryStrIds.length() - 1);
                            }

                            List<ServerDetailBean.AreaListBean> areaList = detail.getAreaList();
                            StringBuilder tempCityStr = new StringBuilder();
                            StringBuilder tempCityStrIds = new StringBuilder();
                            // Area names and ids are joined the same way as the countries, so
                            // cityIds stays null when the list is empty.
                            for (int i = 0; i < areaList.size(); i++) {
                                ServerDetailBean.AreaListBean area = areaList.get(i);
                                tempCityStr.append(area.getCountryName()).append(",");
                                tempCityStrIds.append(area.getAreaId()).append(",");
                            }

                            if (tempCityStr.length() > 0) {
                                tvCity.setText(tempCityStr.substring(0, tempCityStr.length() - 1));
                                cityIds = tempCityStrIds.substring(0, tempCityStrIds.length() - 1);
                            }


                            Gson gson = new Gson();
                            // Images are stored as one "|"-separated string, the same format
                            // confirm builds. For example, "a|b" splits into a and b.
                            String[] details = service.getDetailsImg().split("\\|");
                            for (int i = 0; i < details.length; i++) {
                                detList.add(details[i]);
                            }
                            String[] imgs = service.getImg().split("\\|");
                            for (int i = 0; i < imgs.length; i++) {
                                picList.add(imgs[i]);
                            }
                            // Both lists were empty before this call, so each strip is drawn once,
                            // with every stored image.
                            showPic();
                            showDet();

                            List<ServerDetailBean.PropertiesBean> properties = detail.getProperties();
                            // Restored rows get a propertyMap entry holding JSON with imgUrl and
                            // price, one per row. This lets confirm's row count check pass without
                            // setting each attribute again.
                            if ("1".equals(detail.getService().getIsAttribute())) {
                                tvAttr.setText("有属性");
                                hasAttribute = true;
                                propertyStr = service.getProperty();
                                AttributeListener listener = new AttributeListener();
                                for (int i = 0; i < properties.size(); i++) {
                                    ServerDetailBean.PropertiesBean property = properties.get(i);
                                    View view = inflater.inflate(R.layout.item_attribute_result, llResult, false);
                                    TextView tvTitle = view.findViewById(R.id.tv_title);
                                    TextView tvPrice = view.findViewById(R.id.tv_price);
                                    ImageView ivIcon = view.findViewById(R.id.iv_icon);
                                    tvTitle.setText(property.getAttributeName());
                                    tvPrice.setText(property.getPrice());
                                    GlideUtil.showWithUrl(property.getImgUrl(), ivIcon);
                                    view.setOnClickListener(listener);

                                    Map<String,String> pm = new HashMap<>();
                                    pm.put("imgUrl",property.getImgUrl());
                                    pm.put("price",property.getPrice());
                                    propertyMap.put(property.getAttributeName(), gson.toJson(pm));
                                    llResult.addView(view);

                                }
                            }

                        }
                    });
        }
    }

    @OnClick(R.id.tv_contract)
    public void selectContract() {
        // The selected contract comes back as a ContractBean to setContract.
        ContractCenterActivity.startMe(context, "1");
    }

    @OnClick(R.id.tv_contract1)
    public void selectContract1() {
        String id = (String) tvContract1.getTag();
        // A contract is needed first, because its id is part of the detail page URL.
        if (TextUtils.isEmpty(id)) {
            ToastUtil.showShortToast("请先选择合同模板");
            return;
        }
        String url = WebUrl.SEECONTRACTDETAILS;
        // The template gets the contract id first and the stored user id second.
        url = String.format(url, id, SpUtil.getUserId());
        ContractSettingActivity.startMe(context, url);
    }


    @Subscribe
    public void setContract(ContractBean contractBean) {
        // The chosen template is saved on the server first. The id it returns, not contractBean's
        // own id, becomes the tag that confirm sends as shopContractId.
        ApiUtil.getApi()
                .saveContractById(contractBean.getId())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String id) {
                        tvContract.setText(contractBean.getName());
                        tvContract.setTag(id);
                        tvContract1.setText(contractBean.getName());
                        tvContract1.setTag(id);
                    }
                });

    }

    private void initPic(String imgPath) {
        initPic(imgPath, 0);
    }

    /**
     * Draws one thumbnail per URL in picList. Callers clear llPic first, so each redraw replaces
     * the old views rather than adding to them.
     */
    private void showPic() {
        if (picList.size() > 0 && picList != null) {
            for (int i = 0; i < picList.size(); i++) {
                String imgPath = picList.get(i);
                View view = inflater.inflate(R.layout.valueview_pic, llPic, false);
                ImageView iv = view.findViewById(R.id.iv_pic);
                GlideUtil.showWithUrl(imgPath, iv);

                // Each thumbnail holds its own index. Tapping it starts a replace pick (flag 3)
                // for that position.
                final int finalI = i;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tagImgFlag = 3;
                        clickImgIndex = finalI;
                        changeHeaderImg();
                    }
                });
                ImageView iv_delete = view.findViewById(R.id.iv_drop);
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Deletes by path, not by index.
                        picList.remove(imgPath);
                        // rebuild so the remaining items get up-to-date indexes
                        llPic.removeAllViews();
                        showPic();

                    }
                });
                llPic.addView(view);
            }
        }
    }

    /**
     * num == 1 replaces the entry at clickImgIndex; any other value appends. The whole strip is
     * redrawn in both cases.
     */
    private void initPic(String imgPath, int num) {
        // Example: with clickImgIndex 1 and list [a, b, c], set gives [a, url, c].
        if (num == 1) {
            picList.set(clickImgIndex, imgPath);
        } else {
            picList.add(imgPath);
        }
        // The null check allows a call before the views are bound; showPic then adds the views
        // anew.
        if (llPic != null) {
            llPic.removeAllViews();
        }
        showPic();
    }

    private void initDet(String imgPath) {
        initDet(imgPath, 0);
    }

    /**
     * Mirror of showPic for detList and llDetail. Tapping a thumbnail starts a replace pick with
     * flag 4.
     */
    private void showDet() {
        if (detList.size() > 0 && detList != null) {
            for (int i = 0; i < detList.size(); i++) {
                String imgPath = detList.get(i);
                View view = inflater.inflate(R.layout.valueview_detail, llDetail, false);
                ImageView iv = view.findViewById(R.id.iv_det);
                GlideUtil.showWithUrl(imgPath, iv);
                final int finalI = i;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tagImgFlag = 4;
                        clickImgIndex = finalI;
                        changeHeaderImg();
                    }
                });

                ImageView iv_delete = view.findViewById(R.id.iv_drop);
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detList.remove(imgPath);
                        // rebuild so the remaining items get up-to-date indexes
                        llDetail.removeAllViews();
                        showDet();
                    }
                });

                llDetail.addView(view);
            }
        }
    }

    /**
     * num == 1 replaces at clickImgIndex, otherwise appends, like initPic().
     */
    private void initDet(String imgPath, int num) {
        if (num == 1) {
            detList.set(clickImgIndex, imgPath);
        } else {
            detList.add(imgPath);
        }
        if (llDetail != null) {
            llDetail.removeAllViews();
        }
        showDet();
    }

    @Subscribe
    public void setType(TypeBean bean) {
        tvType.setText(bean.getName());
        tvType.setTag(bean);
        // Only types with periphery "1" use explicit countries and cities. Any other type drops
        // the earlier choice, so confirm sends "" for countrys and leaves out areas.
        if (!"1".equals(bean.getPeriphery())) {
            tvCountry.setText("");
            tvCity.setText("");
            countryIds = "";
            cityIds = "";
        }
    }

    @Subscribe
    public void setAttrResult(AttributeEvent event) {
        // The rows show only names at first. Each row gets its image and price later, in
        // setAttributeResult.
        List<String> result = event.getResult();

        propertyStr = event.getProperty();
        LogUtil.d(TAG, "getProperty：" + event.getProperty());
        // A new attribute set replaces every row, and the map is cleared so that confirm's count
        // check makes the user price each row again.
        llResult.removeAllViews();
        propertyMap.clear();
        AttributeListener listener = new AttributeListener();
        for (int i = 0; i < result.size(); i++) {
            View view = inflater.inflate(R.layout.item_attribute_result, llResult, false);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(result.get(i));
            view.setOnClickListener(listener);
            llResult.addView(view);
        }
    }

    @Subscribe
    public void setAttributeResult(AttributeResultEvent event) {
        LogUtil.d(TAG, "getAttribute：" + event.getAttribute());
        // Works on the row saved by AttributeListener, so the result lands on the row that was
        // tapped last.
        TextView tvTitle = clickTextView.findViewById(R.id.tv_title);
        ImageView iv_icon = clickTextView.findViewById(R.id.iv_icon);
        TextView tvPrice = clickTextView.findViewById(R.id.tv_price);
        GlideUtil.showWithUrl(event.getImg(), iv_icon);
        tvPrice.setText(event.getPrice());
        String name = tvTitle.getText().toString();
        // Keyed by the row title, so setting the same row twice overwrites its entry instead of
        // adding one.
        propertyMap.put(name, event.getAttribute());
    }

    @Override
    public void imagePath(String sdCardPath) {
        // The picked image is uploaded first, and only the URL the server returns goes into a
        // list.
        File file = new File(sdCardPath);
        ApiUtil.getApi()
                .updateImg(RxParamUtil.get(file))
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String url) {
                        // 1 appends a main image, 2 appends a detail image and 3 replaces the main
                        // image at clickImgIndex. Any other value replaces the detail image at
                        // clickImgIndex.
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
     * Builds the form fields for updateService or pushService. Every check returns before any
     * request, so a toast means nothing was sent.
     */
    private void confirm() {
        Map<String, String> map = new HashMap<>();
        String title = etTitle.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        String oldPrice = etNomerprice.getText().toString().trim();
        String week = etWeek.getText().toString().trim();

        // Type, title, crossed-out price and price are checked in that order, and only the first
        // missing one is reported.
        if (TextUtils.isEmpty(tvType.getText().toString())) {
            ToastUtil.showShortToast("服务类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShortToast("服务标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(oldPrice)) {
            ToastUtil.showShortToast("划线价格不能为空");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtil.showShortToast("服务价格不能为空");
            return;
        }
        // Minimum price is 0.1. The price is checked for emptiness first, and text that is no
        // number (a lone ".") is refused before parseDouble sees it.
        if (!MoneyUtil.isNumber(price) || Double.parseDouble(price) < 0.1) {
            ToastUtil.showShortToast("金额最低为0.1欧");
            return;
        }
        // Main images are checked before the join below, so substring never sees an empty builder.
        if (picList.size() == 0) {
            ToastUtil.showShortToast("服务主图最少需要上传一张");
            return;
        }
        StringBuilder picTemp = new StringBuilder();
        for (int i = 0; i < picList.size(); i++) {
            picTemp.append(picList.get(i)).append("|");
        }
        // Cuts the trailing "|". For example, [a, b] gives "a|b|" and then "a|b".
        String pic = picTemp.substring(0, picTemp.length() - 1);
        if (detList.size() == 0) {
            ToastUtil.showShortToast("服务详情图最低需要上传一张");
            return;
        }
        StringBuilder detTemp = new StringBuilder();
        for (int i = 0; i < detList.size(); i++) {
            detTemp.append(detList.get(i)).append("|");
        }
        if (hasAttribute) {
            int childCount = llResult.getChildCount();
            // Each row must have its own map entry. Three rows with two priced ones stop here.
            if (childCount != propertyMap.size()) {
                ToastUtil.showShortToast("还有属性没设置");
                return;
            } else {
                map.put("property", propertyStr);
                Gson gson = new Gson();
                map.put("attribute", gson.toJson(propertyMap));
            }
        }
        String id = (String) tvContract.getTag();
        // Defaults to "0" and becomes "1" only when tvContract has a non-empty id tag.
        map.put("isContract", "0");
        if (!TextUtils.isEmpty(id)) {
            map.put("isContract", "1");
            map.put("shopContractId", id);
        }
        String detailImg = detTemp.substring(0, detTemp.length() - 1);
        // A non-empty tvType text means a type was set through setType or init, and both of them
        // store the TypeBean tag.
        TypeBean bean = (TypeBean) tvType.getTag();
        // For periphery "1" types, both a country and a city must be chosen.
        if ("1".equals(bean.getPeriphery())) {
            if (TextUtils.isEmpty(countryIds)) {
                ToastUtil.showShortToast("此服务类型要有展示国家");
                return;
            }
            if (TextUtils.isEmpty(cityIds)) {
                ToastUtil.showShortToast("此服务类型要有展示城市");
                return;
            }
        }
        map.put("ab", (hasAttribute) ? "1" : "0");
        map.put("shopId", SpUtil.getUserId());
        map.put("name", title);
        map.put("firstTypeId", bean.getPId());
        map.put("typeId", bean.getId());
        map.put("img", pic);
        map.put("detailsImg", detailImg);
        map.put("price", price);
        map.put("serviceCycle", week);
        // countryIds is "" if no country was ever chosen (a null value would make @FieldMap refuse
        // the call). Areas, by contrast, are sent only when present.
        map.put("countrys", countryIds);
        map.put("isTuan", "0");
        map.put("oldPrice", oldPrice);
        if (!TextUtils.isEmpty(cityIds)) {
            map.put("areas", cityIds);
        }
        if (serviceBean != null) {
            // Edit mode posts UpdateServiceEvent after a successful save, then closes the screen.
            ApiUtil.getApi().updateService(serviceBean.getId(), map)
                    .compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver(context) {
                        @Override
                        public void receiveResult(Object o) {
                            ToastUtil.showShortToast("修改成功");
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

    @OnClick(R.id.tv_show_country)
    public void selectCountry() {
        // The result comes back through setCountryName, which acts only while countryCity is "1".
        countryCity = "1";
        SelectShopCountryActivity.startMe(context);
    }

    @OnClick(R.id.tv_show_city)
    public void selectCountryCity() {
        // The periphery rule lives in the type, so a type must be chosen before a city can be.
        TypeBean typeBean = (TypeBean) tvType.getTag();
        if (typeBean == null) {
            ToastUtil.showShortToast("请先选择服务类型");
            return;
        }

        // The city picker is offered only for periphery "1" types that already have a country,
        // because it is scoped by countryIds; without one such a type is asked for a country.
        if (!TextUtils.isEmpty(countryIds) && ("1".equals(typeBean.getPeriphery()))) {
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
        // Picking a country clears the city, since cities are chosen within the chosen countries.
        if ("1".equals(countryCity)) {
            tvCountry.setText(bean.getFirstParentName());
            countryIds = bean.getId();
            tvCity.setText("");
            cityIds = "";
        }

    }

    @Subscribe
    public void setCityName(CountryBean bean) {
        // Acts only after selectCountryCity has set countryCity to "2".
        if ("2".equals(countryCity)) {
            tvCity.setText(bean.getFirstParentName());
            cityIds = bean.getId();
        }

    }


    @OnClick(R.id.tv_attr)
    public void attr() {
        // The dialog is built once and reused on every later tap.
        if (dialog == null) {
            dialog = new SinglePickDialog<>(0, new ActionListener() {
                @Override
                public void onDoneClick(BaseDialogFragment dialogFragment) {
                    AttributePickItem attributeItem = ((SinglePickDialog) dialogFragment).getSelectedItem();
                    String attributeStr = attributeItem.getText();
                    tvAttr.setText(attributeStr);
                    // Choosing the attributed option opens the attribute screen, whose result
                    // arrives in setAttrResult.
                    if ("有属性".equals(attributeStr)) {
                        SelectAttributeActivity.startMe(context);
                        hasAttribute = true;
                    } else {
                        // propertyMap is left as it is here; confirm ignores it while hasAttribute
                        // is false.
                        llResult.removeAllViews();
                        hasAttribute = false;
                    }
                }

                @Override
                public void onCancelClick(BaseDialogFragment dialogFragment) {

                }
            }, AttributePickItem.getItems());
        }
        dialog.show(getFragmentManager(), "attr");
    }


    @OnClick({R.id.tv_type, R.id.iv_addpic, R.id.iv_adddet, R.id.tv_confirm})
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_type://服务类型
                SelectServiceActivity.startMe(context);
                break;
            case R.id.iv_addpic:
                tagImgFlag = 1;
                // The cap uses picList as it is now. With 3 images stored, maxSize becomes 2.
                if (picList.size() >= 5) {
                    ToastUtil.showShortToast("最多上传5张");
                    return;
                } else {
                    // one pick may only fill the free places
                    maxSize = 5 - picList.size();
                    changeHeaderImg();
                }
                break;
            case R.id.iv_adddet:
                tagImgFlag = 2;
                // Detail picks always use 5, whatever detList already holds.
                maxSize = 5;
                changeHeaderImg();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    private class AttributeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Remembers the row so that setAttributeResult knows where to write the returned image
            // and price.
            clickTextView = v;
            GenPriceImgActivity.startMe(context);
        }
    }


}
