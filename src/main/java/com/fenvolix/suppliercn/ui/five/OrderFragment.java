/*
 * Shows one page of the supplier's service orders, filtered by the type string set before the list
 * loads. Page requests go to serviceOrderList with that type and an empty order number, while the
 * fragment also acts as the adapter's listener for price changes and payment reminders. It
 * registers on the event bus in init and unregisters in onDestroy, so an UpdateOrderEvent reloads
 * the list while the fragment lives; becoming visible reloads it too.
 */
package com.fenvolix.suppliercn.ui.five;

import android.text.InputType;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.common.base.BaseListFragment;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.UpdateValueDialog;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.OrderAdapter;
import com.fenvolix.suppliercn.bean.OrderBean;
import com.fenvolix.suppliercn.event.UpdateOrderEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.MoneyUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import io.reactivex.Observable;

import java.util.List;

public class OrderFragment extends BaseListFragment<OrderBean, OrderAdapter>
    implements OrderAdapter.OrderListener {
  /**
   * Order status filter passed to the API; OrderListActivity sets it per tab, and the first tab
   * sends an empty string.
   */
  private String type;

  public void setType(String type) {
    this.type = type;
  }

  @Override protected void init(View view) {
    RxBusUtil.register(this);
    super.init(view);
    // Routes the adapter's onModifyPrice and onCui callbacks to this fragment.
    adapter.setListener(this);
  }

  @Override public void setAdapterWrapper() {
    super.setAdapterWrapper();
  }

  @Override public void onVisible() {
    super.onVisible();
    // Reloads each time the page becomes visible, skipping it while the base list's observer is
    // still null.
    if (observer!=null){
      refreshList();
    }
  }

  @Subscribe public void refreshOrder(UpdateOrderEvent event) {
    refreshList();
  }

  /**
   * 列表请求方法，返回订单列表
   */
  @Override protected Observable<HttpResult<List<OrderBean>>> getApi(int page) {
    return ApiUtil.getApi()
        .serviceOrderList(page, limit, SpUtil.getUserId(), type, "");
  }

  @Override public void onDestroy() {
    super.onDestroy();
    RxBusUtil.unRegister(this);
  }

  @Override protected int getItemLayout() {
    return R.layout.itemview_order;
  }

  @Override public void onModifyPrice(OrderBean orderBean) {
    //修改价格
    UpdateValueDialog dialog = new UpdateValueDialog(context,"修改价格");
    // Number keyboard with a decimal point, so prices such as 12.5 can be typed.
    dialog.etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    dialog.setListener(new UpdateValueDialog.UpdateListener() {
      @Override public void onConfirm(String value) {
        // Prices below 0.1, and text the number keyboard lets through that is no number (a lone
        // "."), are rejected locally. The entered text is sent unchanged, and the list reloads
        // after success.
        if (!MoneyUtil.isNumber(value) || Double.parseDouble(value)<0.1){
          ToastUtil.showShortToast("最低为0.1");
        }else {
          ApiUtil.getApi().shopUpdateOrderMoney(SpUtil.getUserId(),orderBean.getId(),value)
                  .compose(RxUtil.io_main(lifeSubject))
                  .subscribe(new BaseObserver(OrderFragment.this.context, false) {
                    @Override public void receiveResult(Object o) {
                      refreshList();
                    }
                  });
        }
      }
    });
    dialog.show();
  }

  @Override public void onCui(OrderBean item) {
    // Asks the server to send a payment reminder for this order; only success gives feedback, as a
    // toast, and the list is not reloaded.
    ApiUtil.getApi().shopCollectMoney(item.getId())
            .compose(RxUtil.io_main(lifeSubject))
            .subscribe(new BaseObserver(context, false) {
              @Override public void receiveResult(Object o) {
                ToastUtil.showShortToast("催收成功");
              }
            });
  }
}
