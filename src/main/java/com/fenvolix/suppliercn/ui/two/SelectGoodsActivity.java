/*
 * Lets the user pick goods from tabs built from the category list the server returns, each tab
 * being a SelectTgServiceFragment filtered by its category id and the country given at start.
 * startMe passes the country under the "type" extra, and getLayoutId reads it back. init sets up
 * the base screen, requests the categories, and runs the base init again once titles and ids are
 * filled.
 */
package com.fenvolix.suppliercn.ui.two;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.MyBaseViewPagerActivity;
import com.fenvolix.common.base.MyViewPagerAdapter;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.TypeBean;
import com.fenvolix.suppliercn.util.ApiUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodsActivity extends MyBaseViewPagerActivity implements MyViewPagerAdapter.DealFragment {

    private List<String> titles = new ArrayList<>();
    private List<String> types = new ArrayList<>();
    private String country;

    public static void startMe(Context context, String country) {
        Intent intent = new Intent(context, SelectGoodsActivity.class);
        intent.putExtra("type", country);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The country travels under the key "type", so startMe and this read must use the same
        // key.
        country = getIntent().getStringExtra("type");
        return R.layout.activity_service_list;
    }

    @Override
    protected void init() {
        super.init();
        ApiUtil.getApi().findTypeByPId()
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<TypeBean>>(context) {
                    @Override
                    public void receiveResult(List<TypeBean> data) {
                        // titles and types are filled in the same order, so index pos in both
                        // lists names the same category, and onDeal relies on that pairing.
                        for (int i = 0; i < data.size(); i++) {
                            TypeBean bean = data.get(i);
                            titles.add(bean.getName());
                            types.add(bean.getId());
                        }
                        // Runs the base init a second time now that the tab lists are filled, so
                        // the pager picks up the loaded tabs.
                        SelectGoodsActivity.super.init();
                    }
                });

    }

    @Override
    public List<String> getTitles() {
        return titles;
    }

    @Override
    protected MyViewPagerAdapter getViewPagerAdapter() {
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), SelectTgServiceFragment.class, titles);
        adapter.setDealFragment(this);
        return adapter;
    }

    @Override
    public void onDeal(Fragment f, int pos) {
        SelectTgServiceFragment fragment = (SelectTgServiceFragment) f;
        // Each page gets the category id for its position plus the shared country before it loads
        // its list.
        fragment.setpId(types.get(pos));
        fragment.setCountry(country);
    }

    @Override
    public String getTitleName() {
        return "选择商品";
    }
}
