/*
 * Base screen that inflates a data-binding layout from getLayoutId, binds ButterKnife views, makes
 * the status bar translucent and then hands control to init. A BehaviorSubject reports CREATE and
 * DESTROY so that streams tied to the screen can stop, and a shared left-arrow click finishes the
 * screen.
 */
package com.fenvolix.suppliercn.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvolix.common.util.RxUtil;
import com.fenvolix.suppliercn.R;

import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseBindingActivity<T extends ViewDataBinding> extends AppCompatActivity {
    /**
     * activity.fragment 生命周期观察者
     */
    protected BehaviorSubject<RxUtil.LifeEvent> lifeSubject = BehaviorSubject.create();

    private Unbinder unbinder;
    protected String TAG = getClass().getSimpleName();
    protected T viewDataBinding;
    protected  Context context;
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifeSubject.onNext(RxUtil.LifeEvent.CREATE);
        context=this;
        // The binding must set the content view before ButterKnife.bind, which looks for iv_left
        // inside it.
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        unbinder = ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Runs last, so subclasses find viewDataBinding, the bound views and context already set.
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        lifeSubject.onNext(RxUtil.LifeEvent.DESTROY);
        // Set to null only after DESTROY has been emitted, so subscribers receive that event
        // first.
        lifeSubject = null;
    }

    /**
     * Every subclass layout needs a view with id iv_left, because the binding requires it.
     */
    @OnClick(R.id.iv_left)
    public void left(){
        finish();
    }
}
