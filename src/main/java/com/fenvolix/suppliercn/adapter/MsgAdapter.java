/*
 * Lists messages with time, title, image and subtitle, and opens MarketDetailActivity with the
 * message's toString when a row is tapped, the same way FirstAdapter opens news items.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.MsgBean;
import com.fenvolix.suppliercn.ui.one.MarketDetailActivity;

/**
 * 功能描述：消息 Adapter
 */
public class MsgAdapter extends BaseRecycleViewAdapter<MsgBean> implements ViewHolder.ViewClickListener {
    public MsgAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void onBind(MsgBean msgBean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_time, msgBean.getCreateDate());
        holder.setText(R.id.tv_name, msgBean.getTitle());
        holder.setImage(R.id.iv_header, msgBean.getImg());
        TextView textView = holder.getView(R.id.tv_push);
        textView.setText(msgBean.getSubtitle());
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
        MsgBean item = getItemBean(position);
        // The detail screen receives the bean's text form, not the object or an id.
        MarketDetailActivity.startMe(context, item.toString());
    }
}
