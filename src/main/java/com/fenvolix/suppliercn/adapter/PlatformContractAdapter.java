/*
 * Lists platform contracts by name. Tapping one builds a viewing URL from the
 * WebUrl.SEEPLATFORMCONTRACT template and opens it in ContractSettingActivity. Only the row tap is
 * wired.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.bean.ContractBean;
import com.fenvolix.suppliercn.ui.five.ContractSettingActivity;

public class PlatformContractAdapter extends BaseRecycleViewAdapter<ContractBean> implements ViewHolder.ViewClickListener {

    public PlatformContractAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBind(ContractBean itemBean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_name, itemBean.getName());
    }

    @Override
    protected void setViewClickListener(ViewHolder holder) {
        super.setViewClickListener(holder);
        holder.setItemClickListener(this);
    }

    @Override
    public void OnItemClick(View view, int position) {
        ContractBean itemBean = getItemBean(position);
        // Fills the template's three placeholders in this order: contract id, the current user id
        // read from SpUtil, then the contract name. The template must declare them in that order.
        String url = String.format(WebUrl.SEEPLATFORMCONTRACT, itemBean.getId(), SpUtil.getUserId(), itemBean.getName());
        ContractSettingActivity.startMe(context, url);
    }

    @Override
    public void OnChildClick(View view, int position) {

    }

}
