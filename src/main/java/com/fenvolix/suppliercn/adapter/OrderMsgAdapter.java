/*
 * Shows order notification rows with the service name, creation time, service date, order number,
 * a status label and the first product image. Tapping a row opens the order detail. Status labels
 * come from OrderAdapter.status with the same status + 2 index, so an order reads the same in both
 * lists.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.OrderMsgBean;
import com.fenvolix.suppliercn.ui.five.OrderDetailActivity;

/**
 * 描述: 订单消息
 */

public class OrderMsgAdapter extends BaseRecycleViewAdapter<OrderMsgBean> implements ViewHolder.ViewClickListener {

    public OrderMsgAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBind(OrderMsgBean itemBean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_name, itemBean.getServiceName());
        holder.setText(R.id.tv_time, itemBean.getCreateTime());
        holder.setText(R.id.tv_order, itemBean.getServiceName());
        holder.setText(R.id.tv_service, "下单时间:" + itemBean.getCreateTime());
        holder.setText(R.id.tv_address, "服务时间:" + itemBean.getServiceDate());
        // Shares OrderAdapter's mapping, so status "0" gives index 2 and status "-2" gives index
        // 0.
        holder.setText(R.id.tv_state, OrderAdapter.status[Integer.parseInt(itemBean.getStatus()) + 2]);
        holder.setText(R.id.tv_ordernumber, "订单号:" + itemBean.getOrderNum());
        // The image may be several URLs joined by "|", and only the first is shown. An empty or
        // null image skips the call.
        if (!TextUtils.isEmpty(itemBean.getImg())) {
            holder.setImage(R.id.iv_header, itemBean.getImg().split("\\|")[0]);
        }
    }

    @Override
    protected void setViewClickListener(ViewHolder holder) {
        super.setViewClickListener(holder);
        holder.setItemClickListener(this);
    }

    @Override
    public void OnItemClick(View view, int position) {
        OrderMsgBean itemBean = getItemBean(position);
        // The message's own id is what OrderDetailActivity receives.
        OrderDetailActivity.startMe(context, itemBean.getId());
    }

    @Override
    public void OnChildClick(View view, int position) {

    }

}
