/*
 * Shows a shop's account balance, its sales and order counts for all time, today and yesterday, a
 * line chart of daily sales, and a paged list of balance records supplied by BaseListActivity. The
 * user can also start a withdrawal, but only after passing a pay-password check. On start, init
 * loads the summary and draws the 7-day chart. Changing the radio group redraws the chart for 7 or
 * 30 days. A DollerEvent arriving on the bus reloads both the summary and the chart. Bus
 * registration happens in getLayoutId and is undone in onDestroy.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.DollerDetailAdapter;
import com.fenvolix.suppliercn.api.MapToListFunction;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.bean.AccountBlanceBean;
import com.fenvolix.suppliercn.bean.DollerLineBean;
import com.fenvolix.suppliercn.bean.DollerListBean;
import com.fenvolix.suppliercn.event.DollerEvent;
import com.fenvolix.suppliercn.ui.main.CommonWebActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.DateUtil;
import com.fenvolix.suppliercn.util.MoneyUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.fenvolix.suppliercn.util.SelectDateUtil;
import com.fenvolix.suppliercn.widget.GoloadDialog;
import com.fenvolix.suppliercn.widget.InputPassView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * List rows are DollerListBean.ListBean items drawn by DollerDetailAdapter. The activity is its
 * own listener for the period radio group.
 */
public class DollerActivity extends BaseListActivity<DollerListBean.ListBean, DollerDetailAdapter> implements
        RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rg_sale)
    RadioGroup rgSale;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.num_yser)
    TextView numYser;
    @BindView(R.id.tv_ymon)
    TextView tvYmon;
    @BindView(R.id.num_tser)
    TextView numTser;
    @BindView(R.id.tv_tmon)
    TextView tvTmon;
    @BindView(R.id.num_allser)
    TextView numAllser;
    @BindView(R.id.tv_allmon)
    TextView tvAllmon;
    /**
     * Both dates are overwritten by every getData call. They hold only the most recently requested
     * chart range.
     */
    private String startTime;
    private String endTime;

    /**
     * Starts the screen with no extras, since everything it shows comes from the stored user id.
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, DollerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Registering here rather than in init ties the subscription to layout setup. The matching
        // unRegister in onDestroy stops the bus from keeping a destroyed activity.
        RxBusUtil.register(this);
        return R.layout.activity_doller;
    }

    @Override
    protected void init() {
        super.init();
        // The summary request starts first; the chart request is started two lines below.
        initData();
        rgSale.setOnCheckedChangeListener(this);
        // Calling the callback directly loads the 7-day chart whatever button the layout checks.
        // Attaching the listener does not fire it.
        onCheckedChanged(rgSale, R.id.rb_seven);

    }

    @Override
    protected Observable<HttpResult<List<DollerListBean.ListBean>>> getApi(int page) {
        // Requests one page of balance records for this shop, passing the page size limit, an
        // empty string argument and the current date-time. MapToListFunction turns the
        // DollerListBean response into the plain list the base list expects.
        return ApiUtil.getApi().getBalanceByShopId(SpUtil.getUserId(), page, limit,
                "", SelectDateUtil.getCurrentDateTime()).map(new MapToListFunction<DollerListBean, DollerListBean.ListBean>());
    }

    /*账户余额、全部、今天、昨天的销售额以及订单量*/
    private void initData() {
        // Each of the three periods fills one money view through MoneyUtil.setRmbHou and one
        // order-count view. The shop balance goes to tvMoney.
        String shopId = SpUtil.getUserId();
        ApiUtil.getApi().serviceOrderMoneyBalance(shopId)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<AccountBlanceBean>(context, false) {
                    @Override
                    public void receiveResult(AccountBlanceBean bean) {
                        MoneyUtil.setRmbHou(tvMoney, bean.getShop().getBalance());
                        MoneyUtil.setRmbHou(tvAllmon, bean.getAll().getAllMoney());
                        MoneyUtil.setRmbHou(tvTmon, bean.getToday().getAllMoney());
                        MoneyUtil.setRmbHou(tvYmon, bean.getYesterday().getAllMoney());
                        numAllser.setText(bean.getAll().getNumber());
                        numTser.setText(bean.getToday().getNumber());
                        numYser.setText(bean.getYesterday().getNumber());
                    }
                });
    }

    /*获取销售额*/
    private void getData(int days) {
        // For example, getData(7) asks for sales from DateUtil.getPastDate(7) up to today's date.
        startTime = DateUtil.getPastDate(days);
        endTime = SelectDateUtil.getCurrentDate();
        ApiUtil.getApi().getOrderMoney(SpUtil.getUserId(), startTime, endTime)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<DollerLineBean>>(context, false) {
                    @Override
                    public void receiveResult(List<DollerLineBean> list) {
                        List<String> xValues = new ArrayList<>();
                        ArrayList<Entry> yValues = new ArrayList<>();
                        float max = 0;
                        // Entries use the list position i as x, so the IndexAxisValueFormatter
                        // below maps x = i back to the formatted date at index i. For example,
                        // money values 12.5, 40 and 8 give entries (0, 12.5), (1, 40) and (2, 8),
                        // with max = 40. An empty list gives no entries and leaves max at 0.
                        for (int i = 0; i < list.size(); i++) {
                            DollerLineBean lineBean = list.get(i);
                            xValues.add(DateUtil.formatDate(lineBean.getSelected_date()));
                            yValues.add(new Entry(i, (float) lineBean.getMoney()));
                            if (lineBean.getMoney() > max) {
                                max = (float) lineBean.getMoney();
                            }
                        }
                        // The whole chart is configured again on every response, so repeated
                        // period switches all produce the same styling.
                        lineChart.setTouchEnabled(false);//设置是否可以触摸
                        lineChart.setDescription(null);//不显示描述
                        Legend legend = lineChart.getLegend();
                        legend.setForm(Legend.LegendForm.LINE);//图例形状为线
                        legend.setTextSize(9f);//文本尺寸
                        legend.setTextColor(Color.BLACK);//文本颜色
                        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//顶部居左
                        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//图例横向排列
                        legend.setDrawInside(false);

                        XAxis xAxis = lineChart.getXAxis();
                        xAxis.setTextSize(9f);
                        xAxis.setTextColor(Color.BLACK);
                        xAxis.setDrawGridLines(false);//不显示网格
                        xAxis.setDrawAxisLine(false);//不显示坐标轴
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的位置，下方
                        // Labels come from xValues by index, which must stay in the same order as
                        // yValues.
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));

                        YAxis axisRight = lineChart.getAxisRight();
                        axisRight.setTextColor(ColorTemplate.getHoloBlue());//文本颜色
                        // The right axis runs from 0 to the largest day in the range, as found by
                        // the loop above.
                        axisRight.setAxisMaximum(max);//设置y轴右侧最大值
                        axisRight.setAxisMinimum(0f);//设置y轴右侧最小值
                        axisRight.setDrawGridLines(true);//显示网格线
                        axisRight.setGranularityEnabled(true);//禁止放大时出现重复的值

                        // A single data set holds the whole series. setData replaces whatever the
                        // previous period drew, and invalidate forces the redraw.
                        LineDataSet set1 = new LineDataSet(yValues, "销售额(€)");//LineDataSet每一个对象就是一条连接线
                        LineData data = new LineData(set1);
                        lineChart.setData(data);
                        lineChart.invalidate();

                    }
                });
    }

    @Override
    protected int getItemLayout() {
        return R.layout.itemview_doller;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the 7-day and 30-day buttons load data. Any other id, including -1 when nothing is
        // checked, does nothing.
        switch (checkedId) {
            case R.id.rb_seven:
                getData(7);
                break;
            case R.id.rb_month:
                getData(30);
                break;
            default:
                break;
        }
    }

    private void payDialog() {
        // The stored value is a hash of the pay password. If nothing is stored, the user is sent
        // to set one instead of getting the dialog.
        String payPass = SpUtil.getValue("paypassword");
        if (TextUtils.isEmpty(payPass)) {
            SetNewPayPwdActivity.startMe(context);
            return;
        }
        GoloadDialog dialog = new GoloadDialog(context);
        dialog.getPayViewPass().setPayClickListener(new InputPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String s) {
                // The entered digits are hashed with the same SetNewPayPwdActivity.payPasswordHash
                // and compared with the stored hash. On a match, the listener's own onPayConfirm
                // dismisses the dialog and opens GoLoadActivity. On a mismatch, a toast appears
                // and the input is cleared so the user can retry.
                if (SetNewPayPwdActivity.payPasswordHash(s).equals(payPass)) {//输入密码正确
                    dialog.getPayViewPass().setEnable(true);
                    onPayConfirm();
                } else {
                    ToastUtil.showShortToast("密码输入错误");
                    dialog.getPayViewPass().cleanAllTv();
                }

            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayConfirm() {
                dialog.dismiss();
                GoLoadActivity.startMe(context);
            }

            @Override
            public void onForgetPwd() {
                // Opens the set-password screen without dismissing the dialog.
                SetNewPayPwdActivity.startMe(context);
            }
        });
    }

    /**
     * Reloads the balance summary and redraws the chart for whichever period button is currently
     * checked, so both reflect a withdrawal request submitted in GoLoadActivity.
     */
    @Subscribe
    public void goLoadEvent(DollerEvent event) {
        initData();
        onCheckedChanged(rgSale, rgSale.getCheckedRadioButtonId());
    }

    /**
     * tv_goload goes through the pay-password check, tv_allmon opens the order list with argument
     * 0, and iv_woring opens a web page of withdrawal notes.
     */
    @OnClick({R.id.tv_goload, R.id.tv_allmon, R.id.iv_woring})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goload:
                payDialog();
                break;
            case R.id.tv_allmon:
                OrderListActivity.startMe(context, 0);
                break;
            case R.id.iv_woring:
                CommonWebActivity.startMe(context, "提现说明", WebUrl.CW);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so no further bus events reach this activity.
        RxBusUtil.unRegister(this);
    }
}
