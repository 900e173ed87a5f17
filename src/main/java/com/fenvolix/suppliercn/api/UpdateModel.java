/*
 * Asks the server for the latest app release and compares its androidCode with the installed
 * versionCode. When the server's code is higher, it either opens CheckVersionDialog with the
 * download URL or shows a TextView the caller supplied; otherwise it hides that view and may toast
 * that the app is current. The request runs through ApiUtil and RxUtil's transformer, and the
 * answer arrives in BaseObserver.receiveResult, where both local version lookups are made. The
 * stored Context serves the package lookups and the observer, and the FragmentManager goes only to
 * the dialog.
 */
package com.fenvolix.suppliercn.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.widget.CheckVersionDialog;

import org.json.JSONException;
import org.json.JSONObject;

//更新
public class UpdateModel {
    private Context context;
    private FragmentManager fragmentManager;

    public UpdateModel(Context context,FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager=fragmentManager;
    }

    /**
     * isShowToast matters only when no update exists, and textView decides what happens when one
     * does: null opens the dialog, while non-null makes the view visible instead. For example, a
     * server androidCode of 12 against a local 10 takes the update path, while 10 against 10 hides
     * the view and toasts if isShowToast is true.
     */
    public void update(boolean isShowToast,TextView textView) {
        ApiUtil.getApi().updateApp("2")
                .compose(RxUtil.io_main_nolife())
                .subscribe(new BaseObserver<String>(context,false) {
                    @Override
                    public void receiveResult(String data) {
                        try {
                            String   versionName=getVersion(); //当前版本号
                            int code=initLocalVersion();
                            // The body must hold a data object with androidUrl, android and
                            // androidCode; a missing key or a non-JSON body throws JSONException,
                            // which is caught below, so nothing is shown.
                            JSONObject jsonObject = new JSONObject(data).getJSONObject("data");
                            String androidUrl = jsonObject.getString("androidUrl");
                            String versionNo = jsonObject.getString("android");
                            int androidCode = jsonObject.getInt("androidCode");
                            // A null or empty installed version name, which getVersion returns on
                            // failure, skips every UI change.
                            if (!TextUtils.isEmpty(versionName)){
                                if (androidCode>code){
                                    if (textView==null) {
                                        new CheckVersionDialog(context, androidUrl,fragmentManager).show();
                                    }else {
                                        textView.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    if (textView!=null) {
                                        textView.setVisibility(View.GONE);
                                    }
                                    if (isShowToast) {
                                        ToastUtil.showShortToast("已是最新版本");
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private String getVersion() {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public int initLocalVersion() {
        PackageManager manager = null;
        PackageInfo info = null;
        // Stays 1 when the package lookup fails, so any server androidCode above 1 then counts as
        // newer.
        int code=1;
        try {
            manager = context.getPackageManager();
            info = manager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            ApplicationInfo appInfo = manager.getApplicationInfo(
                    context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }
}
