/*
 * Multi-select list of area names with a checkbox on each row. The tick state is kept on each
 * CountryBean instead of in the views, so the beans hold the selection. Both a tap on the box and
 * a tap anywhere on the row keep bean and box in step.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.CountryBean;

public class SelectCountryAdapter extends BaseRecycleViewAdapter<CountryBean> implements ViewHolder.ViewClickListener {

    public SelectCountryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBind(CountryBean itemBean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_name,itemBean.getAreaName());
        // A recycled row shows the tick of the bean it now holds.
        ((CheckBox) holder.getView(R.id.cb)).setChecked(itemBean.getCheckBox());
    }

    @Override
    protected void setViewClickListener(ViewHolder holder) {
        super.setViewClickListener(holder);
        holder.setItemClickListener(this);
        holder.setChildViewClickListener(R.id.cb,this);
    }

    @Override
    public void OnChildClick(View view, int position) {
        // The CheckBox has already toggled itself when its click listener runs, so its new state
        // is copied straight to the bean.
        CheckBox cb = (CheckBox) view;
        CountryBean itemBean = getItemBean(position);
        itemBean.setCheckBox(cb.isChecked());
    }

    @Override
    public void OnItemClick(View view, int position) {
        // A row tap does not toggle the box, so it is flipped here first and the bean follows. The
        // view passed in is the row, hence findViewById.
        CheckBox cb = view.findViewById(R.id.cb);
        cb.setChecked(!cb.isChecked());
        CountryBean itemBean = getItemBean(position);
        itemBean.setCheckBox(cb.isChecked());
    }

}
