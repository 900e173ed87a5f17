/*
 * Lists followed accounts with a round avatar and nickname, and passes a row's follow id to
 * CancelListener when its cancel button is tapped. When type is "1" the cancel button is made
 * invisible, which hides it but keeps its space in the layout, so the row keeps its spacing.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.FollowBean;

/**
 * 功能描述：关注 Adapter
 */
public class FollowAdapter extends BaseRecycleViewAdapter<FollowBean> implements ViewHolder.ViewClickListener {
    public interface CancelListener {
        void onCancel(String id);
    }

    private CancelListener listener;

    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public void setListener(CancelListener listener) {
        this.listener = listener;
    }

    public FollowAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void onBind(FollowBean followBean, ViewHolder holder, int position) {
        TextView textView = holder.getView(R.id.tv_cancel);
        holder.setCircleImage(R.id.iv_header, followBean.getHeadImg());
        holder.setText(R.id.tv_name, followBean.getNickname());
        if("1".equals(type)){
            textView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void setViewClickListener(ViewHolder baseViewHolder) {
        super.setViewClickListener(baseViewHolder);
        // Only the cancel button is wired; row taps are not registered, so OnItemClick stays
        // empty.
        baseViewHolder.setChildViewClickListener(R.id.tv_cancel, this);
    }

    @Override
    public void OnChildClick(View v, int position) {
        if (listener != null) {
            // The follow id is handed over and no row is removed here, so whoever owns the
            // listener must update the list.
            listener.onCancel(getItemBean(position).getFollowId());
        }
    }

    @Override
    public void OnItemClick(View v, int position) {

    }
}
