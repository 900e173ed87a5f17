/*
 * Builds a tabbed screen in init: it sets the bar title when the layout has that view, gets the
 * adapter from the subclass and hands it the titles, then sets it on the pager and links the tab
 * strip to that pager. The strip and pager get no null check, so the layout must contain both.
 */
package com.fenvolix.common.base;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvolix.common.widget.tablayout.TabLayout;
import com.fenvolix.suppliercn.R;

/**
 * Title bar, tab strip tl and pager vp; the pages come from getViewPagerAdapter(), the tab texts
 * from getTitles().
 */
public abstract class BaseViewPagerActivity extends BackActivity {

    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected ViewPagerAdapter adapter;

    public abstract String[] getTitles();

    protected abstract ViewPagerAdapter getViewPagerAdapter();

    public abstract String getTitleName();

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_view_pager;
    }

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
        // Titles go in before the count is read, because the count comes from the titles; with
        // five titles the count is 5 and the strip switches to scrolling tabs.
        adapter.setTitles(getTitles());
        if (adapter.getCount() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
