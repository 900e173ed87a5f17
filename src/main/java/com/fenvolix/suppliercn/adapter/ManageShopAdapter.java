/*
 * Lists shop areas, each with a delete button that removes the area on the server and then from
 * the list. The area name fills tv_address and the address fills tv_shop_name.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;

import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.ManageShopBean;
import com.fenvolix.suppliercn.util.ApiUtil;

/**
 * 功能描述：管理店铺 Adapter
 */
public class ManageShopAdapter extends BaseRecycleViewAdapter<ManageShopBean> implements ViewHolder.ViewClickListener {
    public ManageShopAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void onBind(ManageShopBean bean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_address, bean.getAreaName());
        holder.setText(R.id.tv_shop_name, bean.getAddress());
    }

    @Override
    protected void setViewClickListener(ViewHolder baseViewHolder) {
        super.setViewClickListener(baseViewHolder);
        // Only the delete button is wired; row taps are not registered.
        baseViewHolder.setChildViewClickListener(R.id.tv_delete, this);
    }

    /**
     * The server delete runs first. The row leaves the list only when receiveResult is called,
     * wherever it is by then.
     */
    @Override
    public void OnChildClick(View v, int position) {
        // The bean is captured rather than the position, since rows may move before the server
        // answers.
        ManageShopBean itemBean = getItemBean(position);
        ApiUtil.getApi().delArea(itemBean.getId())
                .compose(RxUtil.io_mainWithoutLife())
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        // The index is read before removal because afterwards indexOf would no
                        // longer find the bean. If the bean is already gone, remove returns false
                        // and no notify is sent.
                        int index = data.indexOf(itemBean);
                        if (data.remove(itemBean)) {
                            notifyItemRemoved(index);
                        }
                    }
                });
    }

    @Override
    public void OnItemClick(View v, int position) {

    }
}
