/*
 * Shows a list of areas fetched from the API and returns the user's choice through RxBusUtil. With
 * an empty type, each tap fetches the tapped item's children. The first tap's code and name are
 * remembered, and when a fetch returns no children the tapped item is posted with them and the
 * screen closes. With a non-empty type, taps do nothing here, and the right action-bar text posts
 * one bean joining every checked item on the current list.
 */
package com.fenvolix.suppliercn.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.common.base.BackActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.LocationAdapter;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能模块: 选择地址
 */
public class LocationActivity extends BackActivity
        implements LocationAdapter.LocationListener {

    /**
     * Empty list handed to the adapter at creation. Later lists reach the adapter through
     * refreshData.
     */
    private List<CountryBean> data = new ArrayList<>();
    private LocationAdapter adapter;

    /**
     * Empty or null type selects the drill-down mode, and a non-empty type is posted back as the
     * request code. firstParentCode and firstParentName hold the first tapped item's code and
     * name.
     */
    private String type, firstParentCode, firstParentName;
    /**
     * Stays true until the first tap in drill-down mode.
     */
    private boolean isFirst = true;

    @BindView(R.id.rv) RecyclerView rlLocation;
    @BindView(R.id.tv_action_bar_right_text) TextView tvRight;

    /**
     * Passes "" so the screen opens in drill-down mode.
     */
    public static void startMe(Context ctx) {
        startMe(ctx, "");
    }

    public static void startMe(Context ctx, String type) {
        Intent intent = new Intent(ctx, LocationActivity.class);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void init() {
        super.init();
        // getStringExtra gives null when no extra was passed. TextUtils.isEmpty treats null and ""
        // alike, so both select drill-down mode.
        type = getIntent().getStringExtra("type");

        // Hides the confirm text in drill-down mode. INVISIBLE keeps its layout space, and an
        // invisible view receives no taps.
        if (TextUtils.isEmpty(type)) {
            tvRight.setVisibility(View.INVISIBLE);
        }

        adapter = new LocationAdapter(context, data, R.layout.itemview_location);
        adapter.setIsMul(type);
        adapter.setListener(this);
        rlLocation.setLayoutManager(new LinearLayoutManager(context));
        rlLocation.setAdapter(adapter);

        // Called after the adapter is attached, so the first result has a list to fill.
        initData();
    }

    private void initData() {
        ApiUtil.getApi().getAreaByPid()
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<CountryBean>>(context) {
                    @Override
                    public void receiveResult(List<CountryBean> s) {
                        adapter.refreshData(s);
                    }
                });
    }

    @Override
    public void itemClicked(CountryBean bean) {
        // Returns before any fetch, so isFirst and the saved parent stay untouched in this mode.
        if (!TextUtils.isEmpty(type)) { // 多选交给右上角按钮
            return;
        }

        // For example, tapping an item with code A and then one of its children that has no
        // children posts the child carrying A and A's name.
        if (isFirst) { // 保存第一次选择的查询
            firstParentCode = bean.getArea_code();
            firstParentName = bean.getArea_name();
            isFirst = false;
        }

        // Fetches the children of the tapped item's id. The bean is captured by the observer for
        // the leaf case.
        ApiUtil.getApi().getAreaByPid(bean.getId())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<CountryBean>>(context) {
                    @Override
                    public void receiveResult(List<CountryBean> s) {
                        if (s.size() == 0) { // 没有子类 直接返回
                            bean.setFirstParentCode(firstParentCode);
                            bean.setFirstParentName(firstParentName);
                            RxBusUtil.postEvent(bean);
                            finish();
                            return;
                        }
                        // Children replace the shown list, so the next tap goes one level deeper.
                        adapter.refreshData(s);
                    }
                });
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void selectArea() {
        List<CountryBean> locs = adapter.getDataList();
        StringBuilder codes = new StringBuilder();
        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        // Each checked item adds its value plus a trailing comma to all three builders.
        for (int j = 0; j < locs.size(); j++) {
            CountryBean bean = locs.get(j);
            if (bean.getCheckBox()) {
                ids.append(bean.getId()).append(",");
                codes.append(bean.getArea_code()).append(",");
                names.append(bean.getArea_name()).append(",");
            }
        }

        // A checked item always adds at least a comma, so an empty builder means nothing was
        // checked.
        if (TextUtils.isEmpty(codes.toString())) {
            ToastUtil.showShortToast("请选择至少一个选项");
            return;
        }

        // Drops the trailing comma, for example "A,B," becomes "A,B". This is safe because the
        // check above guarantees at least one comma.
        String codeList = codes.substring(0, codes.length() - 1);
        String nameList = names.substring(0, names.length() - 1);
        String idList = ids.substring(0, ids.length() - 1);
        // The posted bean reuses its fields: id holds the joined ids, firstParentCode the joined
        // codes and firstParentName the joined names.
        CountryBean bean = new CountryBean();
        bean.setRequestCode(type);
        bean.setId(idList);
        bean.setFirstParentCode(codeList);
        bean.setFirstParentName(nameList);
        RxBusUtil.postEvent(bean);
        finish();
    }
}
