package com.fenvolix.common.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of one fragment class, one per title of a list that may still grow. Every page fragment
 * goes through DealFragment before it is shown.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private final Class fragment;
    private final List<String> titles;
    private DealFragment dealFragment;

    public MyViewPagerAdapter(FragmentManager fm, Class fragment, List<String> titles) {
        super(fm);
        this.fragment = fragment;
        this.titles = titles;
    }

    public void setDealFragment(DealFragment dealFragment) {
        this.dealFragment = dealFragment;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        try {
            return (Fragment) fragment.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make page " + fragment, e);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment f = (Fragment) super.instantiateItem(container, position);
        if (dealFragment != null) {
            dealFragment.onDeal(f, position);
        }
        return f;
    }

    public interface DealFragment {
        void onDeal(Fragment fragment, int position);
    }
}
