package com.fenvolix.suppliercn.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.SelectPhotoDialog;
import com.fenvolix.suppliercn.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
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
    private static final int REQUEST_VIDEO = 0x53;
    private static final String FRAGMENT_TAG = "select_video";

    private SelectListener listener;

    public SelectPhotoVideoDialog(Context context) {
        super(context);
        View tvAlbum = findViewById(R.id.tv_photo_album);
        ViewGroup parent = (ViewGroup) tvAlbum.getParent();
        View videoRow = LayoutInflater.from(context).inflate(R.layout.dialog_select_video, parent, false);
        parent.addView(videoRow, parent.indexOfChild(tvAlbum) + 1);
        videoRow.findViewById(R.id.tv_photo_video).setOnClickListener(v -> {
            dismiss();
            pickVideo();
        });
    }

    public void setListener(SelectListener listener) {
        super.setListener(listener);
        this.listener = listener;
    }

    private void pickVideo() {
        FragmentActivity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        VideoResultFragment fragment = (VideoResultFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new VideoResultFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.dialog = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            fragment.startActivityForResult(intent, REQUEST_VIDEO);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShortToast("没有可用的应用");
        }
    }

    private void onVideoResult(int resultCode, @Nullable Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        Observable.fromCallable(() -> toPath(uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    if (listener != null) {
                        List<String> paths = new ArrayList<>();
                        paths.add(path);
                        listener.video(paths);
                    }
                }, throwable -> ToastUtil.showShortToast("读取视频失败"));
    }

    /**
     * file: 地址直接用其路径，其他内容复制到缓存目录
     */
    private String toPath(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(getContext().getContentResolver().getType(uri));
        if (TextUtils.isEmpty(extension)) {
            extension = "mp4";
        }
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        File base = getContext().getExternalCacheDir();
        if (base == null) {
            base = getContext().getCacheDir();
        }
        File dir = new File(base, "video");
        dir.mkdirs();
        File file = new File(dir, "VID_" + System.currentTimeMillis() + "." + extension);
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file.getPath();
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface SelectListener extends SelectPhotoDialog.SelectListener {
        void video(List<String> paths);
    }

    /**
     * 接收选视频的结果
     */
    public static class VideoResultFragment extends Fragment {
        SelectPhotoVideoDialog dialog;

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_VIDEO && dialog != null) {
                SelectPhotoVideoDialog asker = dialog;
                dialog = null;
                asker.onVideoResult(resultCode, data);
            }
        }
    }
}
