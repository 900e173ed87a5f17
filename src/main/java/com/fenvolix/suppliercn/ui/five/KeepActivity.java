/*
 * Shows the shop's deposit state and lets the user pay the deposit or ask for it back. init loads
 * the shop record, stores its margin status in the status field, and sets the title, content and
 * tv_jiao button to match. A tap on tv_jiao runs pay, which reads that same field: it either
 * requests a refund or opens PaymentDialog for 600. The dialog calls back into aLiPay or wexPay.
 * Each of those fetches payment data, rejects any reply whose code isn't "200", and passes the
 * result to an outside payment step.
 */
package com.fenvolix.suppliercn.ui.five;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenvolix.common.base.BackActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.bean.LoginBean;
import com.fenvolix.suppliercn.bean.PayWXResultBean;
import com.fenvolix.suppliercn.ui.main.CommonWebActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.WXPayUtil;
import com.fenvolix.suppliercn.widget.PaymentDialog;

import org.json.JSONObject;

/**
 * 保证金
 */
public class KeepActivity extends BackActivity implements PaymentDialog.PaymentListener {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_jiao)
    TextView tvJiao;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Margin status string from the server, set only by the init request. It stays null until that
     * reply arrives, so a tap before then makes pay offer payment, because "1".equals(null) is
     * false.
     */
    private String status;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, KeepActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keep;
    }

    @Override
    protected void init() {
        super.init();
        ApiUtil.getApi()
                .getShopById(SpUtil.getUserId())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<LoginBean>(context, false) {
                    @Override
                    public void receiveResult(LoginBean loginBean) {
                        status = loginBean.getMarginStatus();
                        // A value other than the four cases leaves the layout's default texts in
                        // place. For "-1" the button is disabled, so neither a refund nor a
                        // payment can be started from this screen.
                        switch (status) {
                            case "-2":
                                tvContent.setText("€600已退回到您的账户");
                                break;
                            case "-1":
                                tvJiao.setEnabled(false);
                                tvJiao.setText("退款中");
                                tvContent.setText("预计3-5个工作日审核，请您耐心等待。");
                                break;
                            case "0":
                                tvTitle.setText("为什么要缴纳保证金");
                                tvContent.setText(R.string.mar);
                                break;
                            case "1":
                                tvTitle.setText("什么是诚信商家");
                                tvContent.setText(R.string.mar1);
                                tvJiao.setText("已缴纳");
                                break;
                        }
                    }
                });
    }

    @OnClick({R.id.iv_question, R.id.tv_jiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_question:
                //保证金说明
                CommonWebActivity.startMe(context, "保证金说明", WebUrl.BZJ);
                break;
            case R.id.tv_jiao:
                //退款,缴纳
                pay();
                break;
        }
    }

    private void pay() {
        // Only status "1" sends a refund request and closes the screen on success. Every other
        // value, null included, opens the payment dialog.
        if ("1".equals(status)) {
            ApiUtil.getApi()
                    .marginReturn(SpUtil.getUserId())
                    .compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver(context) {
                        @Override
                        public void receiveResult(Object o) {
                            ToastUtil.showShortToast("申请成功");
                            finish();
                        }
                    });
        } else {
            // The amount goes in as the string "600". The dialog reports the chosen method back
            // through this activity's PaymentListener methods, aLiPay and wexPay.
            PaymentDialog dialog = new PaymentDialog(context, "600");
            dialog.setListener(this);
            dialog.show();
        }
    }

    @Override
    public void aLiPay(String pwd, String area) {
        ApiUtil.getApi()
                .shopMarginAliPay(SpUtil.getUserId())
                .map(s -> {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    String status = jsonObject.getString("status");
                    if (!"200".equals(code)) {
                        throw new RuntimeException(message + ";" + status);
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    return data.getString("url");
                })
                .compose(RxUtil.io_main_nolife())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String url) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The url taken from data is placed into the qrcode query parameter, and
                        // the intent goes to whichever app handles that URI scheme.
                        intent.setData(Uri.parse(String.format("alipays://platformapi/startapp?saId=10000007&qrcode=%s", url)));
                        context.startActivity(intent);
                    }
                });
    }

    @Override
    public void wexPay(String pwd, String area) {
        ApiUtil.getApi()
                .shopMargin(SpUtil.getUserId())
                .map(s -> {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    String status = jsonObject.getString("status");
                    if (!"200".equals(code)) {
                        throw new RuntimeException(message + ";" + status);
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    String parameters = data.getString("parameters");
                    return new Gson().fromJson(parameters, PayWXResultBean.class);
                })
                .compose(RxUtil.io_main_nolife())
                .subscribe(new BaseObserver<PayWXResultBean>(context) {
                    @Override
                    public void receiveResult(PayWXResultBean payWXResultBean) {
                        WXPayUtil.Pay((Activity) context, payWXResultBean, "");
                    }
                });
    }
}
