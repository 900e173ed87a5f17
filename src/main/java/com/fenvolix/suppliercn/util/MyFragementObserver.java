/*
 * Turns a raw HTTP response body into one of two string callbacks for subclasses. onNext reads the
 * body, checks its JSON "status" field, and calls onSuccess for "1" or onError(String) otherwise.
 * Stream failures reach the same onError(String), carrying the throwable's message.
 */
package com.fenvolix.suppliercn.util;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 根据返回的status字段 分发到onSuccess或者onError(String)
 */
public abstract class MyFragementObserver implements Observer<ResponseBody> {

    //是否显示加载框
    private boolean isLoading;

    public MyFragementObserver(FragmentActivity context, boolean isLoading) {
        this.mContext = context;
        this.isLoading = isLoading;
    }


    //成员变量保存上下文
    private FragmentActivity mContext;

    @Override
    public void onSubscribe(Disposable d) {
        if (isLoading) {
        } else {
        }

    }

    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            // string() consumes the body, so it is read once here and the same text is passed to
            // whichever callback runs.
            String string = responseBody.string();
            Log.e("bodysucess", string + "");
            JSONObject jsonObject = new JSONObject(string);
            if (jsonObject.getString("status").equals("1")) {
                //根据status code到底是进入成功 还是进入失败
                onSuccess(string);
            } else {
                // Unlike MyObserver, the whole response text is passed here rather than its "msg"
                // field.
                onError(string);
            }
        } catch (IOException e) {
            // A read failure, invalid JSON or a missing "status" key only prints the trace;
            // neither callback runs.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        //请求失败
        Log.e("onerror", "" + e.getMessage());
        onError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    /**
     * 成功 通过status code为1 判断数据正常
     *
     * @param response
     */
    protected abstract void onSuccess(String response);

    /**
     * 错误功能 通过status code不为1 判断数据不正常
     *
     * @param response
     */
    protected abstract void onError(String response);



}
