/*
 * Makes page fragments by reflection. getItem picks the class for the position, from the per-page
 * list when there is one and otherwise the single class, and creates it through its no-argument
 * constructor. When titles are set, they decide the page count and tab texts, and setTitles makes
 * the pager read them again. instantiateItem then passes each fragment, new or already held by the
 * manager, to the DealFragment hook with its position.
 */
package com.fenvolix.common.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages made from fragment classes: one class for every page, or one class per page. The count
 * comes from the titles. Every page fragment goes through DealFragment before it is shown.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final Class fragment;
    private final ArrayList<Class> fragments;
    private String[] titles;
    private DealFragment dealFragment;

    public ViewPagerAdapter(FragmentManager fm, Class fragment) {
        this(fm, fragment, null);
    }

    public ViewPagerAdapter(FragmentManager fm, Class fragment, String[] titles) {
        super(fm);
        this.fragment = fragment;
        this.fragments = null;
        this.titles = titles;
    }

    public ViewPagerAdapter(FragmentManager fm, ArrayList<Class> fragments, String[] titles) {
        super(fm);
        this.fragment = null;
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setDealFragment(DealFragment dealFragment) {
        this.dealFragment = dealFragment;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Titles take precedence over the class list: with 3 titles and 5 classes the count is 3,
        // with no titles it is 5, and with neither it is 0.
        if (titles != null) {
            return titles.length;
        }
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : null;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position past the list falls back to the single class field, as with position 4 when
        // there are four titles but three classes.
        Class c = fragments != null && position < fragments.size() ? fragments.get(position) : fragment;
        try {
            // The class needs an accessible no-argument constructor; any reflective failure is
            // rethrown unchecked with the class in the message.
            return (Fragment) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make page " + c, e);
        }
    }

    /**
     * Also called for fragments the manager brought back, so they get their values again.
     */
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
