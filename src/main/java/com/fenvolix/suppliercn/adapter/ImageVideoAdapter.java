/*
 * Shows a grid of picked photos and videos that ends in an add slot, which is a bean with no image
 * path. Real items show a delete icon and, for videos, a play icon, and their image is drawn by
 * the listener's showImg. Tapping delete first tells ImageVideoListener the position and then
 * removes the item from the list, while a tap on the last row asks the listener to pick another
 * file. The add slot is found by position, so it must stay the last item in the list.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ImageBean;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.suppliercn.R;

/**
 * 功能描述：照片视频选择Adapter
 */
public class ImageVideoAdapter extends BaseRecycleViewAdapter<ImageBean> implements ViewHolder.ViewClickListener {

    private ImageVideoListener listener;

    public void setListener(ImageVideoListener listener) {
        this.listener = listener;
    }

    public interface ImageVideoListener {
        void photo();

        void deleteImg(int position);

        void showImg(ImageBean imageBean, ImageView view);
    }

    public ImageVideoAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void onBind(ImageBean imageBean, ViewHolder holder, int position) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        ImageView iv_play = holder.getView(R.id.iv_play);
        // No image path marks the add slot, which shows a resource image with the delete and play
        // icons hidden.
        if (TextUtils.isEmpty(imageBean.getImgPath())) {
            iv_delete.setVisibility(View.INVISIBLE);
            iv_play.setVisibility(View.INVISIBLE);
            GlideUtil.showWithRes(imageBean.getImgRes(), iv_img);
        } else {
            // 关闭按钮显示
            iv_delete.setVisibility(View.VISIBLE);
            // The play icon shows only for videos. Every case sets it, so a recycled row cannot
            // keep a stale icon.
            if (imageBean.isVideo()) {
                // 显示播放按钮
                iv_play.setVisibility(View.VISIBLE);
            } else {
                // 关闭播放按钮
                iv_play.setVisibility(View.INVISIBLE);
            }

            if (listener != null) {
                // Without a listener real items are not drawn; the adapter loads no image itself
                // except the add slot's resource.
                listener.showImg(imageBean, iv_img);
            }
        }
    }

    @Override
    protected void setViewClickListener(ViewHolder baseViewHolder) {
        super.setViewClickListener(baseViewHolder);
        baseViewHolder.setItemClickListener(this);
        baseViewHolder.setChildViewClickListener(R.id.iv_delete, this);
    }

    @Override
    public void OnChildClick(View v, int position) {
        if (listener != null) {
            // deleteImg runs before the removal, so getItemBean(position) still returns the
            // deleted item inside the callback.
            listener.deleteImg(position);
        }
        // 集合中删除数据
        data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * A row counts as the add button only when it is the last one: with three items, only position
     * 2 calls photo(), and taps on other rows do nothing here.
     */
    @Override
    public void OnItemClick(View v, int position) {
        // 判断是否为添加按钮
        if (listener != null && data.size() == position + 1) {
            // 此条目为图片添加按钮
            listener.photo();
        }
    }
}
