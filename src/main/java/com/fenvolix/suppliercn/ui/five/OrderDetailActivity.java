/*
 * Shows one service order. The id comes from the launching intent or, when that is absent, from a
 * push notification's JSON payload, and init then fetches the order and fills the data-bound
 * layout. The response sets the binding's bean and detail bean, which the click handlers read
 * later, so most handlers first check them for null. Orders flagged for collection get a
 * once-per-second countdown, kept in disposable and stopped in onDestroy. Payment stages are
 * inflated as rows into llContainer, and the contract, chat, copy, after-sales and service views
 * lead to other screens.
 */
package com.fenvolix.suppliercn.ui.five;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.LogUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.OrderAdapter;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.base.BaseBindingActivity;
import com.fenvolix.suppliercn.bean.OrderBean;
import com.fenvolix.suppliercn.bean.OrderDetailBean;
import com.fenvolix.suppliercn.databinding.ActivityOrderDetailBinding;
import com.fenvolix.suppliercn.ui.chat.ChatActivity;
import com.fenvolix.suppliercn.ui.three.ServiceDetailActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.MoneyUtil;
import com.fenvolix.suppliercn.util.SelectDateUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseBindingActivity<ActivityOrderDetailBinding> {
    private static final String TAG = "OpenClickActivity";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Puts the order id under the "id" extra, the key getLayoutId reads back.
     */
    public static void startMe(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Format with four slots, filled in order by the days, hours, minutes and seconds left; the
     * three constants below are the seconds per unit used to split a remaining count.
     */
    String TIME = "还剩%s天%s小时%s分钟%s秒将自动确认";
    long DAY = 24 * 60 * 60; //1天对应的秒数
    long HOUR = 60 * 60; //1小时对应的秒数
    long MIN = 60; //1分钟对应的秒数
    private String orderId;

    @Override
    protected int getLayoutId() {
        // init returns early and loads nothing while this is empty, so with no extra the id is
        // looked up in the notification payload instead.
        orderId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(orderId)){
            handleOpenClick();
        }
        return R.layout.activity_order_detail;
    }

    /**
     * 极光推送spi
     */
    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");

        String content = null;
        // The payload is taken from the intent's data URI when present, otherwise from the
        // JMessageExtra string extra.
        if (getIntent().getData() != null) {
            content = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(content)) {
            if (getIntent().getExtras() != null)
                content = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w(TAG, "msg content is " + String.valueOf(content));

        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Expects JSON whose n_extras object carries the id under orderSub; a missing key or
        // malformed text only logs, leaving orderId empty so init loads nothing.
        try {
            JSONObject json = new JSONObject(content);
            orderId = json.getJSONObject(KEY_EXTRAS).getString("orderSub");
        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
        }
    }


    @Override
    protected void init() {

        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        ApiUtil.getApi().getOrderById(orderId)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<OrderDetailBean>(context) {
                    @Override
                    public void receiveResult(OrderDetailBean orderDetailBean) {
                        OrderDetailBean.OrderBean order = orderDetailBean.getOrder();
                        if (order == null) {
                            return;
                        }
                        // The image field may hold several URLs joined by '|'; only the first is
                        // shown.
                        GlideUtil.showWithUrl(order.getImg().split("\\|")[0], ivHeader);
                        // The bean must be set before the timer starts, since each tick reads the
                        // collection time back from it, and the click handlers treat a null bean
                        // as not loaded.
                        viewDataBinding.setBean(order);
                        viewDataBinding.setDetailBean(orderDetailBean);
                        // Status codes are shifted by two into the adapter's status table, so
                        // status "-2" shows entry 0 and status "0" shows entry 2.
                        viewDataBinding.tvServiceStatus.setText(OrderAdapter.status[Integer.parseInt(order.getStatus()) + 2]);
                        if (order.isCui()) {
                            //催收
                            startTimer(order.getCollectMoneyTime());
                        } else {
                            tvTimer.setVisibility(View.GONE);
                        }
                        // With a contract ("1") the label changes only while no order contract id
                        // exists, the same test seeContract uses to choose between signing and
                        // viewing; without one the view is hidden and seeContract does nothing.
                        if ("1".equals(order.getIsContract())) {
                            if (TextUtils.isEmpty(order.getOrderContractId())) {
                                //修改合同
                                tvContract.setText("修改合同");
                            }
                        } else {
                            //没有合同
                            tvContract.setVisibility(View.GONE);
                        }
                        //阶段
                        List<OrderBean.StageListBean> list = orderDetailBean.getStages();

                        if (list.size() > 0) {
                            LayoutInflater inflater = LayoutInflater.from(OrderDetailActivity.this.context);
                            TextView tvTitle;
                            TextView tvMoney;
                            for (int i = 0; i < list.size(); i++) {
                                OrderBean.StageListBean bean = list.get(i);
                                // Inflated with attachToRoot false so the row takes the
                                // container's layout params, then added explicitly below.
                                View view = inflater.inflate(R.layout.item_stage, llContainer, false);
                                tvTitle = view.findViewById(R.id.tv_title);
                                tvMoney = view.findViewById(R.id.tv_money);
                                tvTitle.setText(bean.getRemarks());
                                // The shown amount is what MoneyUtil.getMul3 derives from the
                                // stage's money and the order's shop money.
                                double money = MoneyUtil.getMul3(bean.getMoney(), order.getShopMoney());
                                // A confirmed stage ("1") shows the paid amount with its
                                // confirmation time in gray; any other value shows it as in
                                // transit.
                                if ("1".equals(bean.getIsSure())) {
                                    tvMoney.setText(String.format("已付%s欧%s", money, bean.getSureTime()));
                                    tvMoney.setTextColor(getResources().getColor(R.color.gray));
                                } else {
                                    tvMoney.setText(String.format("在途%s欧", money));
                                }
                                llContainer.addView(view);
                            }
                        }
                    }
                });
    }

    /**
     * 倒计时
     */
    private void startTimer(String collectMoneyTime) {
        // The deadline is the date SelectDateUtil.beforeAfterDate derives from the collection time
        // with an offset of 5, and the countdown length is the seconds from now until it; a gap of
        // zero or less shows the end text at once.
        String after = SelectDateUtil.beforeAfterDate(collectMoneyTime, 5);
        long gapSecond = SelectDateUtil.getGapSecond(SelectDateUtil.getCurrentDateTime(), after);
        LogUtil.d(TAG, "after " + after);
        LogUtil.d(TAG, "gap " + gapSecond);
        startTime(gapSecond, tvTimer);
    }

    private Disposable disposable;

    @SuppressLint("StringFormatMatches")
    private void startTime(long seconds, TextView time) {
        if (seconds > 0) {
            // intervalRange emits 0..seconds-1, the first at once and then one per second. So
            // timeLeft counts seconds down to 1, and completion shows the end text. The
            // subscription is kept so onDestroy can stop it.
            disposable = Flowable.intervalRange(0, seconds, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> {
                        // For timeLeft 90061: 90061 / 86400 gives 1 day, the remainder 3661 gives
                        // 1 hour, 61 % 3600 gives 1 minute, and 1 second remains.
                        long timeLeft = seconds - aLong;
                        int day = (int) (timeLeft / DAY);
                        int hour = (int) (timeLeft % DAY / HOUR);
                        int minute = (int) (timeLeft % DAY % HOUR / MIN);
                        int second = (int) (timeLeft % DAY % HOUR % MIN);
                        String result = String.format(TIME, day, hour, minute, second);
                        // The countdown text fills the second slot of the order_tip string, after
                        // the collection time.
                        time.setText(String.format(getString(R.string.order_tip), viewDataBinding.getBean().getCollectMoneyTime(), result));
                    })
                    .doOnComplete(() -> time.setText("已结束"))
                    .subscribe();
        } else {
            time.setText("已结束");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the ticking subscription so it no longer updates tvTimer once the activity is
        // gone; disposable stays null when no countdown was started.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_chat)
    public void chat() {
        // Until the order has loaded (or when it failed or no id came) there is nothing to act on.
        if (viewDataBinding.getDetailBean() == null) {
            return;
        }
        OrderDetailBean.OrderBean order = viewDataBinding.getDetailBean().getOrder();
        // Opens a chat with the order's user, passing id, avatar and name.
        ChatActivity.startMe(context, order.getUserId(), order.get_userImg(), order.getUserName());
    }

    @OnClick(R.id.tv_copy)
    public void copyOrderNumber() {
        if (viewDataBinding.getBean() == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the order number as plain text; the label only describes the clip.
        ClipData mClipData = ClipData.newPlainText("Label", viewDataBinding.getBean().getOrderNum());
        cm.setPrimaryClip(mClipData);
        ToastUtil.showShortToast("复制成功");
    }

    @OnClick(R.id.tv_contract)
    public void seeContract() {
        OrderDetailBean.OrderBean order = viewDataBinding.getBean();
        if (order == null) {
            return;
        }
        String type = order.getIsContract();
        if ("1".equals(type)) {
            if (TextUtils.isEmpty(order.getOrderContractId())) {
                //签订合同
                String url = String.format(WebUrl.SEECONTRACTDETAILS, order.getServiceContractId(), SpUtil.getUserId());
                ContractSettingActivity.startMe(context, url);
            } else {
                //查看详情
                ContactDetailActivity.startMe(context, order.getServiceContractId(), orderId);
            }

        }
    }

    /**
     * 售后列表
     */
    @OnClick(R.id.tv_after)
    public void afterServiceList() {
        // Hands the whole detail bean loaded by init to the after-sales list screen.
        AfterReplyListActivity.startMe(context, viewDataBinding.getDetailBean());
    }

    /**
     * 服务详情
     */
    @OnClick(R.id.ll_order)
    public void serviceDetail() {
        if (viewDataBinding.getBean() == null) {
            return;
        }
        // Opens the service this order was placed for, by its service id.
        ServiceDetailActivity.startMe(context, viewDataBinding.getBean().getServiceId());
    }
}
