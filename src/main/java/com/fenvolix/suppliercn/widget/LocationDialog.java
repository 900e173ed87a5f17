/*
 * A tip dialog saying location is off. "去设置" dismisses and opens the system location source
 * settings screen, and cancel only dismisses.
 */
package com.fenvolix.suppliercn.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.fenvolix.suppliercn.R;

/**
 * GPS 未打开：去设置打开系统定位设置页
 */
public class LocationDialog extends Dialog {

    public LocationDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_widget_tip);
        ((TextView) findViewById(R.id.tv_tip_title)).setText("提示");
        ((TextView) findViewById(R.id.tv_tip_content)).setText("定位服务未开启，请打开GPS定位");
        TextView tvSetting = findViewById(R.id.tv_tip_confirm);
        tvSetting.setText("去设置");
        tvSetting.setOnClickListener(v -> {
            // Closed before the settings screen opens, so the prompt is not left behind when the
            // user returns.
            dismiss();
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });
        findViewById(R.id.tv_tip_cancel).setOnClickListener(v -> dismiss());
    }
}
