/*
 * An update prompt built on the shared tip layout. Confirm dismisses and then asks the system to
 * view the download URL, showing a toast when no app can open it. Cancel only dismisses. show()
 * checks the fragment manager first, so a late version result is not shown over a page that is
 * saved or gone.
 */
package com.fenvolix.suppliercn.widget;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;

/**
 * 发现新版本：立即更新用浏览器打开下载地址
 */
public class CheckVersionDialog extends Dialog {
    /**
     * Only show() reads it. When it is null the state check is skipped and the dialog always
     * shows.
     */
    private FragmentManager fragmentManager;

    public CheckVersionDialog(Context context, String url, FragmentManager fragmentManager) {
        super(context, R.style.ActionSheetDialogStyle);
        this.fragmentManager = fragmentManager;
        setContentView(R.layout.dialog_widget_tip);
        ((TextView) findViewById(R.id.tv_tip_title)).setText("发现新版本");
        ((TextView) findViewById(R.id.tv_tip_content)).setText("有新版本可以下载，是否立即更新？");
        TextView tvUpdate = findViewById(R.id.tv_tip_confirm);
        tvUpdate.setText("立即更新");
        tvUpdate.setOnClickListener(v -> {
            // Dismissed first, so the dialog closes whether the launch succeeds or throws.
            dismiss();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                ToastUtil.showShortToast("未找到可以打开下载地址的浏览器");
            }
        });
        findViewById(R.id.tv_tip_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * 版本检查是异步返回的，页面已保存状态或已销毁时不再弹出
     */
    @Override
    public void show() {
        if (fragmentManager != null && (fragmentManager.isStateSaved() || fragmentManager.isDestroyed())) {
            return;
        }
        super.show();
    }
}
