/*
 * Shows a grid of picked images in which a bean without an image path is the add slot. Tapping the
 * add slot asks the selectPickListener to pick a photo, while real images get a close button and
 * are drawn by that listener's showImg. Tapping close removes the image from the list and reports
 * the remaining count to DelImgListener. Picking and image loading both happen in the caller
 * through selectPickListener, so without one the add slot does nothing and real images are not
 * drawn.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ImageAdapter;
import com.fenvolix.common.base.ImageBean;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.suppliercn.R;

/**
 * 功能描述：删除图片Adapter
 */
public class DelImageAdapter extends BaseRecycleViewAdapter<ImageBean> implements ViewHolder.ViewClickListener {
    private ImageAdapter.selectPickListener listener;

    private DelImgListener delImgListener;

    public void setDelImgListener(DelImgListener delImgListener) {
        this.delImgListener = delImgListener;
    }

    public interface DelImgListener {
        void onDel(int size);
    }

    public DelImageAdapter(Context context, int layout) {
        super(context, layout);
    }

    public void setListener(ImageAdapter.selectPickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(ImageBean bean, ViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.iv_img);
        ImageView delView = holder.getView(R.id.iv_close);
        // A null or empty path marks the add slot, which shows a resource image instead of a file.
        if (TextUtils.isEmpty(bean.getImgPath())) {
            delView.setVisibility(View.GONE);
            GlideUtil.showWithRes(bean.getImgRes(), imageView);
            // The click listener is set on each bind, and the else branch clears it, so a recycled
            // row that once held the add slot stops opening the picker.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // 添加图片的点击事件
                        listener.photo();
                    }
                }
            });
        } else { // 图片文件不为空
            // 关闭按钮显示
            delView.setVisibility(View.VISIBLE);
            // 关闭点击事件
            holder.itemView.setOnClickListener(null);
            if (listener != null) {
                listener.showImg(bean, imageView);
            }
        }
    }

    @Override
    protected void setViewClickListener(ViewHolder baseViewHolder) {
        super.setViewClickListener(baseViewHolder);
        // Only the close button is wired here; the add slot's click is set per bind in onBind, and
        // OnItemClick stays empty.
        baseViewHolder.setChildViewClickListener(R.id.iv_close, this);
    }

    /**
     * The item is removed before the callback runs. onDel receives the size of the list that
     * remains, the add slot included.
     */
    @Override
    public void OnChildClick(View v, int position) {
        // 集合中删除数据
        data.remove(position);
        // notifyItemRemoved lets the list animate the removal without rebinding the rest, and the
        // positions of later rows shift down by one.
        notifyItemRemoved(position);
        if (delImgListener != null) {
            delImgListener.onDel(data.size());
        }

    }

    @Override
    public void OnItemClick(View v, int position) {

    }


}
