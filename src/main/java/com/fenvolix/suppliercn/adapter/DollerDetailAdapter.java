/*
 * Lists money records with a title, amount and time, coloring each amount by its type code, and
 * opens a screen chosen by that code when a row is tapped. Types "1" and "5" show a red plus
 * amount, and all others show a green minus amount. A tap opens AfterDetailActivity for "3",
 * OrderDetailActivity for "1" or "2", and a dialog with the refusal text for "5".
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.DollerListBean;
import com.fenvolix.suppliercn.ui.five.AfterDetailActivity;
import com.fenvolix.suppliercn.ui.five.OrderDetailActivity;
import com.fenvolix.suppliercn.util.MoneyUtil;
import com.fenvolix.suppliercn.widget.AlertDialog;

/**
 * 功能描述：美元详情 Adapter
 */
public class DollerDetailAdapter extends BaseRecycleViewAdapter<DollerListBean.ListBean>
        implements ViewHolder.ViewClickListener {

    public DollerDetailAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void onBind(DollerListBean.ListBean dollerListBean, ViewHolder holder, int position) {
        holder.setText(R.id.tv_name, dollerListBean.getTitle());
        TextView money = holder.getView(R.id.tv_money);
        if ("1".equals(dollerListBean.getType()) || "5".equals(dollerListBean.getType())) {
            // Amounts go through MoneyUtil.getThirdP before display; the minus branch puts a space
            // after the sign and the plus branch does not.
            money.setText("+" + MoneyUtil.getThirdP(dollerListBean.getMoney()));
            money.setTextColor(context.getResources().getColor(R.color.text_sticker_red_easy_photos));
        } else {
            money.setText("- " + MoneyUtil.getThirdP(dollerListBean.getMoney()));
            money.setTextColor(context.getResources().getColor(R.color.Green));
        }

        holder.setText(R.id.tv_time, dollerListBean.getCreateDate());
    }

    @Override
    protected void setViewClickListener(ViewHolder baseViewHolder) {
        super.setViewClickListener(baseViewHolder);
        // Only whole-row taps are wired, so OnChildClick stays empty.
        baseViewHolder.setItemClickListener(this);
    }

    @Override
    public void OnChildClick(View v, int position) {

    }

    @Override
    public void OnItemClick(View v, int position) {
        DollerListBean.ListBean item = getItemBean(position);
        // A type code other than "1", "2", "3" or "5" leaves the tap without effect.
        if ("3".equals(item.getType())) {
            AfterDetailActivity.startMe(context, item.getOrderId());
        } else if ("2".equals(item.getType()) || "1".equals(item.getType())) {
            OrderDetailActivity.startMe(context, item.getOrderId());
        } else if ("5".equals(item.getType())) { // 显示拒绝原因
            AlertDialog alertDialog = new AlertDialog(context, item.getRefuse());
            alertDialog.setTitle("拒绝原因");
            // The confirm callback does nothing; the dialog only displays the refusal text.
            alertDialog.setListener(new AlertDialog.ConfirmListener() {
                @Override
                public void onConfirm() {

                }
            });
            alertDialog.show();
        }
    }
}
