/*
 * A two-tab pager of follow lists built from a single fragment class. ViewPagerAdapter creates a
 * CollectListFragment for the pages and passes each one to onDeal. onDeal turns the tab index into
 * the fragment's type string, "0" for the first tab and "1" for the second, and
 * CollectListFragment uses that string to pick its endpoint.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fenvolix.common.base.BaseViewPagerActivity;
import com.fenvolix.common.base.ViewPagerAdapter;

public class CollectActivity extends BaseViewPagerActivity implements ViewPagerAdapter.DealFragment {
    /**
     * The number of titles sets the number of tabs, and each title's index becomes that tab's
     * type.
     */
    private String[] titles = {"我的关注", "关注我的"};

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, CollectActivity.class));
    }

    @Override
    public String[] getTitles() {
        return titles;
    }

    @Override
    protected ViewPagerAdapter getViewPagerAdapter() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), CollectListFragment.class);
        viewPagerAdapter.setDealFragment(this);
        return viewPagerAdapter;
    }

    @Override
    public void onDeal(Fragment f, int position) {
        CollectListFragment fragment = (CollectListFragment) f;
        // Index 1 becomes "1", which CollectListFragment sends down its non-"0" branch to
        // followMy.
        fragment.setType(position + "");
    }

    @Override
    public String getTitleName() {
        return "我的关注";
    }


}
