// Stand-in for the NineGridView library (com.lzy.ninegrid.NineGridView), written from the app's calls only:
// a grid of up to nine pictures set through setAdapter, loaded with Glide.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the thumbnails of its adapter's pictures (nine at most): one picture as a larger square,
 * four in two columns, otherwise three columns. Tapping a picture calls the adapter's
 * onImageItemClick. Pictures load with Glide (thumbnail url, else the big one).
 */
public class NineGridView extends ViewGroup {

    /**
     * Pictures past this count are dropped with no "+n" mark on the last cell, unlike the library,
     * which shows how many more there are; the limit, the spacing and the single-picture size are
     * fixed here rather than read from layout attributes.
     */
    private static final int MAX_SIZE = 9;

    private final int spacing;
    private final List<ImageView> cells = new ArrayList<>();
    private NineGridViewAdapter adapter;
    private int columns;
    private int cellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = Math.round(3 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        List<ImageInfo> infos = adapter == null ? new ArrayList<ImageInfo>() : adapter.getImageInfo();
        int count = Math.min(MAX_SIZE, infos.size());
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView cell = cell(i);
            addView(cell);
            ImageInfo info = infos.get(i);
            String url = info.getThumbnailUrl() != null ? info.getThumbnailUrl() : info.getBigImageUrl();
            // Pictures go straight to Glide, while the library draws them through the image loader
            // the app registers with NineGridView.setImageLoader.
            Glide.with(this).load(url).into(cell);
        }
        columns = count == 1 ? 1 : (count == 4 ? 2 : 3);
        requestLayout();
    }

    public NineGridViewAdapter getAdapter() {
        return adapter;
    }

    private ImageView cell(final int index) {
        while (cells.size() <= index) {
            final int position = cells.size();
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.rgb(238, 238, 238));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null) {
                        adapter.onImageItemClick(getContext(), NineGridView.this, position, adapter.getImageInfo());
                    }
                }
            });
            cells.add(imageView);
        }
        return cells.get(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = Math.round(270 * getResources().getDisplayMetrics().density);
        }
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        if (count == 0) {
            setMeasuredDimension(width, getPaddingTop() + getPaddingBottom());
            return;
        }
        cellSize = count == 1 ? inner * 2 / 3 : (inner - spacing * 2) / 3;
        int rows = (count + columns - 1) / columns;
        int height = rows * cellSize + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cellSize + spacing);
            int top = getPaddingTop() + row * (cellSize + spacing);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
