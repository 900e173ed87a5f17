/*
 * Base screen for picking pictures. changeHeaderImg asks for camera and storage permissions and,
 * if all are granted, opens SelectPhotoDialog with this screen as its listener. The dialog's photo
 * callback sends the chosen paths to Luban for compression, and each resulting file path is handed
 * to the subclass through imagePath.
 */
package com.fenvolix.suppliercn.base;

import android.Manifest;
import android.text.TextUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.common.api.ExceptionHandle;
import com.fenvolix.common.base.BackActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.SelectPhotoDialog;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public abstract class BasePhotoPathsActivity extends BackActivity
        implements SelectPhotoDialog.SelectListener {
    /**
     * Upper limit passed to the dialog; subclasses raise it to allow several pictures at once.
     */
    protected int maxSize = 1;

    protected void dealWithZipImg(List<String> paths) {
        // ignoreBy(100) leaves files of 100 KB or less uncompressed, and the filter keeps empty
        // paths and GIFs out of compression, matching the extension in any case.
        Luban.with(this)
                .load(paths)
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
                        // Runs once for each file Luban reports, so picking three pictures calls
                        // imagePath up to three times.
                        imagePath(file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A file that fails is reported only by a toast; imagePath is not called
                        // for it.
                        ToastUtil.showShortToast("图片压缩失败");
                    }
                })
                .launch();
    }

    public abstract void imagePath(String imagePath);

    @Override
    public void photo(List<String> paths) {
        dealWithZipImg(paths);
    }

    /*更换头像*/
    protected void changeHeaderImg() {
        //动态获取存储卡权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // onError is overridden to show a permission hint; a plain denial arrives as false and
        // does nothing.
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
                            SelectPhotoDialog dialog = new SelectPhotoDialog(context);
                            dialog.setMaxsize(maxSize);
                            dialog.setListener(BasePhotoPathsActivity.this);
                            dialog.show();
                        }
                    }
                });
    }
}
