/*
 * Shows a list of areas, each with a check box, and keeps each bean's checked flag in step with
 * its box whether the user taps the box itself or anywhere on the row. The beans hold the
 * selection, not the views, so the caller reads the picked areas from the data list.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.CountryBean;

/**
 * 功能描述：国家城市Adapter
 */
public class CountryCityAdapter extends BaseRecycleViewAdapter<CountryBean> implements ViewHolder.ViewClickListener {

    public CountryCityAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void onBind(CountryBean countryBean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_name, countryBean.getArea_name());
        // A recycled row shows the tick of the bean it now holds.
        ((CheckBox) holder.getView(R.id.cb)).setChecked(countryBean.getCheckBox());
    }

    @Override
    protected void setViewClickListener(ViewHolder baseViewHolder) {
        super.setViewClickListener(baseViewHolder);
        baseViewHolder.setItemClickListener(this);
        // OnChildClick copies the box's current state into the bean.
        baseViewHolder.setChildViewClickListener(R.id.cb, this);
    }

    @Override
    public void OnChildClick(View v, int position) {
        CheckBox cb = (CheckBox) v;
        getItemBean(position).setCheckBox(cb.isChecked()); // 记录勾选状态
    }

    @Override
    public void OnItemClick(View v, int position) {
        // The row view is searched for its box, so a tap outside the box flips the box by hand and
        // then stores the new state.
        CheckBox cb = v.findViewById(R.id.cb);
        cb.setChecked(!cb.isChecked()); // 点击后取反
        getItemBean(position).setCheckBox(cb.isChecked()); // 记录勾选状态
    }
}
