/*
 * Opens a one-to-one chat. startMe packs the peer's id, avatar and nickname into the intent, and
 * onCreate caches them in the local user table before it hosts the chat fragment. It also installs
 * an avatar provider on the shared EaseUI instance: the user whose id is stored in preferences
 * gets the avatar from preferences, and everyone else gets the avatar and nickname from that
 * table.
 */
package com.fenvolix.suppliercn.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.db.DBManager;
import com.fenvolix.suppliercn.db.UserDao;
import com.fenvolix.suppliercn.db.UserInfo;
import com.fenvolix.suppliercn.util.SpFastUtil;

public class ChatActivity extends EaseBaseActivity {

    private MyChatFragment fragment;

    /**
     * The id names the peer of the conversation; img and name may be null, and an empty name
     * leaves an already cached entry unchanged.
     */
    public static void startMe(Context context, String id, String img, String name) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("headerimg", img);
        intent.putExtra("nick_name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }

    private void initViews() {
        //要和谁聊天...
        String toChatUsername = getIntent().getStringExtra("id");
        String headerimg = getIntent().getStringExtra("headerimg");
        String nickName = getIntent().getStringExtra("nick_name");
        final UserDao userDao = DBManager.getInstance().getUserDao();
        UserInfo userInfo = userDao.getUserInfoById(toChatUsername);
        // A first contact inserts a row even when the header or name is null; a known user is
        // updated only when a nickname came in, and then the header is overwritten too, even if it
        // is empty.
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.header = headerimg;
            userInfo.userId = toChatUsername;
            userInfo.userName = nickName;
            userDao.insertInfo(userInfo);
        } else if (!TextUtils.isEmpty(nickName)) {
            userInfo.header = headerimg;
            userInfo.userName = nickName;
            userDao.updateInfo(userInfo);
        }

        EaseUI easeUI = EaseUI.getInstance();
        //聊天界面我和他头像用谁的...
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                EaseUser user = new EaseUser(username);
                if (username.equals(SpFastUtil.getUserId())) {
                    user.setAvatar(SpFastUtil.getHeaderImg());
                } else {
                    // A user with no cached row gets an EaseUser that carries only the username.
                    UserInfo userInfo = userDao.getUserInfoById(username);
                    if (userInfo != null) {
                        user.setAvatar(userInfo.header);
                        user.setNickname(userInfo.userName);
                    }
                }
                return user;
            }
        });
        // After a configuration change the fragment comes back with the activity; keep that one.
        fragment = (MyChatFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment != null) {
            return;
        }
        fragment = new MyChatFragment();
        Bundle args = new Bundle();
        // The peer id is passed under the key userId, which differs from the intent's key id.
        args.putString("userId", toChatUsername);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).show(fragment).commit();
    }

    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

}
