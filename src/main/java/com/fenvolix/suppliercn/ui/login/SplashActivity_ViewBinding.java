package com.fenvolix.suppliercn.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.widget.BannerSplash;

/**
 * Binds the guide banner, the enter button and the splash image, and sends taps on the enter
 * button to toMain. Every lookup is required.
 */
public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View tvMainView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.b_splash, "field 'banner'", BannerSplash.class);
        view = Utils.findRequiredView(source, R.id.tv_main, "field 'tvMain' and method 'toMain'");
        target.tvMain = Utils.castView(view, R.id.tv_main, "field 'tvMain'", TextView.class);
        tvMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMain();
            }
        });
        target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tvMain = null;
        target.ivSplash = null;

        // Clearing the listener stops the button from holding the activity.
        tvMainView.setOnClickListener(null);
        tvMainView = null;
    }
}
