package com.fenvolix.suppliercn.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hyphenate.chat.EMClient;
import com.fenvolix.common.base.BaseActivity;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.event.NewMsgEvent;
import com.fenvolix.suppliercn.ui.two.HandsFragment;
import com.fenvolix.suppliercn.ui.two.TrendsFragment;
import com.fenvolix.suppliercn.util.RxBusUtil;

/**
 * The main screen: a bottom bar of four tabs (首页, 动态, 信息, 消息), each showing one top-level
 * fragment. A fragment is created the first time its tab is chosen and is then only hidden and
 * shown. The 消息 tab carries a mark while chat messages are unread.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup rgMain;
    private View vMsgFlag;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        rgMain = findViewById(R.id.rg_main);
        vMsgFlag = findViewById(R.id.v_msg_flag);
        // New chat messages update the mark even while the 消息 tab has not been opened yet.
        RxBusUtil.register(this);
        rgMain.setOnCheckedChangeListener(this);
        // RadioGroup.check() calls the listener twice (two FirstFragments); the button's own check once.
        ((RadioButton) findViewById(R.id.rb_first)).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String tag = String.valueOf(checkedId);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // 隐藏已经显示的fragment
        for (Fragment shown : fm.getFragments()) {
            ft.hide(shown);
        }
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            switch (checkedId) {
                case R.id.rb_trends:
                    fragment = new TrendsFragment();
                    break;
                case R.id.rb_hands:
                    fragment = new HandsFragment();
                    break;
                case R.id.rb_fourth:
                    fragment = new FourthFragment();
                    break;
                case R.id.rb_first:
                default:
                    fragment = new FirstFragment();
                    break;
            }
            ft.add(R.id.fl_main, fragment, tag);
        }
        ft.show(fragment);
        ft.commit();
    }

    /**
     * Shows the mark on the 消息 tab while any chat conversation has unread messages, and hides it
     * otherwise. FourthFragment calls it after each load of the conversation list.
     */
    public void setMsgFlag() {
        int unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
        vMsgFlag.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onNewMsg(NewMsgEvent event) {
        setMsgFlag();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages read in the chat screen clear the mark on return.
        setMsgFlag();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }
}
