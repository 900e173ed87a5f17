/*
 * Lists areas with an optional check box and routes taps two ways: a tap on the box stores its
 * state in the bean, and a tap elsewhere on the row hands the bean to LocationListener. The box is
 * hidden when isMul is empty, and then only the listener sees taps. The constructor copies the
 * given beans into the adapter's data.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.CountryBean;

import java.util.List;

/**
 * 功能描述：地址Adapter
 */
public class LocationAdapter extends BaseRecycleViewAdapter<CountryBean> implements ViewHolder.ViewClickListener {

    private LocationListener listener;

    /**
     * Null or empty hides the check boxes; any other value keeps them.
     */
    private String isMul;

    public void setIsMul(String isMul) {
        this.isMul = isMul;
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    public interface LocationListener {
        void itemClicked(CountryBean itemBean);
    }

    public LocationAdapter(Context context, List<CountryBean> list, int layout) {
        super(context, layout);
        data.addAll(list);
    }

    @Override
    public void onBind(CountryBean locationBean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_name, locationBean.getArea_name());
        // 记录勾选状态
        CheckBox checkBox = holder.getView(R.id.cb);
        // A recycled row shows the tick of the bean it now holds.
        checkBox.setChecked(locationBean.getCheckBox());
        // GONE is set on each bind while isMul is empty; with isMul set, onBind leaves the box's
        // visibility as it is.
        if (TextUtils.isEmpty(isMul)) {
            checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setViewClickListener(ViewHolder baseViewHolder) {
        super.setViewClickListener(baseViewHolder);
        baseViewHolder.setItemClickListener(this);
        baseViewHolder.setChildViewClickListener(R.id.cb, this);
    }

    @Override
    public void OnChildClick(View v, int position) {
        CheckBox cb = (CheckBox) v;
        getItemBean(position).setCheckBox(cb.isChecked()); // 记录勾选状态
    }

    @Override
    public void OnItemClick(View v, int position) {
        if (listener != null) {
            // Row taps do not change the checked flag; only taps on the box itself do.
            listener.itemClicked(getItemBean(position));
        }
    }

}
