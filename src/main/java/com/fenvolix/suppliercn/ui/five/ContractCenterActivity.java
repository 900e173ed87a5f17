/*
 * Lists the current user's contracts, lets rows be renamed or deleted, and opens the
 * platform-contract screen from the action bar. The base list activity fetches seeContractList,
 * and the adapter reports edits and deletes back through ContractListener. Rename and delete
 * change the loaded list in place once the server confirms, while a ContractEvent on the bus
 * reloads everything. The bus registration made in init is undone in onDestroy.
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
import com.fenvolix.common.widget.UpdateValueDialog;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.ContractAdapter;
import com.fenvolix.suppliercn.bean.ContractBean;
import com.fenvolix.suppliercn.event.ContractEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import io.reactivex.Observable;

import java.util.List;

public class ContractCenterActivity extends BaseListActivity<ContractBean, ContractAdapter> implements ContractAdapter.ContractListener {

    public static void startMe(Context context) {
        // Passes an empty type, which reaches the adapter unchanged.
        startMe(context, "");
    }

    public static void startMe(Context context, String type) {
        Intent intent = new Intent(context, ContractCenterActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        // Registers so that refresh receives ContractEvent posts, such as the one
        // ContractSettingActivity sends when the page reports success.
        RxBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops bus events from reaching a destroyed activity.
        RxBusUtil.unRegister(this);
    }

    // 合同页保存成功后刷新列表
    @Subscribe
    public void refresh(ContractEvent event) {
        refreshList();
    }

    @Override
    public void setAdapterWrapper() {
        super.setAdapterWrapper();
        // Launches through startMe always set the extra, with "" from the one-argument launcher,
        // and the value goes to the adapter as is.
        String type = getIntent().getStringExtra("type");
        adapter.setListener(this);
        adapter.setType(type);
        // Load-more is off because getApi ignores the page and returns the whole list in one call.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected Observable<HttpResult<List<ContractBean>>> getApi(int page) {
        return ApiUtil.getApi().seeContractList(SpUtil.getUserId());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.sw_item_contract;
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void copyContract() {
        // The action-bar text opens the platform-contract screen, and a ContractEvent posted later
        // reloads this list through refresh.
        PlatformContractActivity.startMe(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_center;
    }

    @Override
    public void onEdit(final String id, final int position) {
        final UpdateValueDialog dialog = new UpdateValueDialog(context, "修改合同名");
        dialog.setListener(new UpdateValueDialog.UpdateListener() {
            @Override
            public void onConfirm(final String value) {
                ApiUtil.getApi().updateContractName(id,value)
                        .compose(RxUtil.io_main(lifeSubject))
                        .subscribe(new BaseObserver(context) {
                            @Override
                            public void receiveResult(Object o) {
                                // position was captured when the dialog opened, and only that bean
                                // and row are updated, without a reload.
                                adapter.getDataList().get(position).setName(value);
                                adapter.notifyItemChanged(position);
                            }
                        });
            }
        });
        dialog.show();
    }

    @Override
    public void onDelete(String id, final int position) {
        ApiUtil.getApi().delContract(id)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        adapter.getDataList().remove(position);
                        // notifyItemRemoved updates only this row, and later rows move up one
                        // place, so deleting row 2 of 5 leaves rows 0 to 3.
                        adapter.notifyItemRemoved(position);
                    }
                });
    }
}
