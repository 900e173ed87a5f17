package com.fenvolix.suppliercn.adapter;

import android.content.Context;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.AboutMeBean;

/**
 * 功能描述：收到的赞 / 评论我的 Adapter
 */
public class AboutMeAdapter extends BaseRecycleViewAdapter<AboutMeBean> {

    /**
     * "4" 收到的赞; any other value ("5") 评论我的, the same split as AboutMeActivity.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public AboutMeAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void onBind(AboutMeBean bean, ViewHolder holder, int position) {
        holder.setCircleImage(R.id.iv_header, bean.getHeadImg());
        holder.setText(R.id.tv_name, bean.getNickname());
        holder.setText(R.id.tv_date, bean.getCreateDate());
        // A like carries no text of its own.
        if ("4".equals(type)) {
            holder.setText(R.id.tv_content, "赞了你的动态");
        } else {
            holder.setText(R.id.tv_content, bean.getContent());
        }
    }
}
