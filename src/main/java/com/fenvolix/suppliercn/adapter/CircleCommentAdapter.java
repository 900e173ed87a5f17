/*
 * Binds comments of a circle post, each with its replies inflated into a nested container. Only
 * the current user's comments and replies show a delete icon. Deleting a top-level comment calls
 * the API and then removes that row locally. Deleting a reply calls the same API and then reloads
 * the whole list through the hosting CircleDetailActivity. A row tap is forwarded to the
 * ReplyListener with the comment and its position.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolix.common.base.BaseHeaderAdapter;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.LogUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.CircleCommentBean;
import com.fenvolix.suppliercn.ui.two.CircleDetailActivity;
import com.fenvolix.suppliercn.util.ApiUtil;

import java.util.List;

public class CircleCommentAdapter extends BaseHeaderAdapter<CircleCommentBean> implements ViewHolder.ViewClickListener {

    /**
     * One listener serves every reply's delete icon and reads the reply to delete from the icon's
     * tag.
     */
    private final DeleteSubCommentListener deleteSubCommentListener = new DeleteSubCommentListener();
    /**
     * May stay null; row taps then do nothing.
     */
    private ReplyListener listener;

    public void setListener(ReplyListener listener) {
        this.listener = listener;
    }

    public CircleCommentAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBind(CircleCommentBean data, ViewHolder holder, int position) {
        holder.setCircleImage(R.id.iv_header, data.getHeadImg());
        holder.setText(R.id.tv_name, data.getNickname());
        holder.setText(R.id.tv_date, data.getCreateDate());
        holder.setText(R.id.tv_content, data.getContent());

        View ivDeleteAll = holder.getView(R.id.iv_delete_all);
        // getUserId() must not be null for this check or for the one on each reply.
        if (data.getUserId().equals(SpUtil.getUserId())) {
            ivDeleteAll.setVisibility(View.VISIBLE);
        } else {
            ivDeleteAll.setVisibility(View.GONE);
        }

        LinearLayout llContainer = holder.getView(R.id.ll_container);
        List<CircleCommentBean> secondList = data.getSecondList();
        // Removes the replies inflated for whichever comment this row showed before;
        // getSecondList() must not be null.
        llContainer.removeAllViews();
        for (int i = 0; i < secondList.size(); i++) {
            CircleCommentBean sub = secondList.get(i);

            View view = inflater.inflate(R.layout.item_comment_sub, llContainer, false);

            final TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvDate = view.findViewById(R.id.tv_date);
            TextView tvContent = view.findViewById(R.id.tv_content);
            ImageView ivHeader = view.findViewById(R.id.iv_header);
            ImageView ivDelete = view.findViewById(R.id.iv_delete_sub);
            if (sub.getUserId().equals(SpUtil.getUserId())) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }

            // The tag carries the reply itself, so the shared listener needs no position.
            ivDelete.setTag(sub);
            ivDelete.setOnClickListener(deleteSubCommentListener);

            GlideUtil.showCircleImg(sub.getHeadImg(), ivHeader);
            tvName.setText(sub.getNickname());
            tvDate.setText(sub.getCreateDate());
            tvContent.setText(sub.getContent());
            llContainer.addView(view);
        }
    }

    @Override
    protected void setViewClickListener(ViewHolder holder) {
        super.setViewClickListener(holder);
        holder.setItemClickListener(this);
        // The only child click registered is the top-level delete icon, so OnChildClick treats
        // every child click as a delete.
        holder.setChildViewClickListener(R.id.iv_delete_all, this);
    }

    @Override
    public void OnChildClick(View view, final int position) {
        CircleCommentBean itemBean = getItemBean(position);
        // The local list changes only after the API call succeeds; if it fails, the row stays.
        ApiUtil.getApi().delCommentDynamic(itemBean.getId()).compose(RxUtil.io_mainWithoutLife())
                .subscribe(new BaseObserver(context, false) {
                    @Override
                    public void receiveResult(Object object) {
                        LogUtil.d("OnChildClick:" + position);
                        // The data list is indexed at position - 1 while the notification uses
                        // position itself; the offset must match what BaseHeaderAdapter places
                        // before the items.
                        CircleCommentAdapter.this.data.remove(position - 1);
                        notifyItemRemoved(position);
                    }
                });
    }

    @Override
    public void OnItemClick(View view, int position) {
        if (listener != null) {
            listener.onReply(getItemBean(position), position);
        }
    }

    private class DeleteSubCommentListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            CircleCommentBean circleCommentBean = (CircleCommentBean) view.getTag();
            // Requires the adapter's context to be a CircleDetailActivity; any other context
            // throws ClassCastException when the delete succeeds.
            ApiUtil.getApi().delCommentDynamic(circleCommentBean.getId()).compose(RxUtil.io_mainWithoutLife())
                    .subscribe(new BaseObserver(CircleCommentAdapter.this.context, false) {
                        @Override
                        public void receiveResult(Object object) {
                            ((CircleDetailActivity) CircleCommentAdapter.this.context).refreshList();
                        }
                    });
        }
    }

    /**
     * Receives the comment and its adapter position when a comment row is tapped.
     */
    public interface ReplyListener {
        void onReply(CircleCommentBean commentBean, int position);
    }
}
