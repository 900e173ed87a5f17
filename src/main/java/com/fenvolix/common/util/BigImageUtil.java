/*
 * Builds a picture viewer in code: a full-screen dialog whose black frame holds a pager, with a
 * white position label near the bottom. The pager's adapter makes one ImageView per URL when the
 * pager asks for it and loads it through GlideUtil. It removes the view when the pager drops that
 * page. A page listener keeps the label in step, and a null or empty URL array shows nothing.
 */
package com.fenvolix.common.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Full-screen viewer: the images side by side in a pager, opened at the given one; a tap closes it.
 */
public class BigImageUtil {

    public static void toBigImage(Context context, int position, final String[] urls) {
        if (urls == null || urls.length == 0) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(context);
        root.addView(viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView tvIndex = new TextView(context);
        tvIndex.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 24 dp is turned into pixels by the screen density; at density 3 the margin is 72 px.
        indexParams.bottomMargin = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.addView(tvIndex, indexParams);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page's key, so matching is a
                // plain identity check.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The image fills the page, so a tap anywhere on the picture closes the dialog.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                GlideUtil.showWithUrl(urls[position], imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages count from 0 and the label from 1: the third of five images reads 3/5.
                tvIndex.setText((position + 1) + "/" + urls.length);
            }
        });
        // An index past either end opens the nearest image.
        int current = Math.max(0, Math.min(position, urls.length - 1));
        // For example, position 7 with three URLs opens index 2 and position -1 opens index 0. The
        // label is also set directly, because for index 0 the pager is already on that page and
        // sends no selection event.
        viewPager.setCurrentItem(current, false);
        tvIndex.setText((current + 1) + "/" + urls.length);

        dialog.setContentView(root);
        dialog.show();
    }
}
