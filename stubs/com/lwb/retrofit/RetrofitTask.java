// Stand-in for the small Retrofit helper com.lwb.retrofit.RetrofitTask, written from its one call
// (MarketDetailActivity: RetrofitTask.getInstance().createApi(Api.class)).
package com.lwb.retrofit;

import com.fenvolix.common.api.ApiService;

/**
 * Makes Retrofit service interfaces. It hands on to the app's own Retrofit set-up
 * ({@link ApiService}, base URL ApiService.HOST), so these calls share its client and converters.
 */
public class RetrofitTask {

    private static volatile RetrofitTask instance;

    private RetrofitTask() {
    }

    public static RetrofitTask getInstance() {
        if (instance == null) {
            synchronized (RetrofitTask.class) {
                if (instance == null) {
                    instance = new RetrofitTask();
                }
            }
        }
        return instance;
    }

    public <T> T createApi(Class<T> service) {
        return ApiService.getInstance().getApi(service);
    }
}
