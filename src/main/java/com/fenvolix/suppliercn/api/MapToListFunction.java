/*
 * Converts an HttpResult holding a paged object into one holding just its row list, copying
 * message and status unchanged, for use as an RxJava map step.
 */
package com.fenvolix.suppliercn.api;

import com.fenvolix.common.base.BaseBean;
import com.fenvolix.common.base.HttpResult;

import io.reactivex.functions.Function;

import java.util.List;

public class MapToListFunction<T extends BaseMapToListBean, R extends BaseBean> implements Function<HttpResult<T>, HttpResult<List<R>>> {
    @Override
    public HttpResult<List<R>> apply(HttpResult<T> tHttpResult) throws Exception {
        HttpResult result = new HttpResult<List<R>>();
        result.setMsg(tHttpResult.getMsg());
        result.setStatus(tHttpResult.getStatus());
        // A null data object throws here, which ends the stream with an error.
        result.setData(tHttpResult.getData().getRows());
        return result;
    }
}
