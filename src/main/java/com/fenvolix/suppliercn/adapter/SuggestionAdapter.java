/*
 * Shows each feedback entry with its date, and shows the reply block only when a reply exists.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.SuggestionBean;

/**
 * 功能描述：意见反馈 Adapter: the feedback, its date and the platform's reply when there is one.
 */
public class SuggestionAdapter extends BaseRecycleViewAdapter<SuggestionBean> {

    public SuggestionAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void onBind(SuggestionBean bean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_content, bean.getContent());
        holder.setText(R.id.tv_date, bean.getCreateDate());
        View llReply = holder.getView(R.id.ll_reply);
        // Both branches set the visibility because rows are recycled. Without that, a row reused
        // after one with a reply would keep the old block visible. TextUtils.isEmpty treats null
        // and "" alike.
        if (TextUtils.isEmpty(bean.getReply())) {
            llReply.setVisibility(View.GONE);
        } else {
            llReply.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_reply, bean.getReply());
        }
    }
}
