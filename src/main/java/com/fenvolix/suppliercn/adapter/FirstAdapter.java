/*
 * Binds home-page rows in one of two layouts chosen by type: "1" shows the order block and hides
 * the news block, and any other value does the reverse. The same type decides where a tap goes: to
 * the order detail by bean id, or to MarketDetailActivity with the bean's toString. Both blocks
 * live in one row layout and each bind sets both visibilities, so a recycled row never shows the
 * wrong block. setType must be called before the first bind, since onBind and OnItemClick call
 * equals on it.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.FirstBean;
import com.fenvolix.suppliercn.ui.five.OrderDetailActivity;
import com.fenvolix.suppliercn.ui.one.MarketDetailActivity;
import com.fenvolix.suppliercn.util.MoneyUtil;

/**
 * 功能描述：首页 Adapter
 */
public class FirstAdapter extends BaseRecycleViewAdapter<FirstBean> implements ViewHolder.ViewClickListener {
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public FirstAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void onBind(FirstBean bean, ViewHolder holder, int position) {
        LinearLayout llOrder = holder.getView(R.id.ll_order);
        LinearLayout llNews = holder.getView(R.id.ll_news);
        if (type.equals("1")) {// 订单
            llOrder.setVisibility(View.VISIBLE);
            llNews.setVisibility(View.GONE);
            holder.setText(R.id.tv_name, bean.getUserName());// 用户名
            TextView tvState = holder.getView(R.id.tv_state);
            // The server status is shifted by two to index OrderAdapter.status, so a status of "0"
            // reads entry 2 and "-2" reads entry 0. A non-numeric status throws
            // NumberFormatException.
            int status = Integer.parseInt(bean.getStatus()) + 2;
            tvState.setText(OrderAdapter.status[status]);
            holder.setText(R.id.tv_attribute, bean.getAttributeName());
            TextView tvPrice = holder.getView(R.id.tv_price);
            String img = bean.getImg();
            // The image field may hold several paths joined by "|", and only the first is shown,
            // so "a.jpg|b.jpg" shows "a.jpg".
            if (!TextUtils.isEmpty(img)) {
                holder.setImage(R.id.iv_order, img.split("\\|")[0]);
            }
            holder.setText(R.id.tv_content, bean.getServiceName());
            MoneyUtil.setRmb(tvPrice, bean.getAllMoney());
            holder.setText(R.id.tv_ordernum, "订单号: " + bean.getOrderNum());
        } else {// 动态
            llNews.setVisibility(View.VISIBLE);
            llOrder.setVisibility(View.GONE);
            holder.setImage(R.id.news_icon, bean.getImg());// 供货商头像
            holder.setText(R.id.news_content, bean.getSubtitle());// 内容
            holder.setText(R.id.news_supplier, bean.getTitle());// 供货商名称
            holder.setText(R.id.news_date, bean.getCreateDate());// 日期
        }
    }

    @Override
    protected void setViewClickListener(ViewHolder baseViewHolder) {
        super.setViewClickListener(baseViewHolder);
        baseViewHolder.setItemClickListener(this);
    }

    @Override
    public void OnChildClick(View v, int position) {

    }

    @Override
    public void OnItemClick(View v, int position) {
        FirstBean itemBean = getItemBean(position);
        if (type.equals("1")) {// 订单
            OrderDetailActivity.startMe(context, itemBean.getId());
        } else {// 动态
            // The bean is passed as its toString form, so the detail screen receives text rather
            // than the object.
            MarketDetailActivity.startMe(context, itemBean.toString());
        }

    }
}
