package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.HelpBean;

/**
 * 功能描述：帮助中心Adapter
 */
public class HelpAdapter extends BaseRecycleViewAdapter<HelpBean> implements ViewHolder.ViewClickListener {
    public HelpAdapter(Context context, int layout) {
        super(context, layout);
    }

    /**
     * The title is always set to empty text; nothing from the bean is shown.
     */
    @Override
    public void onBind(HelpBean helpBean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_title,"");
    }

    @Override
    protected void setViewClickListener(ViewHolder baseViewHolder) {
        super.setViewClickListener(baseViewHolder);
        baseViewHolder.setItemClickListener(this);
    }

    @Override
    public void OnChildClick(View v, int position) {

    }

    /**
     * Row clicks are registered in setViewClickListener, but this handler does nothing.
     */
    @Override
    public void OnItemClick(View v, int position) {

    }
}
