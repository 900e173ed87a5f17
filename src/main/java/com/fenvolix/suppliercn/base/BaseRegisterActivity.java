/*
 * Gives registration screens a way to turn a typed address into coordinates and open a map picker
 * at that point. getAddressWithGoogle sends one geocoding request, parses the JSON reply by hand,
 * and on success starts EaseBaiduMapActivity for a result with request code 100, so a subclass
 * that reads that result must match on 100.
 */
package com.fenvolix.suppliercn.base;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.hyphenate.easeui.api.Api;
import com.hyphenate.easeui.api.Url;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.fenvolix.common.api.ApiService;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.BasePhotoActivity;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRegisterActivity extends BasePhotoActivity {

    /**
     * Geocodes the address and opens the map at the first result's location.
     */
    protected void getAddressWithGoogle(String address) {
        // The address is encoded into Url.GEOCODER's query, and the reply is read as raw JSON
        // text rather than a bean.
        ApiService.getInstance().getApi(Api.class).doGet(String.format(Url.GEOCODER, Uri.encode(address))).compose(RxUtil.io_main_nolife())
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String result) {
                        // The empty-string concatenation logs a null reply as the text "null"
                        // rather than failing.
                        Log.e("result", "" + result);
                        try {
                            JSONObject object = new JSONObject(result);
                            // A status value other than exactly "OK" shows the failure toast,
                            // while a missing status key throws and lands in the catch below.
                            if ("OK".equals(object.getString("status"))) {
                                JSONArray jsonArray = object.getJSONArray("results");
                                // An OK reply with an empty results array does nothing: no map and
                                // no toast.
                                if (jsonArray.length() > 0) {
                                    JSONObject firstResult = jsonArray.getJSONObject(0);
                                    JSONObject geometry = firstResult.getJSONObject("geometry");
                                    JSONObject location = geometry.getJSONObject("location");
                                    double lat = location.getDouble("lat");
                                    double lng = location.getDouble("lng");
                                    // Later matches are ignored; for example, three results open
                                    // the map at results[0].geometry.location only.
                                    Intent intent = new Intent(BaseRegisterActivity.this.context, EaseBaiduMapActivity.class);
                                    intent.putExtra("latitude", lat);
                                    intent.putExtra("longitude", lng);
                                    intent.putExtra("type", "1");
                                    BaseRegisterActivity.this.startActivityForResult(intent, 100);
                                }
                            } else {
                                ToastUtil.showShortToast("获取位置失败，请重新输入地址进入");
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing geometry, location, lat or lng key ends
                            // here with a printed stack trace and no message to the user.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
