/*
 * Builds one Retrofit over an OkHttp client with 20, 30 and 60 second connect, read and write
 * timeouts, the scalars and Gson converters and the RxJava2 call adapter, and hands out service
 * proxies made from it. getInstance creates the single instance lazily under double-checked
 * locking on the class. getApi builds a proxy the first time an interface is asked for and keeps
 * it in a map keyed by that interface.
 */
package com.fenvolix.common.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit for the whole app. Interfaces are made once and kept.
 */
public class ApiService {

    /**
     * Base address of the backend, ending with "/". The system property api.host replaces it.
     */
    public static final String HOST = System.getProperty("api.host", "http://127.0.0.1:8089/");

    /**
     * Volatile, so a thread that skips the lock still sees a fully built instance.
     */
    private static volatile ApiService instance;

    private final Retrofit retrofit;
    private final Map<Class<?>, Object> apis = new ConcurrentHashMap<>();

    private ApiService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(HOST)
                .client(client)
                // Scalars first: calls declared as Observable<String> get the raw body.
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ApiService getInstance() {
        if (instance == null) {
            synchronized (ApiService.class) {
                // Checked again inside the lock, so two threads that both saw null make only one
                // instance.
                if (instance == null) {
                    instance = new ApiService();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getApi(Class<T> service) {
        Object api = apis.get(service);
        if (api == null) {
            api = retrofit.create(service);
            apis.put(service, api);
        }
        return (T) api;
    }
}
