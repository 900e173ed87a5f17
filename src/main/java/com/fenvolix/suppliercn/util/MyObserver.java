/*
 * Dispatches a raw HTTP response body to subclass callbacks by its JSON "status" field. A "1"
 * sends the full body text to onSuccess, and anything else sends the "msg" field to
 * onError(String). Stream errors also land in onError(String), carrying the throwable's message.
 */
package com.fenvolix.suppliercn.util;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 根据返回的status字段 分发到onSuccess或者onError(String)
 */
public abstract class MyObserver implements Observer<ResponseBody> {

    //是否显示加载框
    private boolean isLoading;

    public MyObserver(AppCompatActivity context, boolean isLoading) {
        this.mContext = context;
        this.isLoading = isLoading;
    }


    //成员变量保存上下文
    private AppCompatActivity mContext;

    @Override
    public void onSubscribe(Disposable d) {
        if (isLoading) {
        } else {
        }

    }

    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            String string = responseBody.string();
            JSONObject object = new JSONObject(string);
            if (object.getString("status").equals("1")) {
                //根据status code到底是进入成功 还是进入失败
                onSuccess(string);
            } else {
                // A missing "msg" key throws JSONException here, which is swallowed below, so no
                // callback runs for that response.
                onError(object.getString("msg"));
            }
        } catch (IOException e) {
            // Read or parse failures, including a missing "status" key, are only printed, and
            // neither callback is called.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        //请求失败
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
