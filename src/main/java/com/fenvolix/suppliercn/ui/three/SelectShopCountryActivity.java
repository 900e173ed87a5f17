package com.fenvolix.suppliercn.ui.three;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.SelectCountryAdapter;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述: 选择展示国家（多选，店铺的服务国家）
 * The ticked countries go back as one CountryBean: ids in id, names in firstParentName, the way
 * UpGoodActivity / GroupBuyActivity setCountryName read them.
 */
public class SelectShopCountryActivity extends BaseListActivity<CountryBean, SelectCountryAdapter> {

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, SelectShopCountryActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_shop_country;
    }

    @Override
    protected void init() {
        super.init();
        TextView right = findViewById(R.id.tv_action_bar_right_text);
        right.setText("确定");
        right.setVisibility(View.VISIBLE);
        // The whole list comes in one call.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected Observable<HttpResult<List<CountryBean>>> getApi(int page) {
        return ApiUtil.getApi().getShopServiceCountry(SpUtil.getUserId());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_select_country;
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void selectCountry() {
        List<CountryBean> dataList = adapter.getDataList();
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            CountryBean bean = dataList.get(i);
            if (bean.getCheckBox()) {
                ids.append(bean.getId()).append(",");
                names.append(bean.getAreaName()).append(",");
            }
        }
        if (TextUtils.isEmpty(ids.toString())) {
            ToastUtil.showShortToast("请选择至少一个选项");
            return;
        }
        // Drops the trailing comma: ids 3 and 7 give "3,7".
        CountryBean countryBean = new CountryBean();
        countryBean.setId(ids.substring(0, ids.length() - 1));
        countryBean.setFirstParentName(names.substring(0, names.length() - 1));
        RxBusUtil.postEvent(countryBean);
        finish();
    }
}
