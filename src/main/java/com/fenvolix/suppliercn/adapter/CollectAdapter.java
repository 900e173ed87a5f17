/*
 * Shows collect entries whose icon and name are always bound empty, with a delete action shown
 * only while state is 0. A tap on the action reports the row position to a CollectListener.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.CollectBean;

import java.util.List;

public class CollectAdapter extends BaseRecycleViewAdapter<CollectBean> {

    private CollectListener listener;
    /**
     * Defaults to 0, so the delete action shows until setState gives another value; a change
     * appears only in rows bound afterwards.
     */
    private int state;

    public void setListener(CollectListener listener) {
        this.listener = listener;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The entries of list are added to data when the adapter is created.
     */
    public CollectAdapter(Context context, List<CollectBean> list, int layoutId) {
        super(context, layoutId);
        data.addAll(list);
    }

    @Override
    public void onBind(CollectBean data, ViewHolder holder, final int position) {
        holder.setImage(R.id.iv_icon, "");
        holder.setText(R.id.tv_name, "");

        final TextView tvAction = holder.getView(R.id.tv_action);
        if (state == 0) {
            tvAction.setVisibility(View.VISIBLE);
        } else {
            tvAction.setVisibility(View.GONE);
        }

        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one captured when the row was bound.
                    listener.del(position);
                }
            }
        });
    }


    public interface CollectListener {
        void del(int position);
    }
}
