/*
 * Base fragment that wires a tab strip to a pager from the layout base_view_pager. init either
 * takes the subclass's own adapter and gives it getTitles, or builds a default ViewPagerAdapter
 * from the fragment classes that getFragments adds and from those titles.
 */
package com.fenvolix.suppliercn.base;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenvolix.common.base.BaseFragment;
import com.fenvolix.common.base.ViewPagerAdapter;
import com.fenvolix.common.widget.tablayout.TabLayout;
import com.fenvolix.suppliercn.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewPagerFragment extends BaseFragment {

    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected ViewPagerAdapter adapter = null;
    private ArrayList<Class> fragments;

    @Override
    protected void init(View view) {
        tabLayout = view.findViewById(R.id.tl);
        viewPager = view.findViewById(R.id.vp);
        adapter = getViewPagerAdapter();
        // A null adapter selects the default path. The fragments list is filled only there, so
        // with the default getFragments it stays empty.
        if (adapter == null) {
            fragments = new ArrayList<>();
            getFragments(fragments);
            adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, getTitles());
        } else {
            // A custom adapter keeps its own pages; only its titles are replaced from getTitles.
            adapter.setTitles(getTitles());
        }
        // Five or more pages switch the tabs to scrollable mode, while four or fewer keep the
        // default mode.
        if (adapter.getCount() > 4) {
            //可滚动模式
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        //关闭滑动动画
        tabLayout.setNeedSwitchAnimation(false);
        //tabLayout字数加长需要的设置
        tabLayout.setIndicatorWidthWrapContent(false);
        tabLayout.setScrollableTabRadius(10);
        //横向滚动条的长度
        tabLayout.setSelectedTabIndicatorWidth(60);
    }

    @Override
    protected int getViewId() {
        return R.layout.base_view_pager;
    }

    //需要初始化的Fragments
    public void getFragments(List<Class> list) {

    }

    //需要初始化的标签
    public abstract String[] getTitles();

    //返回null时使用默认的ViewPagerAdapter
    protected abstract ViewPagerAdapter getViewPagerAdapter();
}
