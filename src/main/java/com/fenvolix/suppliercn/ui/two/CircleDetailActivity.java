/*
 * Shows one circle post with its paged comment list, and lets the viewer like, follow, collect,
 * share, comment on, reply to or delete it. init() takes the post id from a link or from the
 * CircleBean extra, fetches the full post, stores it in bean and only then runs the base list
 * screen's init. setHeaderData builds the header from bean, while getApi(index) supplies the
 * comment pages. Each action first calls the server; only on success does it update bean and the
 * header views in place, and some actions also post RxBus events. bean is the shared state: it is
 * replaced when the detail arrives and changed by every toggle and counter update.
 */
package com.fenvolix.suppliercn.ui.two;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.internal.FlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.fenvolix.common.base.BaseHeaderAndFooterListActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.GlideApp;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.BigImageUtil;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.FileUtil;
import com.fenvolix.common.widget.ImageUtil;
import com.fenvolix.common.widget.UpdateValueDialog;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.CircleAdapter;
import com.fenvolix.suppliercn.adapter.CircleCommentAdapter;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.bean.CircleBean;
import com.fenvolix.suppliercn.bean.CircleCommentBean;
import com.fenvolix.suppliercn.bean.ImageVideoBean;
import com.fenvolix.suppliercn.event.CircleEvent;
import com.fenvolix.suppliercn.event.UpdateCircleEvent;
import com.fenvolix.suppliercn.ui.chat.ChatActivity;
import com.fenvolix.suppliercn.ui.three.ServiceDetailActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.EmptyUtil;
import com.fenvolix.suppliercn.util.MoneyUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.fenvolix.suppliercn.util.UrlUtil;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Each comment row is a CircleCommentBean drawn by CircleCommentAdapter. The activity is the
 * UpdateValueDialog listener for top-level comments and the adapter's ReplyListener for replies to
 * a comment.
 */
public class CircleDetailActivity extends BaseHeaderAndFooterListActivity<CircleCommentBean, CircleCommentAdapter> implements UpdateValueDialog.UpdateListener, CircleCommentAdapter.ReplyListener {

    /**
     * The post on screen: first the intent's extra, then the server's copy once the detail request
     * succeeds; the toggle methods change its flags and counts.
     */
    private CircleBean bean;

    /**
     * Puts the whole bean in the intent as a Serializable under the key "id". In the non-link
     * path, init() reads only its dId, byId and publisher id to request the full detail.
     */
    public static void startMe(Context context, CircleBean bean) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("id", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The extra is read here as a side effect of the layout lookup. The non-link branch of
        // init() relies on bean already being set; when the screen is opened from a link there is
        // no extra and bean stays null until init() creates one.
        bean = (CircleBean) getIntent().getSerializableExtra("id");
        return R.layout.activity_circle_detail;
    }

    /**
     * The delete button. It stays in its layout state unless the detail shows the current user
     * published the post.
     */
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Post id for the detail request, taken either from the link or from the extra bean.
     */
    private String did = "";

    @Override
    protected void init() {
        Intent intent = getIntent();
        intent.getScheme();
        String dataString = intent.getDataString();
        // A data URI means the screen was opened from a link rather than from startMe.
        if (intent.getData() != null) {
            did = dataString.replace("avocadomerchants://circledetails/", "");
            Log.e("did", "" + did);
            Log.e("dataString", "" + dataString);
            // An empty bean lets the request below call its getters without a null bean; the
            // server's result replaces it.
            bean = new CircleBean();
        } else {
            did = bean.getdId();
        }
        // The request carries the current user id, the bean's byId and publisher id, and did. The
        // base screen is initialised only in the success callback.
        ApiUtil.getApi()
                .findDynamicDetails(SpUtil.getUserId(), bean.getById(), bean.getPublisherId(), did, bean.getById())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<CircleBean>(context) {
                    @Override
                    public void receiveResult(CircleBean bean) {
                        // From here on, the header and every action use the server's fields and
                        // counts, not the extra's.
                        CircleDetailActivity.this.bean = bean;
                        // The base init runs only after the detail has arrived. If the request
                        // fails, the base screen is never initialised.
                        CircleDetailActivity.super.init();
                        // equals is called on the publisher id, so the server's bean must have a
                        // non-null publisher id.
                        if (CircleDetailActivity.this.bean.getPublisherId().equals(SpUtil.getUserId())) {
                            ivRight.setVisibility(View.VISIBLE);
                        }
                    }
                });


    }

    /**
     * Deletes the post by its dId. On success it notifies RxBus subscribers with a CircleEvent and
     * closes the screen.
     */
    @OnClick(R.id.iv_right)
    public void delete() {
        ApiUtil.getApi().deleteDynamic(bean.getDId())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void receiveResult(Object o) {
                        RxBusUtil.postEvent(new CircleEvent(""));
                        finish();
                    }
                });
    }

    /**
     * Constant "1" sent as the byId argument of the comment, like, collect and follow calls. It is
     * separate from bean.getById(), which is read from the post.
     */
    private String byId = "1";

    /**
     * Kept as fields because the counters and toggle states are rewritten after the header is
     * built, by onConfirm, the reply callback, the share listener and the set* methods.
     */
    private TextView tvCommentCount, tvGoodCount, tvTurnCount, tvGood, tvAttention, tvMsgCount, tvMsgCount1, tvCollect;

    /**
     * Fills the header from bean and wires its buttons. It reads bean directly, so it needs the
     * server's bean set in init().
     */
    @Override
    public void setHeaderData(View headerView) {
        TextView tvName = headerView.findViewById(R.id.tv_name);
        TextView tvDate = headerView.findViewById(R.id.tv_date);
        TextView tvContent = headerView.findViewById(R.id.tv_content);
        TextView tvChat = headerView.findViewById(R.id.tv_chat);
        tvMsgCount = headerView.findViewById(R.id.tv_msg_count);
        tvMsgCount1 = headerView.findViewById(R.id.tv_msg_count1);
        tvAttention = headerView.findViewById(R.id.tv_attention);
        TextView tvTurn = headerView.findViewById(R.id.tv_turn);
        TextView tvTurn2 = headerView.findViewById(R.id.tv_turn2);
        tvGood = headerView.findViewById(R.id.tv_good);
        tvTurnCount = headerView.findViewById(R.id.tv_turn_count);
        tvGoodCount = headerView.findViewById(R.id.tv_good_count);
        tvCommentCount = headerView.findViewById(R.id.tv_comment_count);
        ImageView ivHeader = headerView.findViewById(R.id.iv_header);
        GlideUtil.showCircleImg(bean.getHeadImg(), ivHeader);
        View rlService = headerView.findViewById(R.id.rl_service);
        tvCollect = headerView.findViewById(R.id.tv_collect);

        View ll1 = headerView.findViewById(R.id.ll_1);
        View ll2 = headerView.findViewById(R.id.ll_2);
        View ivShop = headerView.findViewById(R.id.iv_shop);
        // The shop icon is hidden only when byId is exactly "0"; any other value, null included,
        // shows it.
        if ("0".equals(bean.getById())) {
            ivShop.setVisibility(View.GONE);
        } else {
            ivShop.setVisibility(View.VISIBLE);
        }

        // A like flag of "1" gives the highlighted thumb; any other value gives the plain one.
        if ("1".equals(bean.getLike())) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_good_h);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_good);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        }

        // Circle type "0" keeps ll_1 and hides ll_2. Any other type hides ll_1 and sets up the
        // collect button from circleFans, where "1" means collected.
        if ("0".equals(bean.getCircleType())) {
            ll2.setVisibility(View.GONE);
        } else {
            ll1.setVisibility(View.GONE);
            if ("1".equals(bean.getCircleFans())) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.iv_collecto);
                tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvCollect.setText("已收藏");

            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_collect);
                tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvCollect.setText("收藏");

            }

        }

        // No chat button on the user's own post.
        if (bean.getPublisherId().equals(SpUtil.getUserId())) {
            tvChat.setVisibility(View.GONE);
        }


        // A long press copies the post text to the system clipboard. Returning false leaves the
        // long press unconsumed.
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", tvContent.getText()));
                ToastUtil.showShortToast("复制成功");
                return false;
            }
        });

        // The service card appears only when the post has a non-empty service name; tapping it
        // opens that service's detail by service id.
        if (TextUtils.isEmpty(bean.getServiceName())) {
            rlService.setVisibility(View.GONE);
        } else {
            TextView tvServiceName = headerView.findViewById(R.id.tv_service_name);
            TextView tvServicePrice = headerView.findViewById(R.id.tv_service_price);
            ImageView ivServiceFace = headerView.findViewById(R.id.iv_service_face);

            tvServiceName.setText(bean.getServiceName());
            MoneyUtil.setRmb(tvServicePrice, bean.getPrice());
            GlideUtil.showWithUrl(bean.getServiceImg(), ivServiceFace);

            rlService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceDetailActivity.startMe(context, bean.getServiceId());
                }
            });

        }

        // One listener serves all six action views and dispatches on the view id.
        ActionClickListener actionClickListener = new ActionClickListener();
        tvAttention.setOnClickListener(actionClickListener);
        tvTurn.setOnClickListener(actionClickListener);
        tvTurn2.setOnClickListener(actionClickListener);
        tvGood.setOnClickListener(actionClickListener);
        tvChat.setOnClickListener(actionClickListener);
        tvCollect.setOnClickListener(actionClickListener);

        tvName.setText(bean.getName());
        tvDate.setText(bean.getCreateDate());
        tvContent.setText(bean.getContent());
        // The counts are strings from the server, shown as they are. The same comment count feeds
        // both message counters, and the share count feeds both share buttons.
        tvMsgCount.setText(bean.getCommentNum());
        tvMsgCount1.setText(bean.getCommentNum());
        tvTurn.setText(bean.getShareNum());
        tvTurn2.setText(bean.getShareNum());
        tvGood.setText(bean.getLikeNum());

        // Labelled totals. For example commentNum "5" shows as "评论5".
        tvCommentCount.setText("评论" + bean.getCommentNum());
        tvGoodCount.setText("点赞" + bean.getLikeNum());
        tvTurnCount.setText("转发" + bean.getShareNum());


        // A follow flag of "1" shows the followed icon and text; any other value shows the
        // not-followed state.
        if ("1".equals(bean.getFollow())) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.iv_collecto);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvAttention.setText("已关注");

        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_collect);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvAttention.setText("未关注");
        }

        // The media list is parsed from the img JSON only once and cached on bean. The tile
        // listeners and turn() read it back through getImgTypeBeans(), so the cache must be set
        // before they run.
        List<CircleAdapter.ImgTypeBean> typeBeans = bean.getImgTypeBeans();
        if (typeBeans == null) {
            String json = bean.getImg();
            Gson gson = new Gson();
            typeBeans = gson.fromJson(json, new TypeToken<List<CircleAdapter.ImgTypeBean>>() {
            }.getType());
            bean.setImgTypeBeans(typeBeans);
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        FlowLayout flowLayout = headerView.findViewById(R.id.fl_container);
        ImageVideoListener videoListener = new ImageVideoListener();
        SaveImageListener saveImageListener = new SaveImageListener();
        // One tile per media item, in list order. Type "0" is a still image and hides the play
        // icon. INVISIBLE keeps its space, so every tile lays out the same.
        for (int i = 0; i < typeBeans.size(); i++) {
            View view = inflater.inflate(R.layout.item_circle_image, flowLayout, false);
            ImageView imageView = view.findViewById(R.id.iv);
            ImageView ivPlay = view.findViewById(R.id.iv_play);
            CircleAdapter.ImgTypeBean typeBean = typeBeans.get(i);
            GlideUtil.showWithUrl(typeBean.getSource(), imageView);
            if ("0".equals(typeBean.type)) {
                ivPlay.setVisibility(View.INVISIBLE);
            } else {
                ivPlay.setVisibility(View.VISIBLE);
            }
            // The tag carries the tile index and the bean, so the shared click and long-press
            // listeners know which item was touched.
            view.setTag(new ImageVideoBean(i, bean));
            view.setOnClickListener(videoListener);
            view.setOnLongClickListener(saveImageListener);
            flowLayout.addView(view);
        }

        // Tapping either message counter opens the top-level comment dialog.
        tvMsgCount.setOnClickListener(v -> addOneComment());
        tvMsgCount1.setOnClickListener(v -> addOneComment());
    }

    /**
     * The base class sets up the adapter first; only then can the activity register itself to
     * receive reply taps.
     */
    @Override
    public void setAdapterWrapper() {
        super.setAdapterWrapper();
        adapter.setListener(this);
    }

    /**
     * Opens the comment dialog. Confirming it calls onConfirm on this activity.
     */
    private void addOneComment() {

        UpdateValueDialog dialog = new UpdateValueDialog(context, "评论");
        dialog.setListener(this);
        dialog.show();
    }

    /**
     * Comment page for the post's dId. The page index and limit come from the base list screen.
     */
    @Override
    protected Observable<HttpResult<List<CircleCommentBean>>> getApi(int index) {
        return ApiUtil.getApi().findDynamicComment(SpUtil.getUserId(), bean.getDId(), index, limit);
    }

    /**
     * Posts a top-level comment with the dialog's text. After success it raises the shown count by
     * one and reloads the list.
     */
    @Override
    public void onConfirm(String value) {
        ApiUtil.getApi().commentDynamic(SpUtil.getUserId(), bean.getDId(), byId, value)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void receiveResult(Object o) {
                        // The stored count must be a decimal integer string, or parseInt throws.
                        // For example "5" becomes "6", and all three counters and bean get "6".
                        String commentNum = String.valueOf(Integer.parseInt(bean.getCommentNum()) + 1);
                        tvMsgCount.setText(commentNum);
                        tvMsgCount1.setText(commentNum);
                        tvCommentCount.setText("评论" + commentNum);
                        bean.setCommentNum(commentNum);
                        // The list is reloaded so the new comment shows up from the server.
                        refreshList();
                    }
                });
    }

    /**
     * Maps each header action view to its handler. The two share buttons share one case.
     */
    private class ActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_attention:
                    attend();
                    break;
                case R.id.tv_chat:
                    ChatActivity.startMe(context, bean.getPublisherId(), bean.getHeadImg(), bean.getName());
                    break;
                case R.id.tv_collect:
                    collectCircle();
                    break;
                case R.id.tv_good:
                    clickGood();
                    break;
                case R.id.tv_turn2:
                case R.id.tv_turn:
                    turn();
                    break;
            }
        }
    }

    /**
     * Type "0" opens the image viewer over the post's images only; any other type hands the source
     * to a video player.
     */
    private void clickImg(List<CircleAdapter.ImgTypeBean> typeBeans, int position) {
        CircleAdapter.ImgTypeBean typeBean = typeBeans.get(position);
        if ("0".equals(typeBean.type)) {
            List<String> imgs = new ArrayList<>();
            for (int i = 0; i < typeBeans.size(); i++) {
                CircleAdapter.ImgTypeBean bean = typeBeans.get(i);
                if ("0".equals(bean.type)) {
                    imgs.add(bean.source);
                }
            }
            String[] strings = new String[imgs.size()];
            imgs.toArray(strings);
            // The start index is counted among images only. For example with [image a, video v,
            // image b], tapping b (position 2) gives imgs [a, b] and start index 1. indexOf
            // returns the first match, so duplicate sources start at the first copy.
            BigImageUtil.toBigImage(context, imgs.indexOf(typeBean.source), strings);
        } else {
            // The source is opened with ACTION_VIEW and type video/mp4, so another app plays it.
            Uri uri = Uri.parse(typeBean.getSource());
            Intent mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.setDataAndType(uri, "video/mp4");
            context.startActivity(mIntent);
        }

    }

    /**
     * A reply tap in the adapter opens the reply dialog for that comment; the position is not
     * used.
     */
    @Override
    public void onReply(CircleCommentBean commentBean, int position) {
        addSubComment(commentBean);
    }

    /**
     * 新增二级评论
     */
    public void addSubComment(CircleCommentBean commentBean) {
        UpdateValueDialog dialog = new UpdateValueDialog(context, "评论");
        dialog.setListener(new UpdateValueDialog.UpdateListener() {
            @Override
            public void onConfirm(String value) {
                ApiUtil.getApi()
                        .commentDynamicSecond(SpUtil.getUserId(), commentBean.getId(), bean.getDId(), byId, value)
                        .compose(RxUtil.io_main(lifeSubject))
                        .subscribe(new BaseObserver<Object>(context) {
                            @Override
                            public void receiveResult(Object o) {
                                // Replies count toward the same total, so "5" becomes "6" just as
                                // for a top-level comment.
                                String commentNum = String.valueOf(Integer.parseInt(bean.getCommentNum()) + 1);
                                tvMsgCount.setText(commentNum);
                                tvMsgCount1.setText(commentNum);
                                tvCommentCount.setText("评论" + commentNum);
                                bean.setCommentNum(commentNum);
                                refreshList();
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * Tile click handler. It reads the index and media list from the tile's tag, then picks the
     * image viewer or the video player in the same way as clickImg.
     */
    private class ImageVideoListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ImageVideoBean videoBean = (ImageVideoBean) v.getTag();
            List<CircleAdapter.ImgTypeBean> imgTypeBeans = videoBean.getCircleBean().getImgTypeBeans();
            int position = videoBean.getPosition();
            CircleAdapter.ImgTypeBean typeBean = imgTypeBeans.get(position);
            if ("0".equals(typeBean.type)) {
                List<String> imgs = new ArrayList<>();
                for (int i = 0; i < imgTypeBeans.size(); i++) {
                    CircleAdapter.ImgTypeBean bean = imgTypeBeans.get(i);
                    if ("0".equals(bean.type)) {
                        imgs.add(bean.source);
                    }
                }
                String[] strings = new String[imgs.size()];
                imgs.toArray(strings);
                BigImageUtil.toBigImage(context, imgs.indexOf(typeBean.source), strings);
            } else {
                Uri uri = Uri.parse(typeBean.source);
                Intent mIntent = new Intent(Intent.ACTION_VIEW);
                mIntent.setDataAndType(uri, "video/mp4");
                context.startActivity(mIntent);
            }

        }
    }

    /**
     * Long-press handler that saves the tile's source as a JPEG in DCIM. Loading runs on the io
     * scheduler and saving and toasts on the main thread.
     */
    private class SaveImageListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            ImageVideoBean videoBean = (ImageVideoBean) v.getTag();
            List<CircleAdapter.ImgTypeBean> imgTypeBeans = videoBean.getCircleBean().getImgTypeBeans();
            int position = videoBean.getPosition();
            CircleAdapter.ImgTypeBean typeBean = imgTypeBeans.get(position);

            Maybe.create(new MaybeOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(MaybeEmitter<Bitmap> emitter) throws Exception {
                    // submit().get() blocks until Glide has the bitmap, which is why this runs on
                    // Schedulers.io(). A load failure is thrown and reaches the error consumer,
                    // which shows the failure toast.
                    Bitmap bitmap = GlideApp.with(CircleDetailActivity.this.context).asBitmap()
                            .load(typeBean.getSource())
                            .submit().get();
                    emitter.onSuccess(bitmap);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            if (bitmap != null) {
                                // Name is DCIM on the storage root plus the current time in
                                // milliseconds, for example ".../DCIM/1700000000000.jpg", so each
                                // save gets a new file.
                                String fileName = FileUtil.getSDCardPath() + Environment.DIRECTORY_DCIM
                                        + File.separator + System.currentTimeMillis() + ".jpg";
                                boolean success = ImageUtil.save(bitmap, new File(fileName), Bitmap.CompressFormat.JPEG, false);
                                if (success) {
                                    ToastUtil.showShortToast("保存相册成功");
                                    // Scanning the new file makes it appear in the gallery.
                                    MediaScannerConnection.scanFile(context, new String[]{fileName}, null, null);
                                } else {
                                    ToastUtil.showShortToast("保存失败");
                                }
                            }
                        }
                    }, throwable -> ToastUtil.showShortToast("保存失败"));
            // Returning true consumes the long press.
            return true;
        }
    }

    /**
     * Share callbacks. Only a successful share has an effect; start, error and cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享成功
            String shareNum = String.valueOf(Integer.parseInt(bean.getShareNum()) + 1);
            // The share count must be a decimal integer string. For example "3" becomes "4", and
            // the labelled total shows "转发4".
            bean.setShareNum(shareNum);
            tvTurnCount.setText("转发" + bean.getShareNum());
            // The server is told after the local count has changed, and its reply is ignored.
            ApiUtil.getApi().updateShareNum(SpUtil.getUserId(), bean.getDId()).compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver<Object>(context, false) {
                        @Override
                        public void receiveResult(Object o) {
                        }
                    });

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消
        }
    };

    /**
     * 收藏，取消收藏动态
     */
    private void collectCircle() {
        // Posts cannot be collected by their own publisher. Otherwise the request is sent and, on
        // success, an UpdateCircleEvent is posted and the button flips.
        String userId = SpUtil.getUserId();
        if (bean.getPublisherId().equals(userId)) {
            ToastUtil.showShortToast("不能收藏自己");
            return;
        }
        ApiUtil.getApi().collectionDynamic(userId, bean.getDId(), byId)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context, false) {
                    @Override
                    public void receiveResult(Object o) {
                        RxBusUtil.postEvent(new UpdateCircleEvent());
                        setCollectStatus();
                    }
                });

    }

    /**
     * 设置收藏状态
     */
    private void setCollectStatus() {
        // Flips the collect state: "0" becomes "1" with the filled icon and "已收藏"; any other value
        // becomes "0" with the plain icon and "收藏".
        String collectText;
        if ("0".equals(bean.getCircleFans())) {
            bean.setCircleFans("1");
            Drawable drawable = context.getResources().getDrawable(R.drawable.iv_collecto);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            collectText = "已收藏";
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_collect);
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            bean.setCircleFans("0");
            collectText = "收藏";
        }
        tvCollect.setText(collectText);
    }

    /**
     * 设置关注状态
     */
    private void setAttend() {
        // Flips the follow state the same way: "0" becomes "1" ("已关注"); anything else becomes "0"
        // ("未关注"). The same text is also stored through setFansNum.
        String followText;
        if ("0".equals(bean.getFollow())) {
            bean.setFollow("1");
            Drawable drawable = context.getResources().getDrawable(R.drawable.iv_collecto);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            followText = "已关注";
        } else {
            bean.setFollow("0");
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_collect);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            followText = "未关注";
        }
        bean.setFansNum(followText);
        tvAttention.setText(followText);
    }

    /**
     * 设置点赞数量
     */
    private void setGoodNum() {
        // Flips the like flag and moves the count one step. For example like "0" with likeNum "12"
        // gives like "1" and "13"; like "1" with "13" gives "0" and "12". The count must parse as
        // an integer.
        String goodNum;
        if ("0".equals(bean.getLike())) {
            bean.setLike("1");
            goodNum = String.valueOf(Integer.parseInt(bean.getLikeNum()) + 1);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_good_h);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            bean.setLike("0");
            goodNum = String.valueOf(Integer.parseInt(bean.getLikeNum()) - 1);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_good);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        bean.setLikeNum(goodNum);
        tvGoodCount.setText("点赞" + goodNum);
        tvGood.setText(goodNum);
    }

    /**
     * 点赞，取消点赞
     */
    private void clickGood() {
        // One endpoint serves both like and unlike. The local flag and count flip only after a
        // successful response, and a CircleEvent is posted first.
        ApiUtil.getApi().updateLikeNum(SpUtil.getUserId(), bean.getDId(), byId)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context, false) {
                    @Override
                    public void receiveResult(Object o) {
                        RxBusUtil.postEvent(new CircleEvent(""));
                        setGoodNum();
                    }
                });
    }

    /**
     * 转发
     */
    private void turn() {
        // The share link is built by formatting WebUrl.DYNAMICDETAILS with the post's dId. The
        // post text is used as both title and description.
        String url = String.format(WebUrl.DYNAMICDETAILS, bean.getDId());
        UMImage umImage;
        // With no media, the app logo is the thumbnail; otherwise the first media item's source,
        // encoded by UrlUtil, is used.
        if (EmptyUtil.isEmpty(bean.getImgTypeBeans())) {
            umImage = new UMImage(this, R.mipmap.ic_logo);
        } else {
            umImage = new UMImage(this, UrlUtil.toUtf8String(bean.getImgTypeBeans().get(0).source));
        }
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(bean.getContent());
        umWeb.setThumb(umImage);
        umWeb.setDescription(bean.getContent());
        // Opens the share panel for the three listed platforms. Results come back through
        // umShareListener.
        new ShareAction(this).withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setCallback(umShareListener).open();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so it can finish the share and invoke its
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 关注
     */
    private void attend() {
        // Users cannot follow themselves. Otherwise one of two endpoints is chosen, and on success
        // a CircleEvent is posted and the follow state flips.
        if (bean.getPublisherId().equals(SpUtil.getUserId())) {
            ToastUtil.showShortToast("自己不能关注自己");
            return;
        }

        Observable<HttpResult<Object>> observable;
        // A byId of "1" on the post selects userCollectionShangjia; any other value uses follow.
        // Both get the same arguments.
        if ("1".equals(bean.getById())) {
            observable = ApiUtil.getApi().userCollectionShangjia(SpUtil.getUserId(),
                    bean.getDId(), byId, bean.getById(), bean.getPublisherId());
        } else {
            observable = ApiUtil.getApi().follow(SpUtil.getUserId(), bean.getDId(), byId, bean.getById(), bean.getPublisherId());
        }

        observable.compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context, false) {
                    @Override
                    public void receiveResult(Object o) {
                        RxBusUtil.postEvent(new CircleEvent(""));
                        setAttend();
                    }
                });
    }

    @Override
    public int getHeaderLayoutId() {
        // Layout for the post header built in setHeaderData.
        return R.layout.header_circle_detail;
    }

    @Override
    protected int getItemLayout() {
        // Layout for each comment row.
        return R.layout.item_comment_all;
    }
}
