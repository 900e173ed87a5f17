/*
 * Shows one after-sale request to the supplier and lets them act on it. The request id comes from
 * the launch intent or, when that is empty, from a push-notification payload parsed in
 * handleOpenClick. init() fetches the detail, binds it, builds one row per payment stage, picks
 * text for the status and starts a countdown. The countdown's Disposable is kept in a field so
 * onDestroy can stop it, and when the countdown runs out the agree/refuse buttons are hidden.
 * Click handlers read the bound bean to open the contract, chat or copy the order number, and the
 * agree/refuse dialogs post an audit and close the screen on success.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.LogUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.base.BaseBindingActivity;
import com.fenvolix.suppliercn.bean.AfterDetailBean;
import com.fenvolix.suppliercn.bean.OrderBean;
import com.fenvolix.suppliercn.databinding.ActivityAfterServiceDetailBinding;
import com.fenvolix.suppliercn.ui.chat.ChatActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.EmptyUtil;
import com.fenvolix.suppliercn.util.MoneyUtil;
import com.fenvolix.suppliercn.util.SelectDateUtil;
import com.fenvolix.suppliercn.widget.AgreeDialog;
import com.fenvolix.suppliercn.widget.RefuseDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AfterDetailActivity extends BaseBindingActivity<ActivityAfterServiceDetailBinding> {


    /**
     * Passes the after-sale id under the "id" extra, which getLayoutId reads back.
     */
    public static void startMe(Context context, String id) {
        Intent intent = new Intent(context, AfterDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * Countdown text that startTime fills with days, hours, minutes and seconds, in that order; it
     * states the time left before automatic confirmation.
     */
    String TIME = "还剩%s天%s小时%s分钟%s秒将自动确认";
    /**
     * Seconds per day, hour and minute, used by startTime to split the remaining seconds.
     */
    long DAY = 24 * 60 * 60, HOUR = 60 * 60, MIN = 60;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    /**
     * Button container that startTime hides when the countdown finishes or when no time is left.
     */
    @BindView(R.id.ll_btns)
    View   llBtns;
    /**
     * After-sale id sent to the detail and audit calls; it comes from the "id" extra or from the
     * notification extras under "afterOrderSub".
     */
    private String    id;
    /**
     * Subscription of the running countdown, disposed in onDestroy; it stays null when no time was
     * left at start.
     */
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        id = getIntent().getStringExtra("id");
        // An empty id means the screen was opened from a notification, so the id is taken from its
        // payload instead; if parsing fails, id stays empty.
        if (EmptyUtil.isEmpty(id)) {
            handleOpenClick();
        }

        return R.layout.activity_after_service_detail;
    }

    @Override
    protected void init() {
        ApiUtil.getApi().afterSaleDetails(id)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<AfterDetailBean>(context) {
                    @Override
                    public void receiveResult(AfterDetailBean bean) {
                        viewDataBinding.setBean(bean);
                        MoneyUtil.setRmbHj(viewDataBinding.tvAll, bean.getShopMoney());
                        // img holds several URLs joined by "|"; only the first one is loaded into
                        // the header image.
                        GlideUtil.showWithUrl(bean.getImg().split("\\|")[0],viewDataBinding.ivHeader);
                        // Status codes start at -1, so the label index is status + 1: "-1" shows
                        // status[0] and "6" shows status[7]; the code must parse to an integer
                        // from -1 to 6.
                        viewDataBinding.tvStatus.setText(status[Integer.parseInt(bean.getStatus()) + 1]);

                        // Agree/refuse are offered only while the request has status "0".
                        if ("0".equals(bean.getStatus())) {
                            viewDataBinding.llBtns.setVisibility(View.VISIBLE);
                        }
                        // The countdown starts for every status; a deadline that has already
                        // passed just shows the ended text and hides the buttons.
                        startTimer(bean.getCreateDate());
                        // Without a contract id the contract link is hidden, so detail() is only
                        // reachable when one exists.
                        if (TextUtils.isEmpty(bean.getServiceContractId())){
                            viewDataBinding.tvContract.setVisibility(View.GONE);
                        }

                        List<OrderBean.StageListBean> stageList = bean.getStageList();
                        if (stageList.size() > 0) {
                            LayoutInflater inflater = LayoutInflater.from(context);
                            for (int i = 0; i < stageList.size(); i++) {
                                OrderBean.StageListBean stageListBean = stageList.get(i);
                                View view = inflater.inflate(R.layout.item_stage, llContainer, false);
                                TextView tvTitle = view.findViewById(R.id.tv_title);
                                TextView tvMoney = view.findViewById(R.id.tv_money);

                                tvTitle.setText(stageListBean.getRemarks());
                                double mul = MoneyUtil.getMul2(stageListBean.getMoney(), bean.getShopMoney());
                                // isSure "1" marks a paid stage, shown in gray; any other value is
                                // shown as in transit.
                                if ("1".equals(stageListBean.getIsSure())) {
                                    tvMoney.setText(String.format("已付%s欧", mul));
                                    tvMoney.setTextColor(getResources().getColor(R.color.gray));
                                } else {
                                    tvMoney.setText(String.format("在途%s欧", mul));
                                }

                                llContainer.addView(view);
                            }
                        }

                        String content;
                        // Fills up to three text blocks per status; codes 0 and 6 share one branch
                        // that is split by isPlatform, and codes outside -1 to 6 leave all three
                        // views untouched.
                        switch (Integer.parseInt(bean.getStatus())) {
                            case -1://商家驳回
                                content = String.format("·商家驳回\n" +
                                        "驳回理由:%s", bean.getReject());
                                tvContent1.setText("商家已驳回");
                                tvContent2.setText(content);
                                break;
                            case 0://申请商家售后中
                            case 6:
                                if ("1".equals(bean.getIsPlatform())) {//申请平台介入中
                                    content = String.format("申请理由:%s\n申请需求:%s\n申请时间:%s",
                                            bean.getReasonAccess(), bean.getDemand(), bean.getCreateDate());
                                    tvContent1.setText("申请平台介入中");
                                    tvContent2.setText(content);
                                } else//申请商家售后中
                                {
                                    content = String.format("申请原因:%s\n申请金额:%s欧\n申请时间:%s\n退款编号:%s\n\n" +
                                                    "·商家需要在3天内做出响应，否则视为同意退款申请", bean.getReason(),
                                            bean.getMoney(),
                                            bean.getCreateDate(),
                                            bean.getReturnNum());
                                    tvContent1.setText("申请商家售后中");
                                    tvContent2.setText(content);
                                }
                                break;
                            case 1://商家同意
                                tvContent1.setText("商家已同意等待平台审核");
                                tvContent2.setText("·商家已同意\n·等待平台审核");
                                break;
                            case 2://平台同意退款
                                tvContent1.setText("平台已同意");
                                tvContent2.setText("·商家已同意\n·平台已同意");
                                break;
                            // A withdrawn request only sets the headline.
                            case 3://用户撤销申请
                                tvContent1.setText("用户撤销申请");
                                break;
                            case 4://平台强制退款
                                content = String.format("申请理由:%s\n申请需求:%s欧\n申请时间:%s",
                                        bean.getReasonAccess(), bean.getDemand(), bean.getCreateDate());
                                tvContent1.setText("平台已同意");
                                tvContent2.setText("·申请平台介入\n·平台已同意");
                                tvContent3.setText(content);
                                break;
                            // A platform rejection shows the reject reason and then the original
                            // request, in the platform-intervention or merchant form depending on
                            // isPlatform.
                            case 5://平台驳回申请
                                tvContent1.setText("平台驳回申请");

                                content = String.format("·平台驳回\n" +
                                        "驳回理由:%s", bean.getReject());
                                tvContent2.setText(content);

                                if ("1".equals(bean.getIsPlatform())) {//申请平台介入中
                                    content = String.format("申请理由:%s\n申请需求:%s欧\n申请时间:%s",
                                            bean.getReasonAccess(), bean.getDemand(), bean.getCreateDate());
                                    tvContent3.setText(content);
                                } else {//申请商家售后中
                                    content = String.format("申请原因:%s\n申请金额:%s欧\n申请时间:%s\n退款编号:%s\n\n" +
                                                    "·商家需要在3天内做出响应，否则视为同意退款申请",
                                            bean.getReason(),
                                            bean.getMoney(),
                                            bean.getCreateDate(),
                                            bean.getReturnNum());
                                    tvContent3.setText(content);
                                }
                                break;

                        }


                    }
                });
    }

    /**
     * Labels indexed by status + 1, covering codes -1 to 6 in order.
     */
    public static String[] status = new String[]{
            "商家已驳回",
            "申请商家售后中",
            "商家同意",
            "平台同意退款 ",
            "用户撤销申请",
            "平台强制退款",
            "平台驳回申请",
            "申请平台介入中",
    };

    private void startTimer(String createDate) {

        // beforeAfterDate(createDate, 3) gives the response deadline, and getGapSecond the seconds
        // from now until it; a negative or zero gap means it has passed.
        String afterDate = SelectDateUtil.beforeAfterDate(createDate, 3);
        long second = SelectDateUtil.getGapSecond(SelectDateUtil.getCurrentDateTime(), afterDate);
        LogUtil.d(TAG, "after " + afterDate);
        LogUtil.d(TAG, "gap " + second);

        startTime(second, tvTimer);


    }

    /**
     * Counts down once per second and updates the view on the main thread. intervalRange emits 0
     * to second - 1, the first at once, so timeLeft runs from second down to 1 and completion
     * follows the last tick. Example: timeLeft 90061 gives 1 day (86400), 1 hour (3600 of the
     * remaining 3661), 1 minute and 1 second.
     */
    private void startTime(long second, TextView tv) {
        if (second > 0) {
            disposable = Flowable.intervalRange(0, second, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(i -> {
                        long timeLeft = second - i;
                        int day = (int) (timeLeft / DAY);
                        int hour = (int) ((timeLeft % DAY) / HOUR);
                        int min = (int) ((timeLeft % DAY) % HOUR / MIN);
                        int sec = (int) ((timeLeft % DAY) % HOUR % MIN);
                        tv.setText(String.format(TIME, day, hour, min, sec));
                    })
                    .doOnComplete(() -> {
                        tv.setText("已结束");
                        llBtns.setVisibility(View.GONE);
                    }).subscribe();
        } else {
            // Deadline already passed: show the ended text and hide the buttons without starting a
            // timer.
            tv.setText("已结束");
            llBtns.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they no longer write to this screen's views after it is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_contract)
    public void detail() {
        // Relies on the bean bound in init(); the link is visible only when a contract id was
        // returned.
        AfterDetailBean bean = viewDataBinding.getBean();
        ContactDetailActivity.startMe(context, bean.getServiceContractId(), bean.getServiceOrderId());
    }

    @OnClick(R.id.tv_copy)
    public void copyOrderNumber() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the bound order number as plain text, then confirms with a toast.
        ClipData clip = ClipData.newPlainText("Label", viewDataBinding.getBean().getOrderNum());
        clipboard.setPrimaryClip(clip);
        ToastUtil.showShortToast("复制成功");
    }

    @OnClick({R.id.tv_agree, R.id.tv_refuse})
    public void clickEvents(View view) {
        // Agree and refuse share this handler and are told apart by the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_agree:
                agree();
                break;
            case R.id.tv_refuse:
                refuse();
                break;
        }
    }

    @OnClick(R.id.iv_chat)
    public void chat() {
        AfterDetailBean bean = viewDataBinding.getBean();
        // Opens chat with the requesting user's id, avatar and name taken from the bound bean.
        ChatActivity.startMe(context, bean.getUserId(), bean.getUserimg(),bean.getUser_name());
    }

    private void agree() {
        // The dialog's integer argument is unused; approval is sent as audit value "1" with no
        // extra parameters, and the screen closes on success.
        AgreeDialog agreeDialog = new AgreeDialog(context, integer -> {
            HashMap<String, String> params = new HashMap<>();
            ApiUtil.getApi().auditAfterSale(id, "1", params)
                    .compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver(context) {
                        @Override
                        public void receiveResult(Object s) {
                            ToastUtil.showShortToast("提交成功");
                            finish();
                        }
                    });
        });
        agreeDialog.show();
    }

    private void refuse() {
        // The dialog hands back the typed reason, which is sent as "reject" with audit value "-1";
        // success closes the screen as in agree().
        new RefuseDialog(context, s -> {
            Map<String, String> params = new HashMap<>();
            params.put("reject", s);
            ApiUtil.getApi().auditAfterSale(id, "-1", params)
                    .compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver(context) {
                        @Override
                        public void receiveResult(Object o) {
                            ToastUtil.showShortToast("提交成功");
                            finish();
                        }
                    });
        }).show();

    }


    /**
     * Keys read from the notification JSON in handleOpenClick.
     */
    private static final String KEY_MSGID = "msg_id";

    private static final String KEY_WHICH_PUSH_SDK = "rom_type";

    private static final String KEY_TITLE = "n_title";

    private static final String KEY_CONTENT = "n_content";

    private static final String KEY_EXTRAS = "n_extras";

    /**
     * Log tag shared by the notification parsing and the countdown logs.
     */
    private static final String TAG = "OpenClickActivity";

    //以下是解析接收到的通知，然后取得自定义字段。
    private void handleOpenClick() {

        // The payload is taken first from the intent's data URI, then from the "JMessageExtra"
        // extra; with neither, the method returns and id stays empty.
        String data = null;

        Log.d(TAG, "用户点击打开了通知");

        //从Intent的data中获取jpush信息
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }

        //从extras中获取
        if (TextUtils.isEmpty(data)) {
            if (getIntent().getExtras() != null) {
                data = getIntent().getExtras().getString("JMessageExtra");
            }
        }

        Log.w(TAG, "msg content is " + data);


        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            // Message fields use opt* and fall back to defaults when missing, but the extras
            // object and its "afterOrderSub" key are required: if either is missing, JSONException
            // skips the open report and leaves id unchanged.
            JSONObject jsonObject = new JSONObject(data);

            //消息id
            String msgId = jsonObject.optString(KEY_MSGID);
            // Narrowed to byte for reportNotificationOpened and getPushSDKName; a missing rom_type
            // reads as 0.
            byte sdkType = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
            //标题
            String title = jsonObject.optString(KEY_TITLE);
            //内容
            String content = jsonObject.optString(KEY_CONTENT);

            //附加字段
            JSONObject extrasJson = jsonObject.getJSONObject(KEY_EXTRAS);
            id = extrasJson.getString("afterOrderSub");
            StringBuilder notificationData = new StringBuilder();
            notificationData.append("msgId:")
                    .append(msgId)
                    .append("\n")
                    .append("title:")
                    .append(title)
                    .append("\n")
                    .append("content:")
                    .append(content)
                    .append("\n")
                    .append("extras:")
                    .append(extrasJson)
                    .append("\n")
                    .append("platform:")
                    .append(getPushSDKName(sdkType));

            // Reports the opened notification with its message id and the SDK type it came
            // through.
            JPushInterface.reportNotificationOpened(this, msgId, sdkType);
        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
        }
    }

    /**
     * 获取推送SDK平台的名称。
     */
    private String getPushSDKName(byte sdkType) {
        // Codes not listed fall back to "jpush", including the 0 from a missing rom_type.
        String result = "jpush";
        switch (sdkType) {
            case 1:
                result = "xiaomi";
                break;
            case 2:
                result = "huawei";
                break;
            case 4:
                result = "oppo";
                break;
            case 5:
                result = "vivo";
                break;
            case 3:
                result = "meizu";
                break;
            case 8:
                result = "fcm";
                break;
        }
        return result;
    }


}
