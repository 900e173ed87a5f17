/*
 * Shows the user's posts in two tabs driven by the RadioGroup rg. Each checked button maps to one
 * CircleListFragment held in the container R.id.fm under a tag made from the button id. Switching
 * tabs hides every fragment the manager holds and shows the chosen one, creating it on first use.
 * A tab's fragment is therefore reused on later visits rather than rebuilt. Activity results are
 * passed on to UMShareAPI.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.umeng.socialize.UMShareAPI;
import com.fenvolix.common.base.BackActivity;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.ui.two.CircleListFragment;

// 我的帖子
public class MyPostActivity extends BackActivity
        implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg)
    RadioGroup rg;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, MyPostActivity.class));
    }

    @Override
    protected void init() {
        super.init();
        rg.setOnCheckedChangeListener(this);
        // Calls the listener by hand so the first tab's fragment is shown when the screen opens;
        // this does not mark rb1 as checked.
        onCheckedChanged(rg, R.id.rb1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_post;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button id as text is the fragment tag, so findFragmentByTag returns the fragment
        // built on an earlier visit to the same tab.
        String tag = checkedId + "";
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(tag);
        // 隐藏已经显示的fragment
        for (int i = 0; i < fm.getFragments().size(); i++) {
            ft.hide(fm.getFragments().get(i));
        }
        // 按选中的按钮创建对应的fragment
        if (fragment == null) {
            switch (checkedId) {
                case R.id.rb1:
                    fragment = new CircleListFragment();
                    ((CircleListFragment)fragment).setFirstType("0");
                    ((CircleListFragment)fragment).setType("2");
                    break;
                case R.id.rb2:
                    fragment = new CircleListFragment();
                    ((CircleListFragment)fragment).setFirstType("1");
                    ((CircleListFragment)fragment).setType("1");
                    break;
            }
            ft.add(R.id.fm, fragment, tag);
        }
        ft.show(fragment);
        ft.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
