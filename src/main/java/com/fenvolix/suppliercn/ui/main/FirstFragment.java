/*
 * Shows the supplier's home screen: a header with balance, loadable amount, credit score and
 * current order totals, above a paged list that a radio group switches between service orders and
 * messages. The list mode lives in type: onCheckedChanged sets it, and getApi reads it to pick the
 * request and pass it to the adapter. Each refresh also re-fetches the header data through
 * initData and getMoneys. Both header requests go through RxUtil.io_main with lifeSubject and
 * write their results straight into the bound TextViews.
 */
package com.fenvolix.suppliercn.ui.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.common.base.BaseListFragment;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.FirstAdapter;
import com.fenvolix.suppliercn.bean.FirstBean;
import com.fenvolix.suppliercn.bean.IndexBean;
import com.fenvolix.suppliercn.bean.LoginBean;
import com.fenvolix.suppliercn.ui.five.DollerActivity;
import com.fenvolix.suppliercn.ui.one.OnLoadMoneyActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.MoneyUtil;

import io.reactivex.Observable;

import java.util.List;

public class FirstFragment extends BaseListFragment<FirstBean, FirstAdapter> implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_action_bar_title)
    TextView tvTitle;
    @BindView(R.id.tv_belivenum)
    TextView tvBelivenum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_mymoney)
    TextView tvMymoney;
    @BindView(R.id.tv_loadmoney)
    TextView tvLoadmoney;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_orderprice)
    TextView tvOrderprice;
    @BindView(R.id.tv_inprice)
    TextView tvInprice;
    @BindView(R.id.tv_loadprice)
    TextView tvLoadprice;
    @BindView(R.id.rg_post)
    RadioGroup rgPost;

    /**
     * List mode: "1" loads service orders and "2" loads messages with category "3". It starts as
     * "1" to match the order tab that init selects.
     */
    private String type = "1";

    @Override
    protected int getViewId() {
        return R.layout.fragment_first;
    }

    @Override
    protected Observable<HttpResult<List<FirstBean>>> getApi(int page) {
        // Set on every page request, so the adapter's mode always matches the request returned
        // below.
        adapter.setType(type);
        // The account header and order totals are re-fetched only on a refresh; loading further
        // pages leaves them as they are.
        if (isRefresh) {
            initData();
            getMoneys();
        }
        if ("1".equals(type))
            return ApiUtil.getApi().serviceOrderListHome(SpUtil.getUserId(), page, limit);
        else
            return ApiUtil.getApi().message1(page, limit, "3");
    }


    @Override
    protected void init(View view) {
        // Set before super.init so the base setup sees it; the first list load is then started
        // explicitly through onCheckedChanged at the end of this method.
        isLoadData = false;
        super.init(view);

        // The stored "type" value picks the title: "1" gives company, and any other value,
        // including none, gives merchant.
        if ("1".equals(SpUtil.getValue("type"))) {
            tvTitle.setText("公司");
        } else {
            tvTitle.setText("商家");
        }

        initData();

        rgPost.setOnCheckedChangeListener(this);
        // Setting the listener does not fire it for the current state, so it is called by hand
        // here; this sets type to "1" and triggers the first list load.
        onCheckedChanged(rgPost, R.id.rb_order);
    }

    private void initData() {
        ApiUtil.getApi()
                .getShopById(SpUtil.getUserId())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<LoginBean>(context) {

                    @Override
                    public void receiveResult(LoginBean loginBean) {
                        MoneyUtil.setRmb(tvMymoney, loginBean.getBalance());
                        MoneyUtil.setRmb(tvLoadmoney, loginBean.getMoney());

                        String creditScore = loginBean.getCreditScore();
                        // An empty or missing score shows "0". An empty evaluation date shows a
                        // not-evaluated label; otherwise the date is prefixed with an
                        // evaluation-time label.
                        if (TextUtils.isEmpty(creditScore)) {
                            tvBelivenum.setText("0");
                        } else {
                            tvBelivenum.setText(creditScore);
                        }
                        String creditDate = loginBean.getCreditDate();
                        if (TextUtils.isEmpty(creditDate)) {
                            tvTime.setText("未评估");
                        } else {
                            tvTime.setText("评估时间：" + creditDate);
                        }
                    }
                });
    }

    /**
     * Fetches the current order summary for this user: a count plus three amounts, each amount
     * formatted by MoneyUtil.setRmb into the order-price, in-price and load-price views.
     */
    private void getMoneys() {
        ApiUtil.getApi()
                .serviceOrderNow(SpUtil.getUserId())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<IndexBean>(context) {

                    @Override
                    public void receiveResult(IndexBean indexBean) {
                        tvOrdernum.setText(indexBean.getNum());
                        MoneyUtil.setRmb(tvOrderprice, indexBean.getAllMoney());
                        MoneyUtil.setRmb(tvInprice, indexBean.getMoney());
                        MoneyUtil.setRmb(tvLoadprice, indexBean.getNotMoney());
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id that matches neither tab leaves type as it was, but the list is still refreshed.
        switch (checkedId) {
            case R.id.rb_news:
                type = "2";
                break;
            case R.id.rb_order:
                type = "1";
                break;
        }
        refreshList();
    }

    @OnClick(R.id.ll_onload)
    public void onLoad() {
        OnLoadMoneyActivity.startMe(context);
    }

    @OnClick(R.id.ll_account)
    public void onAccount() {
        DollerActivity.startMe(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.itemview_post;
    }
}
