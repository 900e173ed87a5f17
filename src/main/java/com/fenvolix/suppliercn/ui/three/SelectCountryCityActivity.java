/*
 * Lists the areas for the country ids passed in the "id" extra, loaded through BaseListActivity
 * with getAreasById, and lets the user check several. Tapping the right-hand action-bar text
 * collects the checked rows into comma-joined ids, codes and names. These are posted together in
 * one CountryBean through RxBusUtil, and the screen closes.
 */
package com.fenvolix.suppliercn.ui.three;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.OnClick;

import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.CountryCityAdapter;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import io.reactivex.Observable;

import java.util.List;

public class SelectCountryCityActivity extends BaseListActivity<CountryBean,CountryCityAdapter>{


  private String countryIds;

  public static void startMe(Context context,String countryIds) {
    Intent intent = new Intent(context, SelectCountryCityActivity.class);
    intent.putExtra("id",countryIds);
    context.startActivity(intent);
  }

  @Override protected int getItemLayout() {
    // getApi sends whatever is stored here, so it reads null until this method has run.
    countryIds = getIntent().getStringExtra("id");
    return R.layout.itemview_location;
  }

  @Override
  protected Observable<HttpResult<List<CountryBean>>> getApi(int page) {
    // page is not used; every page gets the same request.
    return ApiUtil.getApi().getAreasById(countryIds);
  }

  @OnClick(R.id.tv_action_bar_right_text)
  public void selectArea() {
    List<CountryBean> dataList = adapter.getDataList();
    StringBuilder area_ids = new StringBuilder();
    StringBuilder area_code = new StringBuilder();
    StringBuilder area_name = new StringBuilder();
    for (int i = 0; i < dataList.size(); i++) {
      CountryBean bean = dataList.get(i);
      // Each checked row adds a trailing comma to every builder, so area_code is non-empty exactly
      // when at least one row is checked.
      if (bean.getCheckBox()) {
        area_ids.append(bean.getId()+",");
        area_code.append(bean.getArea_code()+",");
        area_name.append(bean.getArea_name()+",");
      }
    }
    if (TextUtils.isEmpty(area_code.toString())) {
      ToastUtil.showShortToast("请选择至少一个选项");
      return;
    }
    String code = area_code.toString();
    String name = area_name.toString();
    String ids = area_ids.toString();
    // Drops the final comma: for checked ids 3 and 5, "3,5," becomes "3,5".
    String sub_code = code.substring(0, code.length() - 1);
    String sub_name = name.substring(0, name.length() - 1);
    String sub_ids = ids.substring(0, ids.length() - 1);
    // A fresh CountryBean carries the joined values in its id and firstParent fields, so a
    // receiver gets several areas in one event.
    CountryBean countryBean = new CountryBean();
    countryBean.setId(sub_ids);
    countryBean.setFirstParentCode(sub_code);
    countryBean.setFirstParentName(sub_name);
    RxBusUtil.postEvent(countryBean);
    finish();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_location;
  }
}
