/*
 * Drives a request's UI: onSubscribe may open a LoadingDialog, onNext hands each item to
 * receiveResult, and onComplete or onError closes the dialog. onError(Throwable) logs the failure,
 * converts it through ExceptionHandle and passes it to the ResponeThrowable overload, which by
 * default shows its message as a short toast. Subclasses that override that overload drop the
 * toast unless they call super.
 */
package com.fenvolix.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.fenvolix.common.api.ExceptionHandle;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the calls: shows a loading dialog while it runs (unless told not to), hands each
 * item to receiveResult and shows a failure's message as a toast.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private static final String TAG = "BaseObserver";

    private final Context context;
    private final boolean showLoading;
    private LoadingDialog loadingDialog;

    public BaseObserver(Context context) {
        this(context, true);
    }

    public BaseObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public abstract void receiveResult(T t);

    @Override
    public void onSubscribe(Disposable d) {
        // The dialog needs an activity window, must be made on the main thread, and is skipped for
        // a finishing screen; otherwise no dialog is shown.
        if (showLoading && context instanceof Activity
                && Looper.myLooper() == Looper.getMainLooper()
                && !((Activity) context).isFinishing()) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        receiveResult(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        Log.e(TAG, "request failed", e);
        onError(ExceptionHandle.handleException(e));
    }

    public void onError(ExceptionHandle.ResponeThrowable e) {
        ToastUtil.showShortToast(e.message);
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (RuntimeException ignored) {
                // The window is already gone with its screen.
            }
            // Cleared so a second dismissal does nothing.
            loadingDialog = null;
        }
    }
}
