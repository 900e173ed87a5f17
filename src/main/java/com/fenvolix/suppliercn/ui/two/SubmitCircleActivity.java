/*
 * Builds the screen for publishing a circle post: the user picks a country, an optional service,
 * one type label and a text, and attaches up to 9 photos or videos. getTypes fills the label row
 * from the server, and LabelClickListener keeps track of which label is selected. The two bus
 * subscribers store the chosen country and service as view tags, and selectService and addOne read
 * those tags back. addOne validates the form and builds the request map. uploadImg then uploads
 * each file, and only after every upload finishes does it send the post itself.
 */
package com.fenvolix.suppliercn.ui.two;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.internal.FlowLayout;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.ImageBean;
import com.fenvolix.common.util.LogUtil;
import com.fenvolix.common.util.RxParamUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.CircleAdapter;
import com.fenvolix.suppliercn.adapter.CircleAdapter.ImgTypeBean;
import com.fenvolix.suppliercn.base.BasePhotoVideoListActivity;
import com.fenvolix.suppliercn.bean.CircleTypeBean;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.bean.ServiceBean;
import com.fenvolix.suppliercn.event.CircleEvent;
import com.fenvolix.suppliercn.ui.three.SelectShopCountrySingleActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitCircleActivity extends BasePhotoVideoListActivity {

    @BindView(R.id.fl_labels)
    FlowLayout flowLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_service_area)
    TextView tvServiceArea;
    @BindView(R.id.ll_extra)
    View llExtra;
    @BindView(R.id.ll_service)
    View llService;

    /**
     * Read in getLayoutId from the extra passed by startMe, and sent unchanged as the "type" field
     * of the post.
     */
    private String circleType;//动态类型,"0" 时隐藏附加信息
    /**
     * Holds every label CheckBox built in getTypes, so addOne can find the checked ones.
     */
    private List<CheckBox> checkBoxes;
    /**
     * The label most recently clicked. LabelClickListener unchecks it when another label is
     * clicked.
     */
    private CheckBox preCb;
    /**
     * Filled with one entry per finished upload in uploadImg and serialized into the "img" field.
     * It is cleared each time a new upload run subscribes.
     */
    List<CircleAdapter.ImgTypeBean> imgTypeBeans = new ArrayList<>();

    public static void startMe(Context context, String type) {
        Intent intent = new Intent(context, SubmitCircleActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // circleType is read here, so it is already set when init compares it with "0".
        circleType = getIntent().getStringExtra("type");
        return R.layout.activity_submit_circle;
    }

    @Override
    protected void init() {
        super.init();
        maxSize = 9;
        // Registered so setService and setArea receive bus events; onDestroy unregisters it.
        RxBusUtil.register(this);
        checkBoxes = new ArrayList<>();
        if ("0".equals(circleType)) {
            llExtra.setVisibility(View.INVISIBLE);
        }
        getTypes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    /**
     * Receives a ServiceBean from the bus. The bean is kept as the view's tag, and addOne reads
     * its id from there; if no service was ever chosen the tag stays null and serviceId is left
     * out.
     */
    @Subscribe
    public void setService(ServiceBean serviceBean) {
        tvServiceName.setText(serviceBean.getName());
        tvServiceName.setTag(serviceBean);
    }

    //选择服务产品
    @OnClick(R.id.ll_service)
    public void selectService() {
        // A service can only be chosen after a country, because its id is read from
        // tvServiceArea's tag on the next line.
        if (TextUtils.isEmpty(tvServiceArea.getText().toString())) {
            ToastUtil.showShortToast("请先选择国家");
            return;
        }
        String countryId = (String) tvServiceArea.getTag();
        SelectGoodsActivity.startMe(context, countryId);
    }

    @OnClick(R.id.ll_area)
    public void selectArea() {
        SelectShopCountrySingleActivity.startMe(context);
    }

    /**
     * Receives a CountryBean from the bus. The name is shown, and the id is stored as the tag that
     * selectService and addOne cast to String.
     */
    @Subscribe
    public void setArea(CountryBean countryBean) {
        tvServiceArea.setText(countryBean.getAreaName());
        tvServiceArea.setTag(countryBean.getId());
    }

    //获取类型
    private void getTypes() {
        ApiUtil.getApi().dynamicType()
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<CircleTypeBean>>(context) {
                    @Override
                    public void receiveResult(List<CircleTypeBean> data) {
                        LayoutInflater inflater = LayoutInflater.from(context);
                        LabelClickListener listener = new LabelClickListener();
                        // Each type becomes one inflated CheckBox, tagged with its CircleTypeBean.
                        // If the list is empty no label is added, preCb stays null, and addOne
                        // later rejects the form with the empty-label toast.
                        for (int i = 0; i < data.size(); i++) {
                            CircleTypeBean circleTypeBean = data.get(i);
                            View viewLabel = inflater.inflate(R.layout.item_type, flowLayout, false);
                            CheckBox cbLabel = viewLabel.findViewById(R.id.cb_label);
                            cbLabel.setText(circleTypeBean.getName());
                            cbLabel.setTag(circleTypeBean);
                            // Checking the first label and recording it in preCb means the first
                            // click on any other label unchecks it.
                            if (i == 0) {//默认选中
                                cbLabel.setChecked(true);
                                preCb = cbLabel;
                            }
                            checkBoxes.add(cbLabel);
                            cbLabel.setOnClickListener(listener);
                            flowLayout.addView(viewLabel);
                        }
                    }
                });
    }

    //上传图片并且发布
    private void uploadImg(List<ImageBean> srcImgs, Map map) {
        // Entries whose image path is empty are dropped before any upload. Each remaining file is
        // uploaded on its own, and the returned URL is wrapped as an ImgTypeBean.
        Observable.fromIterable(srcImgs)
                .filter(new Predicate<ImageBean>() {
                    @Override
                    public boolean test(ImageBean listBean) throws Exception {
                        LogUtil.d(TAG, "test:" + listBean.getImgPath());
                        return !TextUtils.isEmpty(listBean.getImgPath());
                    }
                })
                .flatMap(new Function<ImageBean, ObservableSource<ImgTypeBean>>() {
                    @Override
                    public ObservableSource<ImgTypeBean> apply(ImageBean imageBean) throws Exception {
                        LogUtil.d(TAG, "apply:" + imageBean.getImgPath());
                        return ApiUtil.getApi().releaseDynamicImg(RxParamUtil.get("file", new File(imageBean.getImgPath())))
                                .compose(RxUtil.<String>noIoMain(lifeSubject))
                                .flatMap(new Function<String, ObservableSource<ImgTypeBean>>() {
                                    @Override
                                    public ObservableSource<ImgTypeBean> apply(String url) throws Exception {
                                        ImgTypeBean typeBean = new ImgTypeBean();
                                        typeBean.setSource(url);
                                        LogUtil.d(TAG, "CircleAdapter.ImgTypeBean:" + url);
                                        // Type "1" marks a video and "0" a picture.
                                        typeBean.setType(imageBean.isVideo() ? "1" : "0");
                                        return Observable.just(typeBean);
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ImgTypeBean>(context) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Clearing here keeps entries from an earlier submit out of a new run.
                        imgTypeBeans.clear();
                        LogUtil.d(TAG, "onSubscribe:" + imgTypeBeans.size());
                    }

                    @Override
                    public void receiveResult(ImgTypeBean typeBean) {
                        imgTypeBeans.add(typeBean);
                        LogUtil.d(TAG, "receiveResult:" + typeBean.getSource());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LogUtil.d(TAG, "onComplete" + imgTypeBeans.size());
                        //结束后提交
                        map.put("img", new Gson().toJson(imgTypeBeans));
                        ApiUtil.getApi().releaseDynamic(map)
                                .compose(RxUtil.io_main(lifeSubject))
                                .subscribe(new BaseObserver<String>(context, false) {
                                    @Override
                                    public void receiveResult(String data) {
                                        ToastUtil.showShortToast("发表成功");
                                        RxBusUtil.postEvent(new CircleEvent(""));
                                        finish();
                                    }
                                });
                    }
                });
    }

    @OnClick(R.id.tv_submit)
    public void addOne() {
        // The checks run in this order: country, then media, then label, then text. The first one
        // that fails shows its toast and stops the submit.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(tvServiceArea.getText().toString().trim())) {
            ToastUtil.showShortToast("发布国家不能为空");
            return;
        }
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < checkBoxes.size(); i++) {
            CheckBox cb = checkBoxes.get(i);
            if (cb.isChecked()) {
                CircleTypeBean circleTypeBean = (CircleTypeBean) cb.getTag();
                // Every checked label is collected, but only the first id is sent as typeId.
                labels.add(circleTypeBean.getTypeId());
            }
        }
        // With one item or none in the adapter's list, the submit stops with the image toast. For
        // example, a list of size 1 is rejected and a list of size 2 passes.
        if (adapter.getDataList().size() <= 1) {
            ToastUtil.showShortToast("图片不能为空");
            return;
        }
        if (labels.isEmpty()) {
            ToastUtil.showShortToast("标签不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast("文字描述不能为空");
            return;
        }
        ServiceBean serviceBean = (ServiceBean) tvServiceName.getTag();
        String countryId = (String) tvServiceArea.getTag();
        Map map = new HashMap();
        map.put("userId", SpUtil.getUserId());
        map.put("byId", "1");
        map.put("country", countryId);
        // The "img" key is added later by uploadImg, once all uploads have finished.
        map.put("typeId", labels.get(0));
        map.put("type", circleType);
        map.put("content", content);
        if (serviceBean != null) {
            map.put("serviceId", serviceBean.getId());
        }
        uploadImg(adapter.getDataList(), map);
    }

    /**
     * A CheckBox toggles itself before onClick runs, so this listener only has to uncheck the
     * previous label. Clicking the already selected label unchecks it and leaves none checked,
     * which addOne catches as an empty label list.
     */
    private class LabelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (preCb != null && preCb != v) {
                preCb.setChecked(false);
            }
            preCb = (CheckBox) v;
        }
    }

}
