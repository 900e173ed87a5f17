package com.fenvolix.suppliercn.ui.three;

import android.view.View;

import com.fenvolix.common.base.BaseListFragment;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.SelectServiceAdapter;
import com.fenvolix.suppliercn.bean.TypeBean;
import com.fenvolix.suppliercn.util.ApiUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述: 选择服务类型（SelectServiceActivity 的一页：一级分类下的二级分类）
 * A tap is handled by SelectServiceAdapter, which posts the TypeBean and closes the host Activity.
 */
public class SelectServiceFragment extends BaseListFragment<TypeBean, SelectServiceAdapter> {

    private String pId;

    public void setpId(String pId) {
        this.pId = pId;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // The whole child list comes in one call.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected Observable<HttpResult<List<TypeBean>>> getApi(int page) {
        return ApiUtil.getApi().findTypeByPId(pId);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_select_service;
    }
}
