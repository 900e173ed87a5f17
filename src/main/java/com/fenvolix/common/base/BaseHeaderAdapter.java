/*
 * Puts an optional header row ahead of the data by returning 1 from getHeaderCount, which the base
 * adapter uses to shift data positions. Position 0 then gets TYPE_HEADER and a holder that wraps
 * the header view itself.
 */
package com.fenvolix.common.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A list adapter whose row 0 is a header view; data row i sits at position i + 1.
 */
public abstract class BaseHeaderAdapter<T> extends BaseRecycleViewAdapter<T> {

    private static final int TYPE_HEADER = -100;
    private View headerView;

    public BaseHeaderAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    @Override
    int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? TYPE_HEADER : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A view can have only one parent, so it is detached before a new holder takes it.
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            return new ViewHolder(headerView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
