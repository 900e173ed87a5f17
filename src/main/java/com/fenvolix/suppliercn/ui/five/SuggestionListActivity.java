/*
 * Lists the current user's feedback entries through BaseListActivity, which calls getApi for the
 * data and uses item_suggestion as the layout of each row. init turns off load-more, registers on
 * the RxBus and fires updateMessage with the user id and "1", ignoring its result. A
 * SuggestionEvent reloads the list. The activity is unregistered in onDestroy, which pairs with
 * the register call in init.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.SuggestionAdapter;
import com.fenvolix.suppliercn.bean.SuggestionBean;
import com.fenvolix.suppliercn.event.SuggestionEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import io.reactivex.Observable;

import java.util.List;

public class SuggestionListActivity extends BaseListActivity<SuggestionBean, SuggestionAdapter> {

  public static void startMe(Context context) {
    context.startActivity(new Intent(context, SuggestionListActivity.class));
  }

  @Override
  protected void init() {
    super.init();
    // Load-more is off because getApi does not pass the page on and returns the same unpaged list
    // for any page.
    refreshLayout.setEnableLoadmore(false);
    RxBusUtil.register(this);
    // Nothing is done with the response; the call is made only for its effect on the server.
    ApiUtil.getApi().updateMessage(SpUtil.getUserId(), "1").compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver(context, false) {
      @Override
      public void receiveResult(Object o) {

      }
    });

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregistering pairs with the register call in init, so events posted after destruction no
    // longer reach this activity.
    RxBusUtil.unRegister(this);
  }

  @Subscribe
  public void refreshUi(SuggestionEvent event) {
    refreshList();
  }

  @Override
  protected Observable<HttpResult<List<SuggestionBean>>> getApi(int page) {
    // The page argument is not used; every call fetches the full list for the stored user id.
    return ApiUtil.getApi().getOpinionList(SpUtil.getUserId());
  }

  @OnClick({R.id.tv_action_bar_right_text})
  public void feedBack() {
    KefuActivity.startMe(context);
  }

  @Override
  protected int getItemLayout() {
    return R.layout.item_suggestion;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_suggestion_list;
  }
}
