package com.fenvolix.suppliercn.ui.three;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolix.common.base.BackActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.BigImageUtil;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.ServiceCommentAdapter;
import com.fenvolix.suppliercn.bean.ServerDetailBean;
import com.fenvolix.suppliercn.bean.ShopEvaluationBean;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务详情: the service loaded by id (getServiceById) and its evaluations
 * (getEvaluationByShopId with the same id) listed with ServiceCommentAdapter.
 */
public class ServiceDetailActivity extends BackActivity {

    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_attr)
    TextView tvAttr;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rv)
    RecyclerView rv;

    private String id;
    private ServiceCommentAdapter adapter;

    public static void startMe(Context context, String id) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        id = getIntent().getStringExtra("id");
        return R.layout.activity_service_detail;
    }

    @Override
    protected void init() {
        super.init();
        adapter = new ServiceCommentAdapter(context, R.layout.item_service_comment);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);

        getService();
        getEvaluation();
    }

    private void getService() {
        ApiUtil.getApi().getServiceById(id)
                .compose(RxUtil.<ServerDetailBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<ServerDetailBean>(context) {
                    @Override
                    public void receiveResult(ServerDetailBean bean) {
                        showService(bean);
                    }
                });
    }

    private void getEvaluation() {
        ApiUtil.getApi().getEvaluationByShopId(id)
                .compose(RxUtil.<ShopEvaluationBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<ShopEvaluationBean>(context, false) {
                    @Override
                    public void receiveResult(ShopEvaluationBean bean) {
                        List<ShopEvaluationBean.EvaluationListBean> list = bean.getEvaluationList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        tvComment.setText("服务评价(" + list.size() + ")");
                        adapter.refreshData(list);
                    }
                });
    }

    private void showService(ServerDetailBean bean) {
        ServerDetailBean.ServiceBean service = bean.getService();
        if (service == null) {
            return;
        }
        tvName.setText(service.getName());
        MoneyUtil.setRmb(tvPrice, service.getPrice());
        tvType.setText("服务类型:" + nonNull(service.getSecondName()));
        tvCycle.setText("服务周期:" + nonNull(service.getServiceCycle()));

        // 展示国家 / 城市
        List<String> countries = new ArrayList<>();
        if (bean.getCountryList() != null) {
            for (ServerDetailBean.CountryListBean country : bean.getCountryList()) {
                countries.add(country.getCountryName());
            }
        }
        showLine(tvCountry, "展示国家:", TextUtils.join(",", countries), countries.isEmpty());
        List<String> cities = new ArrayList<>();
        if (bean.getAreaList() != null) {
            for (ServerDetailBean.AreaListBean area : bean.getAreaList()) {
                cities.add(area.getCountryName());
            }
        }
        showLine(tvCity, "展示城市:", TextUtils.join(",", cities), cities.isEmpty());

        // 属性: one line per combination with its price
        List<String> attrs = new ArrayList<>();
        if ("1".equals(service.getIsAttribute()) && bean.getProperties() != null) {
            for (ServerDetailBean.PropertiesBean property : bean.getProperties()) {
                attrs.add(property.getAttributeName() + "  €" + property.getPrice());
            }
        }
        showLine(tvAttr, "属性:\n", TextUtils.join("\n", attrs), attrs.isEmpty());

        showImages(llImg, service.getImg(), true);
        showImages(llDetail, service.getDetailsImg(), false);
    }

    private void showLine(TextView textView, String label, String text, boolean empty) {
        if (empty) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(label + text);
        }
    }

    /**
     * Main pictures side by side, detail pictures one under another; a tap shows them full size.
     */
    private void showImages(LinearLayout container, String imgs, boolean main) {
        container.removeAllViews();
        if (TextUtils.isEmpty(imgs)) {
            return;
        }
        final String[] urls = imgs.split("\\|");
        int size = (int) (getResources().getDisplayMetrics().density * (main ? 120 : 300));
        for (int i = 0; i < urls.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = main
                    ? new LinearLayout.LayoutParams(size, size)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size);
            params.setMargins(0, 0, main ? 10 : 0, main ? 0 : 10);
            imageView.setLayoutParams(params);
            final int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigImageUtil.toBigImage(context, position, urls);
                }
            });
            container.addView(imageView);
            GlideUtil.showWithUrl(urls[i], imageView);
        }
    }

    private String nonNull(String text) {
        return text == null ? "" : text;
    }
}
