/*
 * Lists services with the first image, name, price, sold count, a group-buy badge, a contract icon
 * and a delete button. The value passed to setState decides both whether delete is shown and what
 * a row tap does. Deletion is handed to the ServiceListener with the row position. Both the row
 * and the delete button route to this adapter.
 */
package com.fenvolix.suppliercn.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.ServiceBean;
import com.fenvolix.suppliercn.ui.three.GroupBuyActivity;
import com.fenvolix.suppliercn.ui.three.ServiceDetailActivity;
import com.fenvolix.suppliercn.ui.three.UpGoodActivity;
import com.fenvolix.suppliercn.util.RxBusUtil;

/**
 * 描述: 服务列表
 */

public class ServiceAdapter extends BaseRecycleViewAdapter<ServiceBean> implements ViewHolder.ViewClickListener {

    /**
     * Defaults to 0, which hides delete and opens the service detail on tap. onBind reads it, so
     * rows already on screen keep their delete visibility until they are bound again.
     */
    private int state;
    private ServiceListener listener;
    private String leixing;

    public void setState(int state) {
        this.state = state;
    }

    public void setListener(ServiceListener listener) {
        this.listener = listener;
    }

    public ServiceAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBind(ServiceBean itemBean, ViewHolder holder, int position) {
        holder.setImage(R.id.iv_header, itemBean.getImg().split("\\|")[0]);
        holder.setText(R.id.tv_name, itemBean.getName());
        holder.setText(R.id.tv_price, itemBean.getPrice());
        holder.setText(R.id.tv_state, "已售" + itemBean.getNumber());
        ImageView imageView=holder.getView(R.id.imagetuangou);
        // isTuan "1" shows the group-buy badge and any other value hides it. Both branches set it,
        // so recycled rows stay correct.
        if(itemBean.getIsTuan().equals("1")){
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
        TextView delView = holder.getView(R.id.tv_del);
        ImageView contractView = holder.getView(R.id.iv_contract);

        if ("0".equals(itemBean.getIsContract())) {
            contractView.setVisibility(View.GONE);
        } else {
            contractView.setVisibility(View.VISIBLE);
        }
        // Only state 1 shows the delete button; every other state hides it.
        if (state == 1) {
            delView.setVisibility(View.VISIBLE);
        } else {
            delView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setViewClickListener(ViewHolder holder) {
        super.setViewClickListener(holder);
        holder.setChildViewClickListener(R.id.tv_del, this);
        holder.setItemClickListener(this);
    }

    @Override
    public void OnChildClick(View view, int position) {
        switch (view.getId()) {
            // Only the position is passed, so the listener must look up and remove the item
            // itself.
            case R.id.tv_del:
                if (null != listener) {
                    listener.delService(position);
                }
                break;
        }

    }

    @Override
    public void OnItemClick(View view, int position) {
        ServiceBean itemBean = getItemBean(position);
        if (state == -2) { // 选择服务
            // Posts the bean and then finishes the hosting screen, which needs the constructor's
            // context to be an Activity.
            RxBusUtil.postEvent(itemBean);
            ((Activity) context).finish();
        } else {
            // In state 1, group-buy items (isTuan "1") open GroupBuyActivity and the rest open
            // UpGoodActivity, both with the whole bean. Any other state opens
            // ServiceDetailActivity by id.
            if (state == 1 ){

              if(itemBean.getIsTuan().equals("1")){
                  GroupBuyActivity.startMe(context,itemBean);
              }else{
                  UpGoodActivity.startMe(context, itemBean);
              }
            } else {
                ServiceDetailActivity.startMe(context, itemBean.getId());
            }
        }
    }

    public interface ServiceListener {
        void delService(int position);
    }

}
