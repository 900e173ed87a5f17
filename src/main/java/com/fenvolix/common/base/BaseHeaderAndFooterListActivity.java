package com.fenvolix.common.base;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A list screen whose first row is a header (getHeaderLayoutId), filled by setHeaderData before
 * the list is shown.
 */
public abstract class BaseHeaderAndFooterListActivity<T, A extends BaseHeaderAdapter<T>> extends BaseListActivity<T, A> {

    public abstract int getHeaderLayoutId();

    public abstract void setHeaderData(View headerView);

    @Override
    public void setAdapterWrapper() {
        super.setAdapterWrapper();
        View header = LayoutInflater.from(context).inflate(getHeaderLayoutId(), recyclerView, false);
        setHeaderData(header);
        adapter.setHeaderView(header);
    }
}
