/*
 * Binds circle feed posts into list rows: author, text, counts, an optional service card, and a
 * flow of image or video thumbnails parsed from each post's JSON img field. A chat tap opens a
 * conversation directly. Follow, like, collect and share taps are only forwarded to a
 * CircleActionListener. Follow, like and collect changes come back as "flow", "like" or "collect"
 * payloads, and each payload rebinds one view. The parsed image list is stored on each CircleBean,
 * so the shared thumbnail listeners can find an entry by the index kept in the thumbnail's tag.
 * circleType picks which action bar shows and is passed on to the detail screen.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.internal.FlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvolix.common.base.BaseBean;
import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.GlideApp;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.common.util.BigImageUtil;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.FileUtil;
import com.fenvolix.common.widget.ImageUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.CircleBean;
import com.fenvolix.suppliercn.bean.ImageVideoBean;
import com.fenvolix.suppliercn.ui.chat.ChatActivity;
import com.fenvolix.suppliercn.ui.two.CircleDetailActivity;
import com.fenvolix.suppliercn.util.MoneyUtil;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends BaseRecycleViewAdapter<CircleBean> implements ViewHolder.ViewClickListener {

    /**
     * One Gson and one instance of each thumbnail listener serve every row; the listeners keep no
     * state and read everything from the tapped view's tag.
     */
    private final Gson gson = new Gson();
    private final ImageVideoListener imageVideoListener = new ImageVideoListener();
    private final SaveImageListener saveImageListener = new SaveImageListener();
    /**
     * May stay null; follow, like, collect and share taps then do nothing, while chat and row taps
     * still work.
     */
    private CircleActionListener listener;
    /**
     * Compared with "0" in onBind; any other value, null included, takes the branch that hides
     * ll_1 and binds the collect state.
     */
    private String circleType;

    public void setListener(CircleActionListener listener) {
        this.listener = listener;
    }

    public void setCircleType(String circleType) {
        this.circleType = circleType;
    }

    public CircleAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBind(CircleBean data, ViewHolder holder, int position) {
        holder.setCircleImage(R.id.iv_header, data.getHeadImg());
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_date, data.getCreateDate());
        // trim() requires getContent() to be non-null.
        holder.setText(R.id.tv_content, data.getContent().trim());
        // The comment count and the share count are each written to two separate views.
        holder.setText(R.id.tv_msg_count, data.getCommentNum());
        holder.setText(R.id.tv_msg_count1, data.getCommentNum());
        final TextView tvGood = holder.getView(R.id.tv_good);
        holder.setText(R.id.tv_turn, data.getShareNum());
        holder.setText(R.id.tv_turn2, data.getShareNum());

        tvGood.setText(data.getLikeNum());
        final TextView tvCollect = holder.getView(R.id.tv_collect);
        final TextView tvAttention = holder.getView(R.id.tv_attention);
        final TextView tvChat = holder.getView(R.id.tv_chat);

        final View rlService = holder.getView(R.id.rl_service);
        View ll1 = holder.getView(R.id.ll_1);
        View ll2 = holder.getView(R.id.ll_2);

        View ivShop = holder.getView(R.id.iv_shop);
        // A byId of "0" hides the shop icon; any other value, null included, shows it.
        if ("0".equals(data.getById())) {
            ivShop.setVisibility(View.GONE);
        } else {
            ivShop.setVisibility(View.VISIBLE);
        }

        // With circleType "0" the collect view is left unbound, because setCollect runs only in
        // the other branch.
        if ("0".equals(circleType)) {
            ll2.setVisibility(View.GONE);
        } else {
            ll1.setVisibility(View.GONE);
            setCollect(data, tvCollect);
        }

        // Hides the chat action on the current user's own posts; getPublisherId() must not be null
        // here.
        if (data.getPublisherId().equals(SpUtil.getUserId())) {
            tvChat.setVisibility(View.GONE);
        } else {
            tvChat.setVisibility(View.VISIBLE);
        }

        // Price and service image are bound only when a service name is present; otherwise the
        // whole card is GONE.
        if (TextUtils.isEmpty(data.getServiceName())) {
            rlService.setVisibility(View.GONE);
        } else {
            rlService.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_service_name, data.getServiceName());
            TextView tvPrice = holder.getView(R.id.tv_service_price);
            MoneyUtil.setRmb(tvPrice, data.getPrice());
            holder.setImage(R.id.iv_service_face, data.getServiceImg());
        }

        final TextView tvContent = holder.getView(R.id.tv_content);
        // Copies the post text to the clipboard; returning false leaves the long press unconsumed.
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", tvContent.getText());
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShortToast("复制成功");
                return false;
            }
        });
        setAttention(data, tvAttention);
        setGood(data, tvGood);

        // 解析json
        String strJson = data.getImg();
        // The list is stored on the bean because both thumbnail listeners look entries up by index
        // in it instead of parsing the JSON again.
        List<ImgTypeBean> imgList = gson.fromJson(strJson, new TypeToken<List<ImgTypeBean>>() {
        }.getType());
        data.setImgTypeBeans(imgList);

        FlowLayout flowLayout = holder.getView(R.id.fl_container);
        // Clears the thumbnails of the post this row showed before, then inflates one thumbnail
        // for each list entry.
        flowLayout.removeAllViews();
        for (int i = 0; i < imgList.size(); i++) {
            View view = inflater.inflate(R.layout.item_circle_image, flowLayout, false);
            ImageView iv = view.findViewById(R.id.iv);
            ImageView ivPlay = view.findViewById(R.id.iv_play);
            ImgTypeBean imgTypeBean = imgList.get(i);
            GlideUtil.showWithUrl(imgTypeBean.getSource(), iv);

            // Only type "0" counts as an image; any other type shows the play icon and is opened
            // as video on tap.
            if ("0".equals(imgTypeBean.type)) {
                ivPlay.setVisibility(View.INVISIBLE);
            } else {
                ivPlay.setVisibility(View.VISIBLE);
            }

            // The tag holds the index within this post's image list, not the adapter position,
            // plus the post itself.
            view.setTag(new ImageVideoBean(i, data));
            view.setOnClickListener(imageVideoListener);
            view.setOnLongClickListener(saveImageListener);

            flowLayout.addView(view);
        }
    }

    /**
     * A circleFans value of "1" marks the post as collected; any other value, null included, shows
     * the uncollected state.
     */
    private void setCollect(CircleBean data, TextView tvCollect) {
        if ("1".equals(data.getCircleFans())) {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.iv_collecto), null, null, null);
            tvCollect.setText("已收藏");
        } else {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_collect), null, null, null);
            tvCollect.setText("收藏");
        }
    }

    /**
     * Uses the same two drawables as setCollect; only the label tells followed from not followed.
     */
    private void setAttention(CircleBean data, TextView tvAttention) {
        if ("1".equals(data.getFollow())) {
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.iv_collecto), null, null, null);
            tvAttention.setText("已关注");
        } else {
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_collect), null, null, null);
            tvAttention.setText("未关注");
        }
    }

    /**
     * Only the icon changes here; the like count text is set by the callers.
     */
    private void setGood(CircleBean data, TextView tvGood) {
        if ("1".equals(data.getLike())) {
            tvGood.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_good_h), null, null, null);
        } else {
            tvGood.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_good), null, null, null);
        }
    }

    @Override
    public boolean areItemTheSame(CircleBean data1, CircleBean data2) {
        // Rows count as the same item when their DId values match; getDId() must not be null.
        return data1.getDId().equals(data2.getDId());
    }

    @Override
    public boolean areContentTheSame(CircleBean data1, CircleBean data2) {
        // Contents count as equal when the follow values match; no other field is compared.
        return data1.getFollow().equals(data2.getFollow());
    }

    @Override
    public void onBindWithPayloads(CircleBean data, ViewHolder holder, int position, List<Object> payloads) {
        super.onBindWithPayloads(data, holder, position, payloads);
        // Only the first payload is read, and it must be a String; any string other than the three
        // below changes nothing beyond what super does.
        String change = (String) payloads.get(0);
        if ("flow".equals(change)) {
            TextView tvAttention = holder.getView(R.id.tv_attention);
            setAttention(data, tvAttention);
        } else if ("like".equals(change)) {
            TextView tvGood = holder.getView(R.id.tv_good);
            // getLike() already holds the new state: likeNum "5" with like "1" becomes "6", and
            // with any other like value becomes "4". parseInt throws if likeNum is not a decimal
            // integer.
            int good = Integer.parseInt(data.getLikeNum());
            if ("1".equals(data.getLike())) {
                // 喜欢
                good++;
                data.setLikeNum(String.valueOf(good));
            } else {
                good--;
                data.setLikeNum(String.valueOf(good));
            }
            tvGood.setText(data.getLikeNum());
            setGood(data, tvGood);
        } else if ("collect".equals(change)) {
            TextView tvCollect = holder.getView(R.id.tv_collect);
            setCollect(data, tvCollect);
        }
    }

    @Override
    protected void setViewClickListener(ViewHolder holder) {
        super.setViewClickListener(holder);
        // Both share views are registered so either one reaches onTurn.
        holder.setChildViewClickListener(R.id.tv_chat, this);
        holder.setChildViewClickListener(R.id.tv_attention, this);
        holder.setChildViewClickListener(R.id.tv_turn, this);
        holder.setChildViewClickListener(R.id.tv_good, this);
        holder.setChildViewClickListener(R.id.tv_turn2, this);
        holder.setChildViewClickListener(R.id.tv_collect, this);
        holder.setItemClickListener(this);
    }

    @Override
    public void OnChildClick(View view, int position) {
        CircleBean itemBean = getItemBean(position);
        switch (view.getId()) {
            case R.id.tv_chat:
                // 聊天
                ChatActivity.startMe(context, itemBean.getPublisherId(), itemBean.getHeadImg(), itemBean.getName());
                break;
            case R.id.tv_attention:
                // 关注
                if (listener != null) {
                    listener.onAttention(itemBean, position);
                }
                break;
            case R.id.tv_turn:
            case R.id.tv_turn2:
                // 分享
                if (listener != null) {
                    listener.onTurn(itemBean);
                }
                break;
            case R.id.tv_good:
                // 点赞
                if (listener != null) {
                    listener.onGood(itemBean, position);
                }
                break;
            case R.id.tv_collect:
                // 收藏
                if (listener != null) {
                    listener.onCollect(itemBean, position);
                }
                break;
        }
    }

    @Override
    public void OnItemClick(View view, int position) {
        CircleBean itemBean = getItemBean(position);
        // Copies the adapter's circleType onto the bean so the detail screen receives it with the
        // post.
        itemBean.setCircleType(circleType);
        CircleDetailActivity.startMe(context, itemBean);
    }

    public interface CircleActionListener {
        void onAttention(CircleBean circleBean, int position);

        void onGood(CircleBean circleBean, int position);

        void onCollect(CircleBean circleBean, int position);

        void onTurn(CircleBean circleBean);
    }


    /**
     * Gson fills these public fields from the img JSON; the listeners read type and source
     * directly.
     */
    public static class ImgTypeBean extends BaseBean {
        public String type;
        public String source;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }

    private class SaveImageListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // Finds the pressed entry through the tag index, then loads it as a Bitmap off the
            // main thread.
            ImageVideoBean tag = (ImageVideoBean) view.getTag();
            CircleBean circleBean = tag.getCircleBean();
            int position = tag.getPosition();
            List<ImgTypeBean> imgTypeBeans = circleBean.getImgTypeBeans();
            final ImgTypeBean bean = imgTypeBeans.get(position);
            Maybe.create(new MaybeOnSubscribe<Bitmap>() {

                @Override
                public void subscribe(MaybeEmitter<Bitmap> emitter) throws Exception {
                    // submit().get() blocks, which is why this runs on Schedulers.io(); a load
                    // failure reaches the error consumer and shows the failure toast.
                    Bitmap bitmap = GlideApp.with(context).asBitmap().load(bean.getSource()).submit().get();
                    emitter.onSuccess(bitmap);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    if (bitmap != null) {
                        // Saves to DCIM under the SD card path, with the current time in
                        // milliseconds as the name, so each save gets a new file.
                        String fileName = FileUtil.getSDCardPath() + Environment.DIRECTORY_DCIM + File.separator + System.currentTimeMillis() + ".jpg";
                        if (ImageUtil.save(bitmap, new File(fileName), Bitmap.CompressFormat.JPEG, false)) {
                            ToastUtil.showShortToast("保存相册成功");
                            String[] paths = new String[]{fileName};
                            // Scanning the new file adds it to the media store, so gallery apps
                            // list it.
                            MediaScannerConnection.scanFile(context, paths, null, null);
                        } else {
                            ToastUtil.showShortToast("保存失败");
                        }
                    }
                }
            }, throwable -> ToastUtil.showShortToast("保存失败"));
            // Returning true consumes the long press, so the thumbnail's click listener does not
            // also fire.
            return true;
        }
    }

    private class ImageVideoListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ImageVideoBean tag = (ImageVideoBean) view.getTag();
            CircleBean circleBean = tag.getCircleBean();
            int position = tag.getPosition();
            List<ImgTypeBean> imgTypeBeans = circleBean.getImgTypeBeans();
            ImgTypeBean bean = imgTypeBeans.get(position);
            // For an image, the viewer gets only the type "0" sources. With types [0, 1, 0] and a
            // tap on the third entry, the array has two sources and the start index is 1; indexOf
            // picks the first match when a source URL repeats.
            if ("0".equals(bean.type)) {

                List<String> bigImage = new ArrayList<>();
                for (int i = 0; i < imgTypeBeans.size(); i++) {
                    ImgTypeBean imgTypeBean = imgTypeBeans.get(i);
                    if ("0".equals(imgTypeBean.type)) {
                        bigImage.add(imgTypeBean.source);
                    }
                }
                String[] strings = new String[bigImage.size()];
                bigImage.toArray(strings);
                BigImageUtil.toBigImage(context, bigImage.indexOf(bean.source), strings);
            } else {
                // Any non-image entry is handed to the system as video/mp4; startActivity throws
                // ActivityNotFoundException if no app accepts it.
                Uri uri = Uri.parse(bean.source);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "video/mp4");
                context.startActivity(intent);
            }
        }
    }
}
