/*
 * Replaces XUpdate's confirmation prompt with an immediate download. showPrompt passes straight to
 * showUpdatePrompt, which starts the download through the proxy. The download's lifecycle is
 * mirrored in a non-cancelable horizontal progress dialog: it opens on start, is updated on each
 * progress tick and closes on completion or error. The context given at construction serves both
 * the update info call and the dialog.
 */
package com.fenvolix.suppliercn.util.updata;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;

/*
         *更新提示器
        */
public class CustomUpdatePrompter implements IUpdatePrompter {

    private Context mContext;
    private FragmentManager fragmentManager;

    public CustomUpdatePrompter(Context context, FragmentManager fragmentManager) {
        this.mContext = context;
        this.fragmentManager = fragmentManager;
    }


    // 不弹出确认框，直接下载并显示进度
    private void showUpdatePrompt(@NonNull final UpdateEntity updateEntity, @NonNull final IUpdateProxy updateProxy) {

        UpdateUtils.getDisplayUpdateInfo(mContext, updateEntity);
        updateProxy.startDownload(updateEntity, new OnFileDownloadListener() {
            @Override
            public void onStart() {
                HProgressDialogUtils.showHorizontalProgressDialog(mContext, "下载进度", false);
            }

            @Override
            public void onProgress(float progress, long total) {
                // Scales the fractional progress to a whole percent; for example, 0.456 becomes
                // 45.6 and rounds to 46.
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
            }


            @Override
            public boolean onCompleted(File lastFile) {
                HProgressDialogUtils.cancel();
                // The dialog is closed first. Returning true lets XUpdate go on to handle the
                // downloaded file itself.
                return true;
            }

            @Override
            public void onError(Throwable throwable) {
                // Closing here keeps a failed download from leaving the progress dialog on screen.
                HProgressDialogUtils.cancel();
            }


        });
    }

    @Override
    public void showPrompt(@NonNull final UpdateEntity updateEntity, @NonNull final IUpdateProxy updateProxy, @NonNull final PromptEntity promptEntity) {

        // The prompt settings are not consulted, so every update found downloads without asking
        // the user.
        showUpdatePrompt(updateEntity, updateProxy);
    }


}
