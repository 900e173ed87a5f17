/*
 * Shows each friend as a row with a round avatar, loaded through GlideUtil, and a name. Tapping
 * the row's chat button opens a chat with that friend. setViewClickListener wires only that button
 * to this adapter, and OnChildClick turns the tapped position back into its bean.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.MyFriendBean;
import com.fenvolix.suppliercn.ui.chat.ChatActivity;

/**
 * 描述: 我的好友
 */
public class MyFriendAdapter extends BaseRecycleViewAdapter<MyFriendBean> implements ViewHolder.ViewClickListener {

    public MyFriendAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Avatar and name come from the same bean that OnChildClick reads later, so the chat screen
     * gets the id, image and name of the row the user saw.
     */
    @Override
    public void onBind(MyFriendBean itemBean, ViewHolder holder, int position) {
        ImageView iv = holder.getView(R.id.iv_header);
        GlideUtil.showCircleImg(itemBean.getImg(),iv);
        holder.setText(R.id.tv_name,itemBean.getName());
    }

    @Override
    protected void setViewClickListener(ViewHolder holder) {
        super.setViewClickListener(holder);
        // Only the chat button gets a listener here. No item listener is registered, which matches
        // the empty OnItemClick.
        holder.setChildViewClickListener(R.id.tv_chat,this);
    }

    @Override
    public void OnChildClick(View view, int position) {
        MyFriendBean itemBean = getItemBean(position);
        // Passes the user id, avatar URL and name of the tapped row to the chat screen.
        ChatActivity.startMe(context,itemBean.getUserId(),itemBean.getImg(),itemBean.getName());
    }

    @Override
    public void OnItemClick(View view, int position) {

    }

}
