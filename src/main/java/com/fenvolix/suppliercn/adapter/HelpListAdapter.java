/*
 * Lists help categories by name and opens HelpActivity with the tapped category's id and name.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.HelpListBean;
import com.fenvolix.suppliercn.ui.five.HelpActivity;

/**
 * 功能描述：帮助中心
 */
public class HelpListAdapter extends BaseRecycleViewAdapter<HelpListBean> implements ViewHolder.ViewClickListener {
    public HelpListAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void onBind(HelpListBean helpListBean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_title, helpListBean.getName());
    }

    @Override
    protected void setViewClickListener(ViewHolder baseViewHolder) {
        super.setViewClickListener(baseViewHolder);
        // Only row taps are registered, so OnChildClick stays empty.
        baseViewHolder.setItemClickListener(this);
    }

    @Override
    public void OnChildClick(View v, int position) {

    }

    @Override
    public void OnItemClick(View v, int position) {
        HelpListBean item = getItemBean(position);
        HelpActivity.startMe(context, item.getId(), item.getName());
    }
}
