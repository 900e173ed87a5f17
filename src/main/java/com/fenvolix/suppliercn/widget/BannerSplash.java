/*
 * A full-screen pager of swipeable images. The constructor puts a ViewPager that fills the frame
 * inside it, with an inner adapter that reads the outer `data` list on every call. setData swaps
 * in a new list, tells the adapter the page count has changed and returns to the first page. Each
 * page is a new centre-cropped ImageView that shows the bean's drawable resource id.
 */
package com.fenvolix.suppliercn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvolix.suppliercn.bean.SplashBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的引导页：可左右滑动的整屏图片
 */
public class BannerSplash extends FrameLayout {
    private ViewPager viewPager;
    /**
     * Starts empty, so getCount is 0 before setData. The adapter reads this field directly, so
     * pass an empty list rather than null to clear it, or getCount would throw.
     */
    private List<SplashBean> data = new ArrayList<>();

    public BannerSplash(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new SplashAdapter());
    }

    public void setData(List<SplashBean> data) {
        this.data = data;
        // ViewPager expects to be notified whenever the adapter's count changes, so this must
        // follow the field swap.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    private class SplashAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The ImageView itself is the key that instantiateItem returns, so pages are matched
            // by identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(data.get(position).getResId());
            container.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
