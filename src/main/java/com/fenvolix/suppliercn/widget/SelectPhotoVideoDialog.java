/*
 * Adds a video row, directly after the album row, to SelectPhotoDialog. Tapping the row dismisses
 * the dialog and starts a video GET_CONTENT picker through the parent's start() with this class's
 * own request code. onResult hands every other request code to the parent. For videos it runs
 * toPath off the main thread, then delivers a one-element path list to video() on the main thread,
 * or shows a toast when that fails.
 */
package com.fenvolix.suppliercn.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.SelectPhotoDialog;
import com.fenvolix.suppliercn.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 拍照、相册（来自 SelectPhotoDialog）再加一行选择视频。
 * 选中的视频复制到应用缓存目录，路径回调 video()。
 */
public class SelectPhotoVideoDialog extends SelectPhotoDialog {
    /**
     * Tells this class's video pick apart in onResult, so it must not equal any request code the
     * parent uses.
     */
    private static final int REQUEST_VIDEO = 0x53;

    private SelectListener listener;

    public SelectPhotoVideoDialog(Context context) {
        super(context);
        View tvAlbum = findViewById(R.id.tv_photo_album);
        // The row goes into whatever view holds the album row, at the index right after it.
        ViewGroup parent = (ViewGroup) tvAlbum.getParent();
        // Inflated against the parent without attaching, so it gets matching layout params and is
        // added only once, by the next line.
        View videoRow = LayoutInflater.from(context).inflate(R.layout.dialog_select_video, parent, false);
        parent.addView(videoRow, parent.indexOfChild(tvAlbum) + 1);
        videoRow.findViewById(R.id.tv_photo_video).setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            start(intent, REQUEST_VIDEO);
        });
    }

    public void setListener(SelectListener listener) {
        // Stored in both places: the parent dispatches photo results and this class dispatches
        // video results.
        super.setListener(listener);
        this.listener = listener;
    }

    @Override
    protected void onResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != REQUEST_VIDEO) {
            super.onResult(requestCode, resultCode, data);
            return;
        }
        // A cancelled pick, or a result without a URI, ends silently.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // toPath gives null when the video cannot be opened: fromCallable then fails with the toast
        Observable.fromCallable(() -> toPath(uri, "video", "VID_" + System.currentTimeMillis(), "mp4"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    // Without a listener the converted path is dropped.
                    if (listener != null) {
                        List<String> paths = new ArrayList<>();
                        paths.add(path);
                        listener.video(paths);
                    }
                }, throwable -> ToastUtil.showShortToast("读取视频失败"));
    }

    public interface SelectListener extends SelectPhotoDialog.SelectListener {
        void video(List<String> paths);
    }
}
