// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout.RefreshListenerAdapter),
// written from the callers only.
package com.lcodecore.tkrefreshlayout;

/**
 * Hears the refresh layout: onRefresh when page one should load again, onLoadMore when the list
 * reached its end. Override the ones needed.
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
