/*
 * Shows circle posts in three tabs titled by the titles array. Each tab is a CircleListFragment.
 * Through onDeal, every tab gets first type "0" and its tab position as the type, so the tabs get
 * "0", "1" and "2".
 */
package com.fenvolix.suppliercn.ui.two;

import androidx.fragment.app.Fragment;

import com.fenvolix.common.base.ViewPagerAdapter;
import com.fenvolix.suppliercn.base.BaseViewPagerFragment;

public class TrendsFragment extends BaseViewPagerFragment implements ViewPagerAdapter.DealFragment {

    private String[] titles = {"全部动态","关注动态","我的动态"};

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
    public void onDeal(Fragment fragment, int position) {
        ((CircleListFragment) fragment).setFirstType("0");
        ((CircleListFragment) fragment).setType(String.valueOf(position));
    }

}
