/*
 * Mirrors a ViewPager's page titles as TextViews inside a TabStrip and keeps text colour, the line
 * and the scroll position in step with the pager. setupWithViewPager hooks page-change and
 * adapter-change listeners, and setPagerAdapter hooks a data observer on the adapter. Each of
 * these leads to populate, which rebuilds every tab, applies the mode and selects the pager's
 * current item. Swipes move the line through strip.setPosition with a fractional offset, and
 * onPageSelected recolours the text and centres the chosen tab. The indicator settings live on the
 * strip and are read at each draw.
 */
package com.fenvolix.common.widget.tablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvolix.suppliercn.R;

/**
 * A row of tabs for a ViewPager: one tab per page title, a line under the selected one that
 * follows the swipe. Fixed mode shares the width out; scrollable mode lets the row scroll.
 */
public class TabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    /**
     * The scroll view's only child; all its children are TextViews, a cast that select and
     * TabStrip rely on.
     */
    private final TabStrip strip;
    private final int selectedColor;
    private final int normalColor;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    /**
     * Any value other than MODE_FIXED is laid out as scrollable, because applyMode tests only for
     * MODE_FIXED.
     */
    private int mode = MODE_FIXED;
    private boolean needSwitchAnimation = true;

    /**
     * Offset runs from 0 to 1 toward page position + 1. For example, halfway between pages 1 and 2
     * gives position 1 and offset 0.5, so the line sits midway.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            strip.setPosition(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Any change to the adapter's data rebuilds every tab from scratch.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    /**
     * Follows an adapter swapped on the pager, moving the data observer to the new one.
     */
    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            setPagerAdapter(newAdapter);
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the scroll view's width, which fixed-mode weights
        // need to share the full row.
        setFillViewport(true);
        selectedColor = ContextCompat.getColor(context, R.color.common_tab_selected);
        normalColor = ContextCompat.getColor(context, R.color.common_tab_normal);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * MODE_SCROLLABLE (0) or MODE_FIXED (1, the default).
     */
    public void setTabMode(int mode) {
        this.mode = mode;
        // Re-lays out the tabs that exist now; populate applies the mode again to tabs it creates.
        applyMode();
    }

    /**
     * Whether a tap on a tab scrolls the pager smoothly to its page.
     */
    public void setNeedSwitchAnimation(boolean needSwitchAnimation) {
        this.needSwitchAnimation = needSwitchAnimation;
    }

    /**
     * True (the default): the line is as wide as the tab's text; false: as wide as the tab, or as
     * setSelectedTabIndicatorWidth says.
     */
    public void setIndicatorWidthWrapContent(boolean wrapContent) {
        strip.wrapContent = wrapContent;
        strip.invalidate();
    }

    /**
     * Corner radius of the line, in dp.
     */
    public void setScrollableTabRadius(int radius) {
        strip.radius = dp(radius);
        strip.invalidate();
    }

    /**
     * Width of the line in dp, when it does not follow the text.
     */
    public void setSelectedTabIndicatorWidth(int width) {
        // Zero or less (the default is 0) means the line takes the full tab width.
        strip.indicatorWidth = dp(width);
        strip.invalidate();
    }

    public void setupWithViewPager(ViewPager pager) {
        // The old pager is unhooked first, so it no longer drives this layout.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            pager.addOnAdapterChangeListener(adapterListener);
            // Picks up the pager's current adapter; a null pager falls to a null adapter and
            // clears the tabs.
            setPagerAdapter(pager.getAdapter());
        } else {
            setPagerAdapter(null);
        }
    }

    private void setPagerAdapter(PagerAdapter adapter) {
        // The same adapter only repopulates, which avoids registering the observer twice
        // (Android's Observable throws on a duplicate).
        if (pagerAdapter == adapter) {
            populate();
            return;
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(dataObserver);
        }
        pagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        populate();
    }

    private void populate() {
        strip.removeAllViews();
        // A null adapter gives zero tabs, and select then draws no line.
        int count = pagerAdapter == null ? 0 : pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pagerAdapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = (int) dp(12);
            tab.setPadding(padding, 0, padding, 0);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        // The click goes through the pager, so the tab is recoloured later by
                        // onPageSelected rather than here.
                        viewPager.setCurrentItem(index, needSwitchAnimation);
                    }
                }
            });
            strip.addView(tab);
        }
        // Tabs created just above still have default params until the mode is applied.
        applyMode();
        // Without a pager, the first tab is selected.
        select(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    private void applyMode() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            // In fixed mode each tab gets width 0 and weight 1, so 3 tabs in 360 px get 120 px
            // each. In scrollable mode tabs wrap their text and the row may overflow and scroll.
            LinearLayout.LayoutParams params = mode == MODE_FIXED
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            strip.getChildAt(i).setLayoutParams(params);
        }
    }

    private void select(int position) {
        // Exactly one tab gets the selected colour; if position is out of range, none does.
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setTextColor(i == position ? selectedColor : normalColor);
        }
        // Offset 0 snaps the line fully onto the selected tab.
        strip.setPosition(position, 0f);
        // Position can exceed the tab count, for example pager item 0 with no tabs.
        if (position >= 0 && position < strip.getChildCount()) {
            final View tab = strip.getChildAt(position);
            // Posted so it runs after layout, since tabs just created have no position or width
            // yet.
            post(new Runnable() {
                @Override
                public void run() {
                    // Centres the tab. With the tab at left 400, width 100 and view width 300, it
                    // scrolls to 300, leaving the tab at 100 to 200 on screen. A negative target
                    // ends at the left edge.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    private float dp(int value) {
        // For example, 12 dp at density 3 gives 36 px.
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * The tabs in a row, drawing the line under the current one.
     */
    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        /**
         * The line is 2 dp tall along the strip's bottom edge.
         */
        private final float indicatorHeight = dp(2);
        private int position;
        /**
         * The fraction of the way from position toward the next tab.
         */
        private float offset;
        private boolean wrapContent = true;
        private float radius;
        private float indicatorWidth;

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            paint.setColor(selectedColor);
        }

        void setPosition(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // Drawn after the children so the line lies on top of the tabs.
            super.dispatchDraw(canvas);
            if (position < 0 || position >= getChildCount()) {
                return;
            }
            float left = lineLeft(position);
            float right = lineRight(position);
            // Interpolates toward the next tab: left 100, next left 220 and offset 0.25 give 130.
            // The last tab has no next one, so there is no interpolation.
            if (offset > 0 && position + 1 < getChildCount()) {
                left += (lineLeft(position + 1) - left) * offset;
                right += (lineRight(position + 1) - right) * offset;
            }
            rect.set(left, getHeight() - indicatorHeight, right, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }

        private float lineWidth(TextView tab) {
            // Measured text width, capped at the tab's width so long titles don't overrun it.
            if (wrapContent) {
                return Math.min(tab.getPaint().measureText(tab.getText().toString()), tab.getWidth());
            }
            return indicatorWidth > 0 ? Math.min(indicatorWidth, tab.getWidth()) : tab.getWidth();
        }

        private float lineLeft(int index) {
            TextView tab = (TextView) getChildAt(index);
            // Centred on the tab's midpoint: a tab spanning 100 to 220 with a 60 px line gives 130
            // to 190.
            return (tab.getLeft() + tab.getRight()) / 2f - lineWidth(tab) / 2f;
        }

        private float lineRight(int index) {
            TextView tab = (TextView) getChildAt(index);
            return (tab.getLeft() + tab.getRight()) / 2f + lineWidth(tab) / 2f;
        }
    }
}
