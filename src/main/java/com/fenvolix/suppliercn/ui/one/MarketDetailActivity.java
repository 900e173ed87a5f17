/*
 * Shows a market message's detail page in a web view and lets the user share it from a share icon
 * in the action bar. getUrl works out the message id from up to three sources in turn. The first
 * is a JSON MsgBean in the "id" extra. The second is a deep link whose data starts with the
 * message-details prefix, and it overrides the first. When both leave the id empty,
 * handleOpenClick reads it from a push notification payload. The id and the stored user id fill
 * the page URL, and shareMsg builds its share card from the same id plus the title and contents
 * fields.
 */
package com.fenvolix.suppliercn.ui.one;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.lwb.retrofit.RetrofitTask;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.fenvolix.common.base.BaseWebJs;
import com.fenvolix.common.base.BaseWebViewActivity;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.Api;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.bean.MsgBean;
import com.fenvolix.suppliercn.bean.ShareeBean;
import com.fenvolix.suppliercn.util.EmptyUtil;
import com.fenvolix.suppliercn.util.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketDetailActivity extends BaseWebViewActivity {
    private static final String TAG = "OpenClickActivity";
    private String marketId;
    /**
     * Keys of a push notification's JSON payload.
     */
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    /**
     * Names the object inside the notification JSON whose "message" string handleOpenClick takes
     * as marketId.
     */
    private static final String KEY_EXTRAS = "n_extras";

    /**
     * Share card title and description, set in getUrl or later by the deep-link request, and read
     * only when shareMsg builds the card.
     */
    private String title;
    private String contents;

    /**
     * The "id" extra is parsed by getUrl with Gson as a MsgBean, so callers must pass that bean's
     * JSON, not a bare id.
     */
    public static void startMe(Context context, String id) {
        Intent intent = new Intent(context, MarketDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        // Makes the right action-bar image visible as the share button; its click reaches shareMsg
        // through the view binding on iv_right.
        ImageView ivRight = actionBar.getRightIv();
        ivRight.setVisibility(View.VISIBLE);
        GlideUtil.showWithRes(R.drawable.iv_shareb, ivRight);
    }

    @Override
    public String getUrl() {
        Gson gson = new Gson();
        Log.e("haha", getIntent().getStringExtra("id") + "");
        // Gson returns null when the extra is absent, and the isEmpty check then skips this
        // source.
        MsgBean bean = gson.fromJson(getIntent().getStringExtra("id"), MsgBean.class);
        if (!EmptyUtil.isEmpty(bean)) {
            marketId = bean.getId();
            title = "示例品牌";
            contents = bean.getTitle();
        }
        // 网络请求
        Uri uri = getIntent().getData();
        // Only the deep link carries the id in its data; a notification's JSON payload is read by
        // handleOpenClick below.
        if (uri != null && getIntent().getDataString().startsWith("avocadomerchants://messagedetails/")) {

            // Removing the prefix leaves only the id part of the link, for example a link ending
            // in "/42" gives marketId "42".
            marketId = getIntent().getDataString().replace("avocadomerchants://messagedetails/", "");
            // The request runs on an IO thread and reports on the main thread, so getUrl returns
            // before it finishes and only title and contents change later.
            RetrofitTask.getInstance().createApi(Api.class)
                    .getSareContent(marketId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new MyObserver(MarketDetailActivity.this, false) {
                        @Override
                        protected void onSuccess(String response) {
                            Log.e("resposin", response);
                            ShareeBean shareBean = new Gson().fromJson(response, ShareeBean.class);
                            title = "示例品牌";
                            contents = shareBean.getData().getTitle();
                        }

                        @Override
                        protected void onError(String msg) {

                        }
                    });

        }
        // Falls back to the notification payload only when neither the extra nor the deep link
        // gave an id.
        if (TextUtils.isEmpty(marketId)) {
            handleOpenClick();
        }
        return String.format(WebUrl.MARKETDETAIL, marketId, SpUtil.getUserId());
    }

    /**
     * Takes the payload from the intent data string, or failing that from the "JMessageExtra"
     * extra. A payload such as {"n_extras":{"message":"42"}} gives marketId "42". A missing
     * payload or a JSON error leaves marketId unchanged.
     */
    private void handleOpenClick() {
        String content = null;
        Log.d(TAG, "用户点击打开了通知");
        if (null != getIntent().getData()) {
            content = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(content)) {
            if (null != getIntent().getExtras()) {
                content = getIntent().getExtras().getString("JMessageExtra");
            }
        }
        Log.w(TAG, "msg content is " + content);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            JSONObject contentJson = new JSONObject(content);
            marketId = contentJson.getJSONObject(KEY_EXTRAS).getString("message");
        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
        }
    }

    @OnClick(R.id.iv_right)
    public void shareMsg() {

        // The share link uses the same id and user id as the page but a different URL template.
        String shareUrl = String.format(WebUrl.SHAREFENCIANF, marketId, SpUtil.getUserId());
        UMImage image = new UMImage(this, "http://www.brand.example/chinese_service/upload/logo.png");
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(contents);//描述

        // Offers three share targets. The result is reported to umShareListener.
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * Only success and failure give feedback. Start and cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showShortToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Appends the SDK's error message to the failure toast.
            ToastUtil.showShortToast("分享失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from screens the share SDK opened back to it, which it needs before it
        // can call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public BaseWebJs getWebJs() {
        // The page gets no JavaScript bridge object.
        return null;
    }

    @Override
    public String getActionBarTitle() {
        return "详情";
    }
}
