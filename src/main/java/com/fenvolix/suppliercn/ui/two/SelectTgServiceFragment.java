/*
 * Lists services for one category and one country, both set through setpId and setCountry by the
 * hosting activity before loading. getApi sends only pId and country, so the page number does not
 * change the request.
 */
package com.fenvolix.suppliercn.ui.two;

import com.fenvolix.common.base.BaseListFragment;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.SelectTgServiceAdapter;
import com.fenvolix.suppliercn.bean.ServiceBean;
import com.fenvolix.suppliercn.util.ApiUtil;

import io.reactivex.Observable;

import java.util.List;

public class SelectTgServiceFragment extends BaseListFragment<ServiceBean, SelectTgServiceAdapter> {

    private String country;

    public void setCountry(String country) {
        this.country = country;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    private String pId;

    @Override
    protected int getItemLayout() {
        return R.layout.itemview_service;
    }

    @Override
    protected Observable<HttpResult<List<ServiceBean>>> getApi(int page) {

        return ApiUtil.getApi().serviceListByCountry(pId, country);
    }
}
