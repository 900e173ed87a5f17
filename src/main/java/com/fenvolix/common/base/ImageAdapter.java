/*
 * Binds each ImageBean to one tile. A bean without a path shows its drawable. A bean with a path
 * goes to the listener to draw, or, with no listener, is loaded as a URL through Glide. Each
 * holder gets an item click handler, and only taps on the add tile reach the listener.
 */
package com.fenvolix.common.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.suppliercn.R;

/**
 * Picture grid with an "add" tile (the bean with an empty path); a tap on the tile asks the
 * listener for a new picture. Item layout needs an ImageView iv_img (item_imge).
 */
public class ImageAdapter extends BaseRecycleViewAdapter<ImageBean> {

    private selectPickListener listener;

    public ImageAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setListener(selectPickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(ImageBean bean, ViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.iv_img);
        // TextUtils.isEmpty treats null and "" alike, so a bean built with a null path is also the
        // add tile.
        if (TextUtils.isEmpty(bean.getImgPath())) {
            GlideUtil.showWithRes(bean.getImgRes(), imageView);
        } else if (listener != null) {
            listener.showImg(bean, imageView);
        } else {
            GlideUtil.showWithUrl(bean.getImgPath(), imageView);
        }
    }

    @Override
    protected void setViewClickListener(ViewHolder holder) {
        super.setViewClickListener(holder);
        // setItemClickListener puts a new OnClickListener on the row, so it takes the place of any
        // item listener set earlier on the same view; child clicks do nothing here.
        holder.setItemClickListener(new ViewHolder.ViewClickListener() {
            @Override
            public void OnChildClick(View view, int position) {
            }

            @Override
            public void OnItemClick(View view, int position) {
                if (listener != null && TextUtils.isEmpty(getItemBean(position).getImgPath())) {
                    listener.photo();
                }
            }
        });
    }

    public interface selectPickListener {
        void photo();

        void showImg(ImageBean bean, ImageView view);
    }
}
