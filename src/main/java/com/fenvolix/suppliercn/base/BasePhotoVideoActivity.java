/*
 * Base screen for choosing a picture or video. changeHeaderImg requests camera and storage
 * permissions and, when they are granted, opens SelectPhotoVideoDialog with this screen as its
 * listener. dealWithZipImg compresses a single path with Luban and passes both the original and
 * the result to the subclass through imagePath. photo(List) is empty here, so a subclass decides
 * what to do with picked items.
 */
package com.fenvolix.suppliercn.base;

import android.Manifest;
import android.text.TextUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.common.api.ExceptionHandle;
import com.fenvolix.common.base.BackActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.widget.SelectPhotoVideoDialog;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public abstract class BasePhotoVideoActivity extends BackActivity
        implements SelectPhotoVideoDialog.SelectListener {

    /**
     * Compresses one image and reports both the original and the compressed path to imagePath
     * (the original twice when it cannot be compressed).
     */
    protected void dealWithZipImg(String path) {
        // ignoreBy(100) skips compression for files of 100 KB or less, and the filter excludes
        // empty paths and GIFs whatever the case of the extension.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // path here is the method argument captured by the listener, not the
                        // filter's parameter of the same name, so the subclass can match the
                        // compressed file to its source.
                        imagePath(path, file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Not compressible: the picture goes as it is.
                        imagePath(path, path);
                    }
                })
                .launch();
    }

    /**
     *
     * @param currentPath 原文件地址 可能是视频
     * @param imagePath 压缩后的文件地址
     */
    public abstract void imagePath(String currentPath,String imagePath);

    /**
     * Empty, so photos delivered here are ignored unless a subclass overrides this method.
     */
    @Override
    public void photo(List<String> paths) {

    }

    /*更换图片*/
    protected void changeHeaderImg() {
        //动态获取存储卡权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // A refusal emits false and ends quietly; only an error from the permission stream shows
        // the camera hint.
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new BaseObserver<Boolean>(context) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        ToastUtil.showShortToast("请打开相机权限");
                    }

                    @Override
                    public void receiveResult(Boolean aBoolean) {
                        if (aBoolean) {
                            // No maximum count is set on this dialog, so its own default applies.
                            SelectPhotoVideoDialog dialog = new SelectPhotoVideoDialog(context);
                            dialog.setListener(BasePhotoVideoActivity.this);
                            dialog.show();
                        }
                    }
                });
    }
}
