/*
 * Single-choice area picker. A tap posts the chosen CountryBean through RxBusUtil and closes the
 * screen, so a subscriber elsewhere receives the pick. The context given to the constructor must
 * be an Activity, because OnItemClick casts it to call finish.
 */
package com.fenvolix.suppliercn.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.util.RxBusUtil;

public class SelectCountrySingleAdapter extends BaseRecycleViewAdapter<CountryBean> implements ViewHolder.ViewClickListener {

    public SelectCountrySingleAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBind(CountryBean itemBean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_name,itemBean.getAreaName());
    }

    @Override
    protected void setViewClickListener(ViewHolder holder) {
        super.setViewClickListener(holder);
        holder.setItemClickListener(this);
    }

    @Override
    public void OnItemClick(View view, int position) {
        CountryBean itemBean = getItemBean(position);
        // The event is posted before the screen finishes, so it goes out while this picker is
        // still open.
        RxBusUtil.postEvent(itemBean);
        ((Activity) context).finish();
    }

    @Override
    public void OnChildClick(View view, int position) {

    }

}
