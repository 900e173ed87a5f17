package com.fenvolix.common.base;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvolix.common.widget.tablayout.TabLayout;
import com.fenvolix.suppliercn.R;

import java.util.List;

/**
 * Like BaseViewPagerActivity, with the titles in a list that may arrive later: init() may be
 * called again once they are there, and then builds the pager anew.
 */
public abstract class MyBaseViewPagerActivity extends BackActivity {

    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected MyViewPagerAdapter adapter;

    public abstract List<String> getTitles();

    protected abstract MyViewPagerAdapter getViewPagerAdapter();

    public abstract String getTitleName();

    @Override
    protected void init() {
        super.init();
        TextView title = findViewById(R.id.tv_action_bar_title);
        if (title != null) {
            title.setText(getTitleName());
        }
        tabLayout = findViewById(R.id.tl);
        viewPager = findViewById(R.id.vp);
        adapter = getViewPagerAdapter();
        tabLayout.setTabMode(adapter.getCount() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
