package com.fenvolix.common.base;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.suppliercn.R;

/**
 * A screen with the title bar (title_bar.xml): the back arrow closes it, and an activity label
 * from the manifest, if it has one, becomes the title.
 */
public abstract class BackActivity extends BaseActivity {

    @Override
    protected void init() {
        View left = findViewById(R.id.iv_left);
        if (left != null) {
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        TextView title = findViewById(R.id.tv_action_bar_title);
        if (title != null && TextUtils.isEmpty(title.getText())) {
            try {
                ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), 0);
                if (info.labelRes != 0 || info.nonLocalizedLabel != null) {
                    title.setText(info.loadLabel(getPackageManager()));
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // Not declared: no label to show.
            }
        }
    }
}
