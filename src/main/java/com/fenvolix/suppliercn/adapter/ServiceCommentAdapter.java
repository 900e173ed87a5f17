/*
 * Shows service reviews with the username, date, text and a NineGridView of the review's pictures.
 * The grid's NineGridViewClickAdapter handles picture taps. The image field is a list of URLs
 * joined by "|", and each URL becomes one ImageInfo. No click listeners are wired on the rows.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.ShopEvaluationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 服务评价
 */

public class ServiceCommentAdapter extends BaseRecycleViewAdapter<ShopEvaluationBean.EvaluationListBean> {

    public ServiceCommentAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBind(ShopEvaluationBean.EvaluationListBean itemBean, ViewHolder holder, int position) {
        holder.setText(R.id.name_ping, itemBean.getUsername());
        holder.setText(R.id.time_ping, itemBean.getCreateDate());
        holder.setText(R.id.content_ping, itemBean.getContent());
        NineGridView ngv_ping = holder.getView(R.id.ngv_ping);
        String image = itemBean.getImage();
        // Emptied first, so a comment without pictures does not show those of the row's last one.
        ngv_ping.setAdapter(new NineGridViewClickAdapter(context, new ArrayList<ImageInfo>()));
        if (!TextUtils.isEmpty(image)) {
            String[] split = image.split("\\|");
            // split drops trailing empty strings, so an image value of "|" yields an empty array
            // and the grid stays empty.
            if (split.length > 0) {
                List<ImageInfo> imageInfo = new ArrayList<>();
                // For example, "a.jpg|b.jpg" yields two ImageInfo entries, and the grid shows two
                // pictures in that order.
                for (int i = 0; i < split.length; i++) {
                    String url = split[i];
                    ImageInfo info = new ImageInfo();
                    // The same URL serves as both thumbnail and large image, so the preview loads
                    // the file the grid already showed.
                    info.setBigImageUrl(url);
                    info.setThumbnailUrl(url);
                    imageInfo.add(info);
                }
                NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(context, imageInfo);
                ngv_ping.setAdapter(adapter);
            }
        }

    }

}
