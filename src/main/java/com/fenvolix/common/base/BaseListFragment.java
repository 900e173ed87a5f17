package com.fenvolix.common.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.common.api.ExceptionHandle;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.suppliercn.R;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * A paged list fragment: RecyclerView rv inside the refresh layout refresh_layout. The adapter (the
 * second type argument) is made through its (Context, int) constructor with getItemLayout().
 * Pull down loads page 1 again, pulling up loads the next page; getApi returning null means there
 * is nothing to ask.
 */
public abstract class BaseListFragment<T, A extends BaseRecycleViewAdapter<T>> extends BaseFragment {

    protected static final int FIRST_PAGE = 1;

    protected A adapter;
    protected RecyclerView recyclerView;
    protected TwinklingRefreshLayout refreshLayout;
    /**
     * The page last loaded.
     */
    protected int page = FIRST_PAGE;
    protected int limit = 10;
    /**
     * True while page 1 is asked for.
     */
    protected boolean isRefresh;
    /**
     * Load page 1 at the end of init(View).
     */
    protected boolean isLoadData = true;
    protected BaseObserver<List<T>> observer;
    private Disposable loading;
    private boolean noMore;

    @Override
    protected int getViewId() {
        return R.layout.common_fragment_list;
    }

    protected abstract Observable<HttpResult<List<T>>> getApi(int page);

    protected abstract int getItemLayout();

    @Override
    protected void init(View view) {
        super.init(view);
        recyclerView = view.findViewById(R.id.rv);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        adapter = BaseRecycleViewAdapter.newAdapter(getClass(), context, getItemLayout());
        setAdapterWrapper();
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                refreshList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                if (noMore) {
                    finishLoadData();
                } else {
                    load(page + 1);
                }
            }
        });
        if (isLoadData) {
            refreshList();
        }
    }

    /**
     * Puts the adapter on the list; subclasses may wrap or configure it.
     */
    public void setAdapterWrapper() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads page 1 again, dropping a load still under way.
     */
    public void refreshList() {
        load(FIRST_PAGE);
    }

    /**
     * Called when a load ends (also when getApi gave nothing to ask).
     */
    public void finishLoadData() {
        isRefresh = false;
        if (refreshLayout != null) {
            refreshLayout.finishRefreshing();
            refreshLayout.finishLoadmore();
        }
    }

    private void load(final int pageNo) {
        if (adapter == null) {
            // Not set up yet: init() loads page 1 itself.
            return;
        }
        if (loading != null) {
            loading.dispose();
            loading = null;
        }
        isRefresh = pageNo == FIRST_PAGE;
        Observable<HttpResult<List<T>>> api = getApi(pageNo);
        if (api == null) {
            finishLoadData();
            return;
        }
        observer = new BaseObserver<List<T>>(context, false) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                loading = d;
            }

            @Override
            public void receiveResult(List<T> list) {
                if (pageNo == FIRST_PAGE) {
                    adapter.refreshData(list);
                } else {
                    adapter.addData(list);
                }
                page = pageNo;
                noMore = list.size() < limit;
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                super.onError(e);
                loading = null;
                finishLoadData();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loading = null;
                finishLoadData();
            }
        };
        api.map(new Function<HttpResult<List<T>>, HttpResult<List<T>>>() {
            @Override
            public HttpResult<List<T>> apply(HttpResult<List<T>> result) throws Exception {
                if (result.getData() == null) {
                    result.setData(new ArrayList<T>());
                }
                return result;
            }
        }).compose(RxUtil.<List<T>>io_main(lifeSubject)).subscribe(observer);
    }
}
