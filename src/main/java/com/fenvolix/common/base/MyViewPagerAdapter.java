package com.fenvolix.common.base;

import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of one fragment class, one per title of a list that may still grow. Every page fragment
 * goes through DealFragment before it is shown.
 */
public class MyViewPagerAdapter extends ViewPagerAdapter {

    private final List<String> titles;

    public MyViewPagerAdapter(FragmentManager fm, Class fragment, List<String> titles) {
        super(fm, fragment);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public interface DealFragment extends ViewPagerAdapter.DealFragment {
    }
}
