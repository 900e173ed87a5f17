/*
 * Hosts the order list as tabs, one OrderFragment per title, and opens on the tab index passed in
 * the "position" extra. Each fragment the pager adapter hands to onDeal gets the type code at the
 * same index, so tab and filter stay paired by position.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.fenvolix.common.base.BaseViewPagerActivity;
import com.fenvolix.common.base.ViewPagerAdapter;
import com.fenvolix.suppliercn.R;

/**
 * 所有订单列表
 */
public class OrderListActivity extends BaseViewPagerActivity
        implements ViewPagerAdapter.DealFragment {
    private ViewPagerAdapter viewPagerAdapter;
    private String[] titles = new String[]{"全部服务", "待支付", "进行中", "已完成", "待评价"};
    /**
     * Filter codes matched to titles by index: tab 3 sends "3", tab 4 sends "2", and the first tab
     * sends an empty type.
     */
    private String[] types = new String[]{"", "0", "1", "3", "2"};
    private int position;

    public static void startMe(Context context, int position) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Read while the layout is chosen, before init moves the pager to it; -1 is the default
        // when no extra was sent.
        position = getIntent().getIntExtra("position", -1);
        return R.layout.activity_order;
    }

    @Override
    protected void init() {
        super.init();
        viewPager.setCurrentItem(position);
    }

    @Override
    public String[] getTitles() {
        return titles;
    }

    @Override
    protected ViewPagerAdapter getViewPagerAdapter() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
                OrderFragment.class, titles);
        viewPagerAdapter.setDealFragment(this);
        return viewPagerAdapter;
    }

    @Override
    public void onDeal(Fragment fragment, int position) {
        OrderFragment orderFragment = (OrderFragment) fragment;
        orderFragment.setType(types[position]);
    }

    @OnClick(R.id.iv_right)
    public void search() {
        SearchOrderActivity.startMe(context);
    }


    @Override
    public String getTitleName() {
        return "我的服务";
    }
}
