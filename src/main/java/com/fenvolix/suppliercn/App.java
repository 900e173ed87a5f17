package com.fenvolix.suppliercn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.db.DBManager;
import com.fenvolix.suppliercn.db.UserInfo;
import com.fenvolix.suppliercn.event.NewMsgEvent;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.fenvolix.suppliercn.util.SpFastUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The application: sets up settings, toasts, chat and push once per process, and keeps the list of open
 * screens so that logging out can close them all.
 */
public class App extends Application {

    private static App appInstance;

    /**
     * Every activity between its onCreate and its onDestroy, oldest first. Filled through the
     * lifecycle callbacks, so screens of every base class (chat screens included) are counted.
     */
    private final List<Activity> activityList = new LinkedList<>();

    public static App getAppInstance() {
        return appInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        SpUtil.init(this);
        ToastUtil.init(this);
        initChat();
        JPushInterface.init(this);
    }

    private void initChat() {
        EMOptions options = new EMOptions();
        // Also starts EMClient with the same options.
        EaseUI easeUI = EaseUI.getInstance();
        easeUI.init(this, options);
        // 聊天界面的头像和昵称：自己的取自登录信息，对方的取自本地缓存
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                EaseUser user = new EaseUser(username);
                if (username.equals(SpFastUtil.getUserId())) {
                    user.setAvatar(SpFastUtil.getHeaderImg());
                } else {
                    UserInfo userInfo = DBManager.getInstance().getUserDao().getUserInfoById(username);
                    if (userInfo != null) {
                        user.setAvatar(userInfo.header);
                        user.setNickname(userInfo.userName);
                    }
                }
                return user;
            }
        });
        // 收到新消息时通知消息列表刷新
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                RxBusUtil.postEvent(new NewMsgEvent());
            }
        });
    }

    /**
     * Finishes every screen open at the time of the call. Screens started afterwards (for example
     * the login screen opened right after logging out) stay open. Safe to call from any thread: the
     * screens are finished on the main thread.
     */
    public void finishAllActivity() {
        final List<Activity> open;
        synchronized (activityList) {
            open = new ArrayList<>(activityList);
        }
        Runnable finishAll = new Runnable() {
            @Override
            public void run() {
                for (Activity activity : open) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            finishAll.run();
        } else {
            new Handler(Looper.getMainLooper()).post(finishAll);
        }
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (activityList) {
                activityList.add(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activityList) {
                activityList.remove(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
