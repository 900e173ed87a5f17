/*
 * Supplies ObservableTransformers for compose on network calls. They mix three steps from shared
 * helpers. unwrap turns an HttpResult into its data or an error. subscribeOn io with observeOn
 * main moves the work off the UI thread and the results back onto it. untilDestroy ends the stream
 * when the screen's subject emits DESTROY.
 */
package com.fenvolix.common.util;

import com.fenvolix.common.api.ExceptionHandle;
import com.fenvolix.common.base.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Transformers for the calls: threads, the server envelope and the screen's life.
 */
public class RxUtil {

    /**
     * Only DESTROY ends streams; CREATE can be sent on the subject but no transformer here reacts
     * to it.
     */
    public enum LifeEvent {
        CREATE,
        DESTROY
    }

    /**
     * Request on io, answer on the main thread, envelope unwrapped, stopped when the screen is
     * destroyed.
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> io_main(final BehaviorSubject<LifeEvent> lifeSubject) {
        return new ObservableTransformer<HttpResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpResult<T>> upstream) {
                // The map comes before the thread switches, so unwrapping runs on the io thread
                // and an error envelope reaches onError on the main thread.
                return untilDestroy(upstream.map(RxUtil.<T>unwrap())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()), lifeSubject);
            }
        };
    }

    /**
     * The same chain without a lifetime bound, so the subscriber is still called after the screen
     * is gone.
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> io_mainWithoutLife() {
        return new ObservableTransformer<HttpResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpResult<T>> upstream) {
                return upstream.map(RxUtil.<T>unwrap())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Threads only; the items pass unchanged.
     */
    public static <T> ObservableTransformer<T, T> io_main_nolife() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Threads and the screen's life; the items pass unchanged.
     */
    public static <T> ObservableTransformer<T, T> bindLifeNoMap(final BehaviorSubject<LifeEvent> lifeSubject) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return untilDestroy(upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()), lifeSubject);
            }
        };
    }

    /**
     * Envelope and life, on the caller's threads (for use inside another stream).
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> noIoMain(final BehaviorSubject<LifeEvent> lifeSubject) {
        return new ObservableTransformer<HttpResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpResult<T>> upstream) {
                // No scheduler is set, so unwrapping runs on whatever thread delivers the reply.
                return untilDestroy(upstream.map(RxUtil.<T>unwrap()), lifeSubject);
            }
        };
    }

    private static <T> Observable<T> untilDestroy(Observable<T> observable, BehaviorSubject<LifeEvent> lifeSubject) {
        // A null subject means no lifetime bound, and the stream runs to its own end.
        if (lifeSubject == null) {
            return observable;
        }
        // takeUntil completes the stream and disposes the upstream on the first DESTROY. Because a
        // BehaviorSubject replays its latest value, a stream started after DESTROY ends at once.
        return observable.takeUntil(lifeSubject.filter(new Predicate<LifeEvent>() {
            @Override
            public boolean test(LifeEvent event) throws Exception {
                return event == LifeEvent.DESTROY;
            }
        }));
    }

    /**
     * Status "1" gives the data; any other status fails with code = status and message = msg.
     * RxJava carries no null, so a success without data gives an empty string.
     */
    private static <T> Function<HttpResult<T>, T> unwrap() {
        return new Function<HttpResult<T>, T>() {
            @SuppressWarnings("unchecked")
            @Override
            public T apply(HttpResult<T> result) throws Exception {
                // For example, status "0" with msg "no stock" throws with code "0" and message "no
                // stock"; the wrapped cause carries the same text.
                if (!result.isOk()) {
                    ExceptionHandle.ResponeThrowable e = new ExceptionHandle.ResponeThrowable(
                            new RuntimeException(result.getMsg()), result.getStatus());
                    e.message = result.getMsg();
                    throw e;
                }
                T data = result.getData();
                return data != null ? data : (T) "";
            }
        };
    }
}
