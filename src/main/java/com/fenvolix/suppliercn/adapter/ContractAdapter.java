/*
 * Binds contract rows that show a name and a swipe menu, and routes taps three ways. The edit and
 * delete buttons in the swipe menu go to a ContractListener with the contract id and row position.
 * A tap on the row itself either opens the contract detail page or, when a type is set, hands the
 * chosen contract back through RxBusUtil and closes the screen. Both fields are read at tap time,
 * so they only need to be set before the user taps.
 */
package com.fenvolix.suppliercn.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tubb.smrv.SwipeMenuLayout;
import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.bean.ContractBean;
import com.fenvolix.suppliercn.ui.five.ContractSettingActivity;
import com.fenvolix.suppliercn.util.RxBusUtil;

/**
 * 功能描述：合同adapter
 */
public class ContractAdapter extends BaseRecycleViewAdapter<ContractBean> implements ViewHolder.ViewClickListener {
    private ContractListener listener;
    /**
     * Null or empty means browse mode; any other value makes a row tap act as a pick.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public void setListener(ContractListener listener) {
        this.listener = listener;
    }

    public interface ContractListener {
        void onDelete(String id, int position);

        void onEdit(String id, int position);
    }

    public ContractAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void onBind(ContractBean contractBean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_name, contractBean.getName());
        // 绑定时关闭侧滑菜单
        SwipeMenuLayout sm = holder.getView(R.id.sml);
        // Rows are recycled, so without this a menu left open on an earlier item would still show
        // on the item now bound.
        sm.smoothCloseMenu();
    }

    @Override
    protected void setViewClickListener(ViewHolder baseViewHolder) {
        super.setViewClickListener(baseViewHolder);
        // The row and both swipe buttons report to this adapter, and OnChildClick tells the
        // buttons apart by view id.
        baseViewHolder.setItemClickListener(this);
        baseViewHolder.setChildViewClickListener(R.id.tv_edit, this);
        baseViewHolder.setChildViewClickListener(R.id.tv_delete, this);
    }

    @Override
    public void OnChildClick(View v, int position) {
        ContractBean item = getItemBean(position);
        switch (v.getId()) {
            case R.id.tv_delete:
                // With no listener set, edit and delete taps do nothing.
                if (listener != null) {
                    listener.onDelete(item.getId(), position);
                }
                break;
            case R.id.tv_edit:
                if (listener != null) {
                    listener.onEdit(item.getId(), position);
                }
                break;
        }
    }

    @Override
    public void OnItemClick(View v, int position) {
        ContractBean item = getItemBean(position);
        // In pick mode the context must be an Activity, because it is cast and finished after the
        // item is posted.
        if (TextUtils.isEmpty(type)) {
            // The detail URL is filled with the contract id first, then the stored user id.
            String url = String.format(WebUrl.SEECONTRACTDETAILS, item.getId(), SpUtil.getUserId());
            ContractSettingActivity.startMe(context, url);
        } else {
            // 发送事件，关闭窗口
            RxBusUtil.postEvent(item);
            ((Activity) context).finish();
        }
    }
}
