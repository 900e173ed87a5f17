/*
 * Shows a paged list of circle posts and handles the follow, collect, like and share actions
 * raised from each row. getApi picks the endpoint from type and firstType, which are set from
 * outside before the list loads. Each row action calls the server and, on success, flips the
 * matching flag on the bean and redraws only that row. The fragment listens on the event bus
 * between init and onDestroy. A CircleEvent updates the sort key and reloads the list while it is
 * visible, and a finished share posts such an event.
 */
package com.fenvolix.suppliercn.ui.two;

import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.fenvolix.common.base.BaseListFragment;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.CircleAdapter;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.bean.CircleBean;
import com.fenvolix.suppliercn.event.CircleEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.EmptyUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.fenvolix.suppliercn.util.UrlUtil;

import io.reactivex.Observable;

import java.util.List;

public class CircleListFragment extends BaseListFragment<CircleBean, CircleAdapter> implements CircleAdapter.CircleActionListener {

    /**
     * 全部0 关注1  我的2
     */
    private String type;

    /**
     * firstType goes to the adapter in setAdapterWrapper and to the all/my endpoints, and getApi
     * compares it with "0", so it needs to be set before the adapter and the first page are
     * created.
     */
    public void setFirstType(String firstType) {
        this.firstType = firstType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * typeId and byId are never changed here, so every request sends an empty type filter and
     * by-id "1"; sort stays empty until a CircleEvent supplies one.
     */
    private String typeId = "";
    private String byId = "1";
    private String sort = "";
    /**
     * Holds the post most recently opened for sharing; the share listener reads it when sharing
     * succeeds, so it refers to the post from the latest onTurn.
     */
    private CircleBean circleBean;


    @Override
    protected void init(View v) {
        super.init(v);
        // This registration is paired with the unregister in onDestroy, so refreshUI receives
        // events only while the fragment exists.
        RxBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    @Override
    public void setAdapterWrapper() {
        super.setAdapterWrapper();
        adapter.setCircleType(firstType);
        adapter.setListener(this);
    }

    @Subscribe
    public void refreshUI(CircleEvent circleEvent) {
        // The sort is stored even while the list is hidden, so the next load of a hidden list also
        // uses it.
        sort = circleEvent.getTypeId();
        if (isVisible) {
            refreshList();
        }
    }

    private String firstType;

    @Override
    protected Observable<HttpResult<List<CircleBean>>> getApi(int page) {

        Observable<HttpResult<List<CircleBean>>> observable = null;
        // Example: type "1" with firstType "0" uses followAllDynamic, while type "1" with any
        // other firstType and type "2" both use myDynamic; only the all and follow-all requests
        // add the stored country.
        switch (type) {
            case "0":
                observable = ApiUtil.getApi().allDynamic(SpUtil.getUserId(), byId, firstType, typeId, sort, SpUtil.getValue("country"), page, limit);
                break;
            case "1":
                if ("0".equals(firstType)) {
                    observable = ApiUtil.getApi().followAllDynamic(SpUtil.getUserId(), byId, typeId, sort, SpUtil.getValue("country"), page, limit);

                } else {
                    observable = ApiUtil.getApi().myDynamic(SpUtil.getUserId(), byId, firstType, typeId, sort, page, limit);
                }

                break;
            case "2":
                observable = ApiUtil.getApi().myDynamic(SpUtil.getUserId(), byId, firstType, typeId, sort, page, limit);
                break;
        }
        return observable;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_circle;
    }

    @Override
    public void onAttention(CircleBean bean, int pos) {
        // Following oneself is rejected locally before any request is made, with a toast saying
        // one cannot follow oneself.
        if (bean.getPublisherId().equals(SpUtil.getUserId())) {
            ToastUtil.showShortToast("自己不能关注自己");
            return;
        }
        Observable observable = null;
        // Posts whose byId is "1" go to userCollectionShangjia with that byId; every other post
        // goes to follow with "0" in that position.
        if ("1".equals(bean.getById())) {
            observable = ApiUtil.getApi().userCollectionShangjia(SpUtil.getUserId()
                    , bean.getDId(), byId, bean.getById(), bean.getPublisherId());
        } else {
            observable = ApiUtil.getApi().follow(SpUtil.getUserId()
                    , bean.getDId(), byId, "0", bean.getPublisherId());
        }
        observable.compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver(context,false) {
            @Override
            public void receiveResult(Object data) {
                // The flag flips only after the server confirms, so a failed request leaves the
                // row unchanged; "1" becomes "0" and any other value becomes "1".
                if ("1".equals(bean.getFollow())) {
                    bean.setFollow("0");
                } else {
                    bean.setFollow("1");
                }
                // The payload string lets the adapter rebind just the follow part of this row
                // instead of the whole item.
                adapter.notifyItemChanged(pos, "flow");
            }
        });
    }

    @Override
    public void onCollect(CircleBean bean, int pos) {
        ApiUtil.getApi().collectionDynamic(SpUtil.getUserId(), bean.getDId(), byId).compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void receiveResult(Object data) {
                        // The collect flag uses the same toggle rule ("1" to "0", anything else to
                        // "1") and is redrawn with the "collect" payload.
                        if ("1".equals(bean.getCircleFans())) {
                            bean.setCircleFans("0");
                        } else {
                            bean.setCircleFans("1");
                        }
                        adapter.notifyItemChanged(pos, "collect");
                    }
                });
    }

    @Override
    public void onGood(CircleBean bean, int pos) {
        ApiUtil.getApi().updateLikeNum(SpUtil.getUserId(), bean.getDId(), byId).compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context,false) {
                    @Override
                    public void receiveResult(Object data) {
                        // The like flag uses the same toggle rule and is redrawn with the "like"
                        // payload.
                        if ("1".equals(bean.getLike())) {
                            bean.setLike("0");
                        } else {
                            bean.setLike("1");
                        }
                        adapter.notifyItemChanged(pos, "like");
                    }
                });
    }

    @Override
    public void onTurn(final CircleBean circleBean) {
        this.circleBean = circleBean;
        // The share link is the dynamic-details URL with this post's id formatted into it.
        String url = String.format(WebUrl.DYNAMICDETAILS, circleBean.getDId());
        UMImage image;
        // With no images the app logo is the thumbnail; otherwise the first image's source, passed
        // through UrlUtil.toUtf8String, is used.
        if (EmptyUtil.isEmpty(circleBean.getImgTypeBeans())) {
            image = new UMImage(getActivity(), R.mipmap.ic_logo);
        } else {
            image = new UMImage(getActivity(), UrlUtil.toUtf8String(circleBean.getImgTypeBeans().get(0).source));
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(circleBean.getContent());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(circleBean.getContent());//描述

        // Opens a share panel limited to three targets, and the outcome comes back through
        // umShareListener.
        new ShareAction(getActivity())
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setCallback(umShareListener)
                .open();
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Only a successful share is counted, for the post saved by onTurn; a CircleEvent is
            // then posted so subscribed lists, this one included, reload if they are visible.
            ApiUtil.getApi().updateShareNum(SpUtil.getUserId(), circleBean.getDId()).compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver(context, false) {
                        @Override
                        public void receiveResult(Object data) {
                            RxBusUtil.postEvent(new CircleEvent(""));
                        }
                    });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

}
