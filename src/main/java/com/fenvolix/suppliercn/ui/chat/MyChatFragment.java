/*
 * Customises the Ease chat screen for one peer. It puts runtime permission requests in front of
 * the base image, camera, voice and map actions. It stamps the sender's avatar, id, name and user
 * type onto outgoing messages. It adds a quick-phrase menu item whose chosen text comes back
 * through a bus subscription and goes into the input. A long press copies a text message or saves
 * an image message to the gallery. Before the map opens, a latitude and longitude are stored in
 * preferences, taken from a last known fix or from the first live update.
 */
package com.fenvolix.suppliercn.ui.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatPrimaryMenu;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.GlideApp;
import com.fenvolix.common.util.LogUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.FileUtil;
import com.fenvolix.common.widget.ImageUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.ChangYongMsgBean;
import com.fenvolix.suppliercn.ui.four.ChangYongMsgActivity;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.fenvolix.suppliercn.util.SpFastUtil;
import com.fenvolix.suppliercn.widget.LocationDialog;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class MyChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper, EaseChatInputMenu.ToggleVoiceBtnClicked {


    /**
     * Phone-state, camera and storage request, built in initView and subscribed by both picture
     * actions, so neither of them may run before initView.
     */
    private Observable<Boolean> observable;
    /**
     * Starts as GPS; getLocation switches it to network when that provider is enabled, and nothing
     * switches it back.
     */
    private String locationProvider = LocationManager.GPS_PROVIDER;
    /**
     * Null until a map tap reaches initInLocation, which is why onDestroy checks it.
     */
    private LocationManager locationManager;

    @Override
    protected void initView() {
        isRoaming = true;
        // Registered before the base setup and unregistered in onDestroy; while registered,
        // sendChangyongyu receives quick-phrase beans from the bus.
        RxBusUtil.register(this);
        super.initView();
        //自定义添加的内容...
        setChatFragmentHelper(this);
        // Building the observable shows no prompt yet; the prompt appears when a picture action
        // subscribes to it.
        observable = new RxPermissions(this)
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in initView, so no bus delivery reaches the fragment after it is
        // destroyed.
        RxBusUtil.unRegister(this);
        // A map tap without a fix leaves location updates running; they end with the screen.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    //收到常用语后插入输入框
    @Subscribe
    public void sendChangyongyu(ChangYongMsgBean msgBean) {
        // The phrase goes into the input instead of being sent, so the user can edit it first.
        inputMenu.insertText(msgBean.getContent());
    }

    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
        // Item id 4 is the value onExtendMenuItemClick switches on; the two must change together.
        inputMenu.registerExtendMenuItem("常用语", R.drawable.ic_changyongyu, 4, extendMenuItemClickListener);
    }

    @Override
    protected void setUpView() {
        // Passing true asks the SDK to create the conversation when none exists yet.
        final EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(1), true);
        int msgCount = 0;
        List<EMMessage> messages = conversation.getAllMessages();
        if (messages != null) {
            msgCount = messages.size();
        }
        // With at least one message in memory, older messages before the newest one are loaded
        // from the database, with the total stored count as page size; e.g. 1 loaded of 80 stored
        // asks for up to 80 earlier messages, which covers the whole history. An empty
        // conversation skips this.
        if (msgCount > 0) {
            String msgId = messages.get(msgCount - 1).getMsgId();
            LogUtil.d("EaseChatFragment", "msg0:" + messages.get(msgCount - 1).toString());
            int count = conversation.getAllMsgCount();
            conversation.loadMoreMsgFromDB(msgId, count);
        }
        super.setUpView();
        // After the base setup this hides the title bar's right side and routes voice-button taps
        // to onToggleVoiceBtnClicked.
        titleBar.getRightLayout().setVisibility(View.INVISIBLE);
        inputMenu.setToggleVoiceBtnClickedListener(this);
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(EMMessage message, String username) {

    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    //发送消息时候，将用户的头像昵称写在消息体里
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Only outgoing messages get these attributes, read from preferences at send time;
        // userType is always the string 0.
        if (message.direct() == EMMessage.Direct.SEND) {
            message.setAttribute("avatar", SpFastUtil.getHeaderImg());
            message.setAttribute("id", SpFastUtil.getUserId());
            message.setAttribute("userName", SpFastUtil.getNickName());
            message.setAttribute("userType", "0");
        }
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(final EMMessage message) {
        EMMessageBody body = message.getBody();
        // Text bodies are copied to the clipboard, image bodies are downloaded and saved, and any
        // other body type does nothing.
        if (body instanceof EMTextMessageBody) {
            EMTextMessageBody messageBody = (EMTextMessageBody) body;
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClip = ClipData.newPlainText("Label", messageBody.getMessage());
            cmb.setPrimaryClip(mClip);
            ToastUtil.showShortToast("复制成功");
        } else if (body instanceof EMImageMessageBody) {
            // The save starts from the remote URL, so the picture is fetched through Glide.
            final String path = ((EMImageMessageBody) body).getRemoteUrl();
            LogUtil.d("EaseChatFragment", "path:" + path);
            Maybe.create(new MaybeOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(MaybeEmitter<Bitmap> emitter) throws Exception {
                    // submit().get() blocks until the bitmap is loaded, which is why this runs on
                    // the io scheduler; a failed load throws and reaches the error toast below.
                    Bitmap bitmap = GlideApp.with(MyChatFragment.this.getActivity())
                            .asBitmap()
                            .load(path)
                            .submit()
                            .get();
                    emitter.onSuccess(bitmap);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            if (bitmap != null) {
                                // The file is named by the current time in milliseconds under
                                // DCIM, e.g. <sdcard path>DCIM/<millis>.jpg, so saves made at
                                // different moments get different names.
                                String fileName = FileUtil.getSDCardPath() + Environment.DIRECTORY_DCIM +
                                        File.separator + System.currentTimeMillis() + ".jpg";
                                // This runs on the main thread after observeOn; a false result
                                // shows the failure toast.
                                boolean result = ImageUtil.save(bitmap, new File(fileName), Bitmap.CompressFormat.JPEG, false);
                                if (result) {
                                    ToastUtil.showShortToast("保存相册成功");
                                    // Scanning the new file makes it show up in gallery apps.
                                    MediaScannerConnection.scanFile(MyChatFragment.this.getContext(), new String[]{fileName}, null, null);
                                } else {
                                    ToastUtil.showShortToast("保存失败");
                                }
                            }
                        }
                    }, throwable -> ToastUtil.showShortToast("保存失败"));
        }
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Returns true only for item 4, after opening the quick-phrase screen; every other id
        // returns false.
        switch (itemId) {
            case 4://常用语
                ChangYongMsgActivity.startMe(getActivity());
                return true;
        }
        return false;
    }

    //从本地选择照片,权限校验
    @Override
    protected void selectPicFromLocal() {
        // The base picker runs only when every requested permission is granted; a denial or an
        // error is dropped without a message.
        observable.subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    MyChatFragment.super.selectPicFromLocal();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //从照相机拍照,权限校验
    @Override
    protected void selectPicFromCamera() {
        // Same permission gate as selectPicFromLocal, but a grant opens the base camera flow.
        observable.subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    MyChatFragment.super.selectPicFromCamera();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //点击打开地图
    @Override
    protected void startToMapActivity() {
        //首先获取权限
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .subscribe(new BaseObserver<Boolean>(getActivity(), false) {
                    @Override
                    public void receiveResult(Boolean aBoolean) {
                        // The map flow goes on only when all three location permissions are
                        // granted; a denial ends it silently.
                        if (aBoolean) {
                            initInLocation();
                        }
                    }
                });
    }

    protected void initInLocation() {
        // Kept in the field so that getLocation, the listener and onDestroy all use the same
        // manager.
        locationManager = (LocationManager) this.getActivity().getSystemService(Context.LOCATION_SERVICE);
        // 检查GPS是否开启
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // GPS must be on even if getLocation later picks the network provider; when it is off,
        // only the dialog shows and the user has to tap the map again.
        if (!ok) {
            new LocationDialog(getActivity()).show();
        } else {
            initLocation();
        }
    }

    //位置监听
    public LocationListener locationListener = new LocationListener() {

        // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {
        }

        // Provider被disenable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
        }

        //当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
        @Override
        public void onLocationChanged(Location location) {
            // Each fix is stored as text in preferences under lat and lon. Updates run only after a
            // map tap that found no fix, so the first fix stops them and opens the map.
            if (location != null) {
                SpUtil.putValue("lat", String.valueOf(location.getLatitude()));
                SpUtil.putValue("lon", String.valueOf(location.getLongitude()));
                // Removing the listener first means later fixes cannot open the map a second time.
                locationManager.removeUpdates(this);
                // Calls the base map action directly, because calling this class's override would
                // start the permission and GPS checks again.
                MyChatFragment.super.startToMapActivity();
            }
        }
    };

    protected void initLocation() {
        //首先获取权限
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .subscribe(new BaseObserver<Boolean>(getActivity(), false) {
                    @Override
                    public void receiveResult(Boolean aBoolean) {
                        // Repeats the location permission request; getLocation runs only when all
                        // are granted.
                        if (aBoolean) {
                            getLocation();
                        }
                    }
                });
    }

    /**
     * Reached only after initLocation's grant, which is what the MissingPermission suppression
     * relies on.
     */
    @SuppressLint("MissingPermission")
    private void getLocation() {
        List<String> providers = locationManager.getProviders(true);
        // Prefers the network provider whenever it is enabled; otherwise the current provider
        // stays, GPS at first.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是网络定位
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }
        // Updates are requested before the cached fix is read, with a minimum interval of 3000 ms
        // and a minimum distance of 1 metre, so a missing fix falls through to the listener.
        locationManager.requestLocationUpdates(locationProvider, 3000, 1,
                locationListener);
        // 更新地理位置
        Location location = locationManager.getLastKnownLocation(locationProvider);
        // The map opens at once when a last known fix exists. Otherwise updates keep running until
        // the listener's first fix opens it.
        if (location != null) {
            // Coordinates are stored as decimal text, e.g. 31.23 becomes "31.23".
            SpUtil.putValue("lat", String.valueOf(location.getLatitude()));
            SpUtil.putValue("lon", String.valueOf(location.getLongitude()));
            // Stops the updates just requested, so the listener cannot open the map a second time.
            locationManager.removeUpdates(locationListener);
            //所有一切检测通过,打开地图
            super.startToMapActivity();
        }
    }

    //权限
    @Override
    public void onToggleVoiceBtnClicked() {
        //请求权限
        new RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A grant does nothing here; a denial shows a toast and returns the
                        // primary menu to keyboard mode with the normal face icon, and errors are
                        // ignored.
                        if (!aBoolean) {
                            ToastUtil.showShortToast("请授权相应的权限，否则无法使用此功能");
                            EaseChatPrimaryMenu primaryMenu = (EaseChatPrimaryMenu) inputMenu.getPrimaryMenu();
                            primaryMenu.setModeKeyboard();
                            primaryMenu.showNormalFaceImage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
