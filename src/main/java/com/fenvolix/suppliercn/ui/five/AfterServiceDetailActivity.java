/*
 * Shows one after-sale request and lets the merchant agree to it or reject it. init reads the
 * request id from the launching intent and loads the details through the API. The result is bound
 * to the data-binding layout, then the code fills in the status label, one row per payment stage,
 * and explanatory text chosen by the numeric status. The id field is shared by the load and by
 * both audit calls. The agree and reject buttons are made visible when the status is "0", and each
 * successful audit closes the screen.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.base.BaseBindingActivity;
import com.fenvolix.suppliercn.bean.AfterDetailBean;
import com.fenvolix.suppliercn.bean.OrderBean;
import com.fenvolix.suppliercn.databinding.ActivityAfterServiceDetailBinding;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.MoneyUtil;
import com.fenvolix.suppliercn.widget.AgreeDialog;
import com.fenvolix.suppliercn.widget.RefuseDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterServiceDetailActivity extends BaseBindingActivity<ActivityAfterServiceDetailBinding> {
    /**
     * Set once in init from the "id" extra and reused by agree and refuse, so both audits target
     * the request that was loaded.
     */
    private String id;

    /**
     * Labels indexed by numeric status plus one: status "-1" maps to index 0 and status "6" maps
     * to index 7.
     */
    public static String[] status = {
            "商家已驳回", "申请商家售后中", "商家同意", "平台同意退款 ", "用户撤销申请", "平台强制退款", "平台驳回申请", "申请平台介入中"
    };

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content3)
    TextView tvContent3;

    /**
     * The id goes in under the "id" extra key, which is the same key init reads back.
     */
    public static void startMe(Context context, String id) {
        Intent intent = new Intent(context, AfterServiceDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_service_detail;
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");

        // The response is handled in receiveResult; the lifeSubject passed to io_main ties the
        // request to this activity.
        ApiUtil.getApi().afterSaleDetails(id)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<AfterDetailBean>(context) {
                    @Override
                    public void receiveResult(AfterDetailBean bean) {
                        // setBean must come before the clicks in detail, because detail reads the
                        // bean back from the binding.
                        viewDataBinding.setBean(bean);
                        MoneyUtil.setRmbHj(viewDataBinding.tvAll, bean.getShopMoney());
                        // img can hold several URLs joined by "|", and only the first is shown;
                        // for example "a.jpg|b.jpg" shows "a.jpg".
                        GlideUtil.showWithUrl(bean.getImg().split("\\|")[0], viewDataBinding.ivHeader);

                        // The offset of one lines the status up with the label array, so status
                        // "0" shows index 1.
                        viewDataBinding.tvStatus.setText(status[Integer.parseInt(bean.getStatus()) + 1]);
                        if ("0".equals(bean.getStatus())) {
                            viewDataBinding.llBtns.setVisibility(View.VISIBLE);
                        }
                        // With no service contract id the contract link is hidden, which keeps
                        // detail from being reached without one.
                        if (TextUtils.isEmpty(bean.getServiceContractId())) {
                            viewDataBinding.tvContract.setVisibility(View.GONE);
                        }


                        List<OrderBean.StageListBean> beanList = bean.getStageList();
                        // One item_stage row is appended to llContainer for each stage; an empty
                        // list adds no rows.
                        if (beanList.size() > 0) {
                            LayoutInflater inflater = LayoutInflater.from(context);
                            for (int i = 0; i < beanList.size(); i++) {
                                OrderBean.StageListBean stage = beanList.get(i);
                                // attachToRoot is false so the row takes llContainer's layout
                                // params but is added only once, explicitly at the end of the
                                // loop.
                                View view = inflater.inflate(R.layout.item_stage, llContainer, false);
                                TextView tvTitle = view.findViewById(R.id.tv_title);
                                TextView tvMoney = view.findViewById(R.id.tv_money);

                                tvTitle.setText(stage.getRemarks());
                                // The shown amount comes from MoneyUtil.getMul3 applied to the
                                // stage money and the request's shop money.
                                double money = MoneyUtil.getMul3(stage.getMoney(), bean.getShopMoney());
                                // An isSure of "1" shows the paid wording in gray, and any other
                                // value shows the in-transit wording in the default color.
                                if ("1".equals(stage.getIsSure())) {
                                    tvMoney.setText(String.format("已付%s欧", money));
                                    tvMoney.setTextColor(getResources().getColor(R.color.gray));
                                } else {
                                    tvMoney.setText(String.format("在途%s欧", money));
                                }

                                llContainer.addView(view);
                            }
                        }

                        // Chooses the text for the three content views by status; a status with no
                        // case leaves them as the layout defines them.
                        switch (Integer.parseInt(bean.getStatus())) {
                            case -1://商家驳回
                                tvContent1.setText("商家已驳回");
                                tvContent2.setText(String.format("·商家驳回\n驳回理由:%s", bean.getReject()));
                                break;
                            case 0://申请售后
                            // Statuses 0 and 6 share one branch; isPlatform decides the text
                            // instead.
                            case 6://申请平台介入
                                // "1" shows the platform intervention reason, demand and date.
                                // Otherwise the merchant request text is shown, with its reason,
                                // amount, date, refund number and response notice.
                                if ("1".equals(bean.getIsPlatform())) {
                                    String message = String.format("申请理由:%s\n申请需求:%s\n申请时间:%s", bean.getReasonAccess(), bean.getDemand(), bean.getCreateDate());
                                    tvContent1.setText("申请平台介入中");
                                    tvContent2.setText(message);
                                } else {
                                    String message = String.format("申请原因:%s\n申请金额:%s欧\n申请时间:%s\n退款编号:%s\n\n·商家需要在3天内做出响应，否则视为同意退款申请", bean.getReason(), bean.getMoney(), bean.getCreateDate(), bean.getReturnNum());
                                    tvContent1.setText("申请商家售后中");
                                    tvContent2.setText(message);
                                }


                                break;
                            case 1://商家同意退款
                                tvContent1.setText("商家已同意等待平台审核");
                                tvContent2.setText("·商家已同意\n·等待平台审核");
                                break;
                            case 2://平台同意退款
                                tvContent1.setText("平台已同意");
                                tvContent2.setText("·商家已同意\n·平台已同意");
                                break;
                            case 3://用户撤销申请
                                tvContent1.setText("用户撤销申请");
                                break;
                            case 4://平台强制退款
                                // In this case the request details go into tvContent3, while
                                // tvContent2 carries a fixed two-line summary.
                                String message = String.format("申请理由:%s\n申请需求:%s欧\n申请时间:%s", bean.getReasonAccess(), bean.getDemand(), bean.getCreateDate());
                                tvContent1.setText("平台已同意");
                                tvContent2.setText("·申请平台介入\n·平台已同意");
                                tvContent3.setText(message);
                                break;
                            case 5://平台驳回申请
                                tvContent1.setText("平台驳回申请");
                                tvContent2.setText(String.format("·平台驳回\n驳回理由:%s", bean.getReject()));
                                // Same isPlatform choice as for statuses 0 and 6, but the request
                                // text goes into tvContent3 below the rejection reason.
                                if ("1".equals(bean.getIsPlatform())) {
                                    tvContent3.setText(String.format("申请理由:%s\n申请需求:%s欧\n申请时间:%s", bean.getReasonAccess(), bean.getDemand(), bean.getCreateDate()));
                                } else {
                                    tvContent3.setText(String.format("申请原因:%s\n申请金额:%s欧\n申请时间:%s\n退款编号:%s\n\n·商家需要在3天内做出响应，否则视为同意退款申请", bean.getReason(), bean.getMoney(), bean.getCreateDate(), bean.getReturnNum()));
                                }


                                break;
                        }
                    }
                });
    }

    @OnClick(R.id.tv_contract)
    public void detail() {
        // Uses the bean stored by setBean in init, so the contract id and service order id belong
        // to the request on screen.
        AfterDetailBean bean = viewDataBinding.getBean();
        ContactDetailActivity.startMe(context, bean.getServiceContractId(), bean.getServiceOrderId());
    }

    @OnClick({R.id.tv_refuse, R.id.tv_agree})
    public void clickEvents(View view) {
        // Both buttons share this handler, which tells them apart by view id.
        switch (view.getId()) {

            case R.id.tv_agree:
                agree();
                break;
            case R.id.tv_refuse:
                refuse();
                break;


        }
    }

    /**
     * 同意
     */
    private void agree() {
        // The dialog's callback value is not used; agreeing sends audit value "1" with an empty
        // parameter map.
        AgreeDialog agreeDialog = new AgreeDialog(context, s -> {
            HashMap<String, String> map = new HashMap<>();
            ApiUtil.getApi().auditAfterSale(id, "1", map)
                    .compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver<Object>(context) {
                        @Override
                        public void receiveResult(Object object) {
                            ToastUtil.showShortToast("提交成功");
                            // Closing the screen after a successful audit keeps a second audit
                            // from being submitted for the same request.
                            finish();
                        }
                    });
        });
        agreeDialog.show();
    }

    /**
     * 驳回
     */
    private void refuse() {
        // The text entered in the dialog is sent under the "reject" key with audit value "-1".
        RefuseDialog refuseDialog = new RefuseDialog(context, s -> {
            Map<String, String> map = new HashMap<>();
            map.put("reject", s);
            ApiUtil.getApi().auditAfterSale(id, "-1", map)
                    .compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver<Object>(context) {
                        @Override
                        public void receiveResult(Object object) {
                            ToastUtil.showShortToast("提交成功");
                            finish();
                        }
                    });
        });
        refuseDialog.show();
    }
}
