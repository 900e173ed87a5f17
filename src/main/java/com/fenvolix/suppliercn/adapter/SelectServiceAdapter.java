/*
 * Service type picker showing each TypeBean by name. A row tap posts the chosen bean through
 * RxBusUtil and then finishes the hosting screen. This needs the constructor's context to be an
 * Activity.
 */
package com.fenvolix.suppliercn.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.TypeBean;
import com.fenvolix.suppliercn.util.RxBusUtil;

/**
 * 描述: 选择服务类型
 */

public class SelectServiceAdapter extends BaseRecycleViewAdapter<TypeBean> implements ViewHolder.ViewClickListener {

    public SelectServiceAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBind(TypeBean itemBean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_name,itemBean.getName());
    }

    @Override
    protected void setViewClickListener(ViewHolder holder) {
        super.setViewClickListener(holder);
        holder.setItemClickListener(this);
    }

    @Override
    public void OnItemClick(View view, int position) {
        TypeBean itemBean = getItemBean(position);
        // Posting first and finishing after means the subscriber gets the type even though this
        // list is about to close.
        RxBusUtil.postEvent(itemBean);
        ((Activity) context).finish();
    }

    @Override
    public void OnChildClick(View view, int position) {

    }

}
