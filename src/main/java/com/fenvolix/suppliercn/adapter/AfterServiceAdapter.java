/*
 * Binds each after-sale request to a list row and opens its detail when the row is tapped.
 * getStatusText turns the numeric status into a label and is shared with AfterReplyAdapter. The
 * item listener is set in setViewClickListener, after the base class's own setup.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.AfterServiceBean;
import com.fenvolix.suppliercn.ui.five.AfterServiceDetailActivity;

/**
 * 功能描述：售后服务列表 Adapter (AfterServiceActivity)
 */
public class AfterServiceAdapter extends BaseRecycleViewAdapter<AfterServiceBean> implements ViewHolder.ViewClickListener {

    public AfterServiceAdapter(Context context, int layout) {
        super(context, layout);
    }

    /**
     * Status label from AfterServiceDetailActivity.status (indexed by status + 1, -1..6); empty
     * for a missing or unknown status.
     */
    static String getStatusText(String status) {
        try {
            // Status runs from -1 to 6, so adding 1 maps it to 0..7; for example "2" gives index
            // 3. A null or non-numeric status throws NumberFormatException and ends as "". An
            // index outside the array also returns "" instead of throwing.
            int index = Integer.parseInt(status) + 1;
            if (index >= 0 && index < AfterServiceDetailActivity.status.length) {
                return AfterServiceDetailActivity.status[index];
            }
        } catch (NumberFormatException e) {
            // falls through to ""
        }
        return "";
    }

    @Override
    public void onBind(AfterServiceBean bean, ViewHolder holder, int position) {
        String img = bean.getImg();
        // img may hold several images joined by '|'. split takes a regex, so the pipe is escaped,
        // and only the first image is shown. A null or empty img gives "".
        holder.setImage(R.id.iv_header, TextUtils.isEmpty(img) ? "" : img.split("\\|")[0]);
        holder.setText(R.id.tv_name, bean.getServiceName());
        holder.setText(R.id.tv_ordernumber, "订单号:" + (bean.getOrderNum() == null ? "" : bean.getOrderNum()));
        holder.setText(R.id.tv_status, getStatusText(bean.getStatus()));
        holder.setText(R.id.tv_money, "退款金额:" + (bean.getMoney() == null ? "" : bean.getMoney()) + "欧");
        holder.setText(R.id.tv_time, bean.getCreateDate());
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
     * Opens the after-sale detail, where a pending request can be agreed to or refused.
     */
    @Override
    public void OnItemClick(View v, int position) {
        AfterServiceDetailActivity.startMe(context, getItemBean(position).getId());
    }
}
