package com.fenvolix.common.base;

import android.Manifest;

import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.SelectPhotoDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * A screen that takes one picture at a time: changeHeaderImg() asks for the camera and storage
 * permissions, lets the user take or pick a picture, compresses it and hands it to imagePath.
 */
public abstract class BasePhotoActivity extends BackActivity {

    /**
     * @param srcPath        the picture as taken or picked
     * @param compressedPath the compressed copy (the one to upload)
     */
    public abstract void imagePath(String srcPath, String compressedPath);

    protected void changeHeaderImg() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new BaseObserver<Boolean>(context, false) {
                    @Override
                    public void receiveResult(Boolean granted) {
                        if (!granted) {
                            ToastUtil.showShortToast("请打开相机权限");
                            return;
                        }
                        SelectPhotoDialog dialog = new SelectPhotoDialog(context);
                        dialog.setMaxsize(1);
                        dialog.setListener(new SelectPhotoDialog.SelectListener() {
                            @Override
                            public void photo(List<String> paths) {
                                for (String path : paths) {
                                    compress(path);
                                }
                            }
                        });
                        dialog.show();
                    }
                });
    }

    private void compress(final String srcPath) {
        Luban.with(this)
                .load(srcPath)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        imagePath(srcPath, file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Not compressible: the picture goes as it is.
                        imagePath(srcPath, srcPath);
                    }
                })
                .launch();
    }
}
