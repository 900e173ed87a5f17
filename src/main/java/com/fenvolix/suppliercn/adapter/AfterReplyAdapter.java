/*
 * Binds each after-sale request of one order to a list row and opens that request's detail when
 * the row is tapped. onBind fills the status, time, reason and refund amount. setViewClickListener
 * registers the adapter as the row's item listener, so OnItemClick gets the position and looks up
 * the bean's id.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.AfterReplyBean;
import com.fenvolix.suppliercn.ui.five.AfterDetailActivity;

/**
 * 功能描述：订单的售后申请 Adapter (AfterReplyListActivity)
 */
public class AfterReplyAdapter extends BaseRecycleViewAdapter<AfterReplyBean> implements ViewHolder.ViewClickListener {

    public AfterReplyAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void onBind(AfterReplyBean bean, ViewHolder holder, int position) {
        // The label comes from AfterServiceAdapter.getStatusText, so both after-sale lists show
        // the same words, and a missing or unknown status shows blank.
        holder.setText(R.id.tv_status, AfterServiceAdapter.getStatusText(bean.getStatus()));
        holder.setText(R.id.tv_time, bean.getCreateDate());
        // A null reason or amount becomes "", so the prefix still shows and the word "null" never
        // appears.
        holder.setText(R.id.tv_reason, "申请原因:" + (bean.getReason() == null ? "" : bean.getReason()));
        holder.setText(R.id.tv_money, "退款金额:" + (bean.getMoney() == null ? "" : bean.getMoney()) + "欧");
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
     * Opens the after-sale request, where it can be agreed to or refused.
     */
    @Override
    public void OnItemClick(View v, int position) {
        AfterDetailActivity.startMe(context, getItemBean(position).getId());
    }
}
