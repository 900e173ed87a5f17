/*
 * Lists viewed services with an image, name and visit count, and opens ServiceDetailActivity with
 * the tapped service's id.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.InLookServiceBean;
import com.fenvolix.suppliercn.ui.three.ServiceDetailActivity;

import java.util.List;

/**
 * 功能描述：浏览的服务
 */
public class InLookAdapter extends BaseRecycleViewAdapter<InLookServiceBean> implements ViewHolder.ViewClickListener {
    public InLookAdapter(Context context, List<InLookServiceBean> list, int layout) {
        super(context, layout);
        // The items are copied into the adapter's own data list, so later adds or removes on the
        // caller's list do not reach the adapter.
        data.addAll(list);
    }

    @Override
    public void onBind(InLookServiceBean inLookServiceBean, ViewHolder holder, int position) {
        holder.setImage(R.id.iv_header, inLookServiceBean.getImg());
        holder.setText(R.id.tv_name, inLookServiceBean.getName());
        // The count is prefixed with a label, so a num of 12 shows as 访问量:12.
        holder.setText(R.id.tv_num, "访问量:" + inLookServiceBean.getNum());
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
        InLookServiceBean item = getItemBean(position);
        ServiceDetailActivity.startMe(context, item.getId());
    }
}
