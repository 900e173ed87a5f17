/*
 * Lists help topics by title and opens each one in CommonWebActivity, titled with the topic and
 * loading WebUrl.HELPDETAIL filled with the topic id.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.bean.HelpBean;
import com.fenvolix.suppliercn.ui.main.CommonWebActivity;

/**
 * 功能描述：帮助中心Adapter
 */
public class HelpAdapter extends BaseRecycleViewAdapter<HelpBean> implements ViewHolder.ViewClickListener {
    public HelpAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void onBind(HelpBean helpBean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_title,helpBean.getTitle());
    }

    @Override
    protected void setViewClickListener(ViewHolder baseViewHolder) {
        super.setViewClickListener(baseViewHolder);
        baseViewHolder.setItemClickListener(this);
    }

    @Override
    public void OnChildClick(View v, int position) {

    }

    @Override
    public void OnItemClick(View v, int position) {
        HelpBean item = getItemBean(position);
        // Each tap builds the URL afresh from the tapped bean, so the list needs no stored URLs.
        CommonWebActivity.startMe(context, item.getTitle(), String.format(WebUrl.HELPDETAIL, item.getId()));
    }
}
