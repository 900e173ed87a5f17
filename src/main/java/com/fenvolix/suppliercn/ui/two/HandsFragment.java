/*
 * Hosts two CircleListFragment pages, titled all information and my information, and configures
 * each page through onDeal as the pager adapter creates it.
 */
package com.fenvolix.suppliercn.ui.two;

import androidx.fragment.app.Fragment;

import com.fenvolix.common.base.ViewPagerAdapter;
import com.fenvolix.suppliercn.base.BaseViewPagerFragment;

public class HandsFragment extends BaseViewPagerFragment implements ViewPagerAdapter.DealFragment {

    private String[] titles = {"全部信息", "我的信息"};

    @Override
    public String[] getTitles() {
        return titles;
    }

    @Override
    protected ViewPagerAdapter getViewPagerAdapter() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), CircleListFragment.class);
        adapter.setDealFragment(this);
        return adapter;
    }

    @Override
    public void onDeal(Fragment f, int pos) {
        // Page 0 gets type "0" (all posts) and page 1 gets type "1"; because firstType is "1",
        // getApi sends page 1 to myDynamic.
        CircleListFragment fragment = (CircleListFragment) f;
        fragment.setFirstType("1");
        fragment.setType(String.valueOf(pos));
    }
}
