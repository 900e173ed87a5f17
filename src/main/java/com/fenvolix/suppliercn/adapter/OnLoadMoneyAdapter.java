/*
 * Lists money records, each with a title, a creation time and a signed amount. Tapping a row opens
 * the detail screen for the record's order. The bean's type string drives both the sign shown in
 * onBind and the screen chosen in OnItemClick.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.OnLoadMoneyBean;
import com.fenvolix.suppliercn.ui.five.AfterDetailActivity;
import com.fenvolix.suppliercn.ui.five.OrderDetailActivity;
import com.fenvolix.suppliercn.util.MoneyUtil;

public class OnLoadMoneyAdapter extends BaseRecycleViewAdapter<OnLoadMoneyBean> implements ViewHolder.ViewClickListener {

    public OnLoadMoneyAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBind(OnLoadMoneyBean itemBean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_title, itemBean.getTitle());
        holder.setText(R.id.tv_date, itemBean.getCreateTime());
        // Only type "1" gets a "+" prefix; any other type, null included, gets "-". For example,
        // type "2" with MoneyUtil.getTwoP yielding "12.50" shows "-12.50".
        holder.setText(R.id.tv_money, ("1".equals(itemBean.getType()) ? "+" : "-") + MoneyUtil.getTwoP(itemBean.getMoney()));
    }

    @Override
    protected void setViewClickListener(ViewHolder holder) {
        super.setViewClickListener(holder);
        holder.setItemClickListener(this);
    }

    @Override
    public void OnItemClick(View view, int position) {
        OnLoadMoneyBean itemBean = getItemBean(position);
        // Type "3" opens AfterDetailActivity, and types "1" and "2" open OrderDetailActivity, both
        // keyed by the bean's order id. Any other type does nothing on tap.
        if ("3".equals(itemBean.getType())) {
            AfterDetailActivity.startMe(context, itemBean.getOrderId());
        } else if ("2".equals(itemBean.getType()) || "1".equals(itemBean.getType())) {
            OrderDetailActivity.startMe(context, itemBean.getOrderId());
        }
    }

    @Override
    public void OnChildClick(View view, int position) {

    }

}
