/*
 * Connects the share icon in MarketDetailActivity's layout to its shareMsg method and disconnects
 * it again. unbind clears the listener and references. A second unbind call throws.
 */
package com.fenvolix.suppliercn.ui.one;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class MarketDetailActivity_ViewBinding implements Unbinder {
    private MarketDetailActivity target;

    private View ivRightView;

    @UiThread
    public MarketDetailActivity_ViewBinding(MarketDetailActivity target) {
        // Uses the window's decor view as the root in which to look up iv_right.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketDetailActivity_ViewBinding(final MarketDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no iv_right view, so the activity's layout must include one.
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'shareMsg'");
        ivRightView = view;
        // The debouncing listener ignores repeat taps that arrive before the previous click has
        // been processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareMsg();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }
}
