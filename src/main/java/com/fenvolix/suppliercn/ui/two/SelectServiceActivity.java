/*
 * Lets the user pick a service from tabs, one per category returned by findTypeByPId, each holding
 * a SelectServiceFragment for that category. Unlike the goods picker it takes no extras, and its
 * pages get only a category id. The tab lists start empty and are filled when the response
 * arrives, after which the base init runs again.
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
import com.fenvolix.suppliercn.ui.three.SelectServiceFragment;
import com.fenvolix.suppliercn.util.ApiUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectServiceActivity extends MyBaseViewPagerActivity implements MyViewPagerAdapter.DealFragment {

    private List<String> titles = new ArrayList<>();
    private List<String> types = new ArrayList<>();

    public static void startMe(Context context) {
        Intent intent = new Intent(context, SelectServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_list;
    }

    @Override
    protected void init() {
        super.init();
        // Both tab lists stay empty until this response arrives, and an empty response leaves them
        // empty.
        ApiUtil.getApi().findTypeByPId()
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<TypeBean>>(context) {
                    @Override
                    public void receiveResult(List<TypeBean> data) {
                        // A title and an id are appended per category in matching order, so
                        // types.get(pos) in onDeal names the category of tab pos.
                        for (int i = 0; i < data.size(); i++) {
                            TypeBean bean = data.get(i);
                            titles.add(bean.getName());
                            types.add(bean.getId());
                        }
                        // The base init runs again with the filled lists so the tabs reflect the
                        // loaded categories.
                        SelectServiceActivity.super.init();
                    }
                });

    }

    @Override
    public String getTitleName() {
        return "选择服务";
    }

    @Override
    public List<String> getTitles() {
        return titles;
    }

    @Override
    protected MyViewPagerAdapter getViewPagerAdapter() {
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), SelectServiceFragment.class, titles);
        adapter.setDealFragment(this);
        return adapter;
    }

    @Override
    public void onDeal(Fragment f, int pos) {
        SelectServiceFragment fragment = (SelectServiceFragment) f;
        // Only the category id is passed, because this picker has no country filter.
        fragment.setpId(types.get(pos));

    }
}
