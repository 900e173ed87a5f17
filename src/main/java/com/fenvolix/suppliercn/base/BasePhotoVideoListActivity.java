/*
 * Base screen for a three-column grid of pictures and videos that ends in an add entry. init fills
 * dataImg with that entry and hands the list to ImageVideoAdapter. The adapter's photo() callback
 * requests permissions and opens SelectPhotoDialog, limited to the free slots. Picked photos are
 * compressed with Luban, videos are taken as they are, and each new item is inserted just before
 * the add entry so that entry stays last, with the adapter told each insert position.
 */
package com.fenvolix.suppliercn.base;

import android.Manifest;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.common.api.ExceptionHandle;
import com.fenvolix.common.base.BackActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.ImageBean;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.SelectPhotoDialog;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.ImageVideoAdapter;
import com.fenvolix.suppliercn.widget.SelectPhotoVideoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public abstract class BasePhotoVideoListActivity extends BackActivity
        implements ImageVideoAdapter.ImageVideoListener, SelectPhotoVideoDialog.SelectListener {
    /**
     * The most items the grid may hold, not counting the add entry; the slot calculation in
     * changeHeaderImg uses it.
     */
    protected int maxSize = 9;
    protected RecyclerView imgRv;
    protected ImageVideoAdapter adapter;
    /**
     * Always ends with the add entry built in init, and every insert uses index size() - 1 to keep
     * it there: [add] becomes [A, add], then [A, B, add].
     */
    private List<ImageBean> dataImg;

    @Override
    protected void init() {
        super.init();
        // The screen's layout must contain a RecyclerView with id rv.
        imgRv = findViewById(R.id.rv);
        dataImg = new ArrayList<>();
        ImageBean imageBean = new ImageBean("");
        // setAddImg runs before the entry joins the list, so a subclass can set it up first.
        setAddImg(imageBean);
        dataImg.add(imageBean);
        adapter = new ImageVideoAdapter(context, R.layout.item_video_imge);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        imgRv.setLayoutManager(layoutManager);
        imgRv.setAdapter(adapter);
        adapter.refreshData(dataImg);
        adapter.setListener(this);
    }

    protected void setAddImg(ImageBean addImg) {
    }

    @Override
    public void photo() {
        changeHeaderImg();
    }

    @Override
    public void showImg(ImageBean data, ImageView imageView) {
        GlideUtil.showWithUrl(data.getImgPath(), imageView);
    }

    /**
     * Empty here; nothing in this class removes an item from dataImg.
     */
    @Override
    public void deleteImg(int position) {

    }

    protected void dealWithZipImg(List<String> paths) {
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
                        String filePath = file.getAbsolutePath();
                        // Luban reports each file separately, so each one lands right before the
                        // add entry, in the order the files arrive.
                        int index = dataImg.size() - 1;
                        dataImg.add(index, new ImageBean(filePath));
                        adapter.notifyItemInserted(index);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShortToast("图片压缩失败");
                    }
                })
                .launch();
    }

    /*更换图片*/
    protected void changeHeaderImg() {
        //动态获取存储卡权限
        RxPermissions rxPermissions = new RxPermissions(this);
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
                            // The free-slot count includes the add entry: with maxSize 9 and an
                            // adapter list of 4 (three items plus add), 9 + 1 - 4 = 6 more can be
                            // picked.
                            dialog.setMaxsize(maxSize + 1 - adapter.getDataList().size());
                            dialog.setListener(BasePhotoVideoListActivity.this);
                            dialog.show();
                        }
                    }
                });
    }

    @Override
    public void photo(List<String> paths) {
        dealWithZipImg(paths);
    }

    @Override
    public void video(List<String> paths) {
        // Videos are not compressed; each is marked with setVideo(true) and inserted before the
        // add entry, like a photo.
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            ImageBean videoBean = new ImageBean(path);
            videoBean.setVideo(true);
            int index = dataImg.size() - 1;
            dataImg.add(index, videoBean);
            adapter.notifyItemInserted(index);
        }
    }
}
