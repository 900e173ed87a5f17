/*
 * Service picker whose rows show the first product image, name, price, sold count and a contract
 * icon. A row tap posts the chosen ServiceBean through RxBusUtil and finishes the hosting screen.
 * The constructor's context must therefore be an Activity. The delete button's child click reaches
 * OnChildClick, which does nothing.
 */
package com.fenvolix.suppliercn.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.ServiceBean;
import com.fenvolix.suppliercn.util.RxBusUtil;

/**
 * 描述: 选择服务
 */

public class SelectTgServiceAdapter extends BaseRecycleViewAdapter<ServiceBean> implements ViewHolder.ViewClickListener {

    public SelectTgServiceAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBind(ServiceBean itemBean, ViewHolder holder, int position) {
        // The image field holds URLs joined by "|", and only the first is shown.
        holder.setImage(R.id.iv_header, itemBean.getImg().split("\\|")[0]);
        holder.setText(R.id.tv_name, itemBean.getName());
        holder.setText(R.id.tv_price, itemBean.getPrice());
        holder.setText(R.id.tv_state, "已售" + itemBean.getNumber());
        ImageView contractView = holder.getView(R.id.iv_contract);

        // Only "0" hides the contract icon; any other value, null included, shows it. Both
        // branches set visibility, so a recycled row never keeps the previous item's icon.
        if ("0".equals(itemBean.getIsContract())) {
            contractView.setVisibility(View.GONE);
        }else {
            contractView.setVisibility(View.VISIBLE);
        }

    }
    @Override
    protected void setViewClickListener(ViewHolder holder) {
        super.setViewClickListener(holder);
        holder.setChildViewClickListener(R.id.tv_del, this);
        holder.setItemClickListener(this);
    }

    @Override
    public void OnItemClick(View view, int position) {
        ServiceBean itemBean = getItemBean(position);
        RxBusUtil.postEvent(itemBean);
        ((Activity) context).finish();
    }

    @Override
    public void OnChildClick(View view, int position) {

    }

}
