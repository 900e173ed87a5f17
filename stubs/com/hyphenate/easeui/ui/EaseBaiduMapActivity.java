// Stand-in for the EaseUI chat kit copy's map screen EaseBaiduMapActivity (built in code, no map), written from its callers.
package com.hyphenate.easeui.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.List;

/**
 * Shows a point as text with an address field, and answers RESULT_OK with extras address,
 * latitude, longitude. Started with extras latitude/longitude (and type "1" when the user picks a
 * place, e.g. for registration); without them it takes the device's last known location (sending
 * a location from chat). The address starts from extra "address", else from the platform
 * geocoder, else the user types it.
 */
public class EaseBaiduMapActivity extends EaseBaseActivity {

    private double latitude;
    private double longitude;
    private EditText addressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean found;
        if (intent.hasExtra("latitude") && intent.hasExtra("longitude")) {
            latitude = intent.getDoubleExtra("latitude", 0);
            longitude = intent.getDoubleExtra("longitude", 0);
            found = true;
        } else {
            // With no latitude and longitude extras, this stub only takes the platform's last
            // cached fix and reports no location when none is cached, whereas EaseUI's map screen
            // requests a fresh fix from Baidu's location client.
            Location location = lastKnownLocation();
            found = location != null;
            if (found) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        }
        boolean pick = "1".equals(intent.getStringExtra("type"));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = EaseCommonUtils.dip2px(this, 16);

        EaseTitleBar titleBar = new EaseTitleBar(this);
        titleBar.setTitle(pick ? "选择位置" : "发送位置");
        titleBar.getRightLayout().setVisibility(View.INVISIBLE);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(titleBar);

        TextView pointView = new TextView(this);
        pointView.setPadding(pad, pad, pad, pad);
        pointView.setText(found ? "纬度：" + latitude + "\n经度：" + longitude : "无法获取到您的位置信息！");
        root.addView(pointView);

        addressView = new EditText(this);
        addressView.setHint("请输入地址");
        String address = intent.getStringExtra("address");
        if (TextUtils.isEmpty(address) && found) {
            address = lookUpAddress(latitude, longitude);
        }
        addressView.setText(address);
        root.addView(addressView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button confirm = new Button(this);
        confirm.setText(pick ? "确定" : "发送");
        confirm.setEnabled(found);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    private void confirm() {
        String address = addressView.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        result.putExtra("address", address);
        result.putExtra("latitude", latitude);
        result.putExtra("longitude", longitude);
        setResult(RESULT_OK, result);
        finish();
    }

    @SuppressLint("MissingPermission")
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: try the next one
            }
        }
        return null;
    }

    private String lookUpAddress(double lat, double lng) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(this).getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
