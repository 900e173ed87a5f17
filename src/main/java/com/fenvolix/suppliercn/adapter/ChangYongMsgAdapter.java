package com.fenvolix.suppliercn.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tubb.smrv.SwipeMenuLayout;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.ChangYongMsgBean;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

/**
 * 功能描述：常用语 Adapter
 * A tap hands the phrase to the chat (MyChatFragment.sendChangyongyu) and closes
 * ChangYongMsgActivity; the swipe menu's delete removes the phrase on the server and in the list.
 */
public class ChangYongMsgAdapter extends BaseRecycleViewAdapter<ChangYongMsgBean> implements ViewHolder.ViewClickListener {

    public ChangYongMsgAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void onBind(ChangYongMsgBean bean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_content, bean.getContent());
        // 绑定时关闭侧滑菜单
        SwipeMenuLayout sm = holder.getView(R.id.sml);
        sm.smoothCloseMenu();
    }

    @Override
    protected void setViewClickListener(ViewHolder baseViewHolder) {
        super.setViewClickListener(baseViewHolder);
        baseViewHolder.setItemClickListener(this);
        baseViewHolder.setChildViewClickListener(R.id.tv_delete, this);
    }

    /**
     * The swipe menu's delete: the row leaves the list once the server has deleted the phrase.
     */
    @Override
    public void OnChildClick(View v, int position) {
        final ChangYongMsgBean item = getItemBean(position);
        switch (v.getId()) {
            case R.id.tv_delete:
                ApiUtil.getApi().deleteCommonWords(item.getId())
                        .compose(RxUtil.io_mainWithoutLife())
                        .subscribe(new BaseObserver(context) {
                            @Override
                            public void receiveResult(Object o) {
                                // Looked up again, since the list may have changed meanwhile.
                                int index = data.indexOf(item);
                                if (index >= 0) {
                                    data.remove(index);
                                    notifyItemRemoved(index);
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void OnItemClick(View v, int position) {
        // 发送事件，关闭窗口
        RxBusUtil.postEvent(getItemBean(position));
        ((Activity) context).finish();
    }
}
