/*
 * Binds FourthFragment to its layout: the constructor fills the four badge TextViews and routes
 * clicks on five layouts to the single onClicks method, which switches on the clicked view's id.
 * unbind clears those fields, detaches every listener, and throws if it is called a second time.
 * Each lookup throws an exception naming the field or method when its id is missing from the
 * layout.
 */
package com.fenvolix.suppliercn.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class FourthFragment_ViewBinding implements Unbinder {
    private FourthFragment target;

    /**
     * Keep each clickable layout so unbind can remove its listener.
     */
    private View view7f0901bf;
    private View view7f0901b6;
    private View view7f0901c9;
    private View view7f0901bb;
    private View view7f0901c7;

    @UiThread
    public FourthFragment_ViewBinding(final FourthFragment target, View source) {
        this.target = target;

        View view;
        target.tvNumPlatform = Utils.findRequiredViewAsType(source, R.id.tv_num_platform, "field 'tvNumPlatform'", TextView.class);
        target.tvNumOrder = Utils.findRequiredViewAsType(source, R.id.tv_num_order, "field 'tvNumOrder'", TextView.class);
        target.tvNumZan = Utils.findRequiredViewAsType(source, R.id.tv_num_zan, "field 'tvNumZan'", TextView.class);
        target.tvNumPing = Utils.findRequiredViewAsType(source, R.id.tv_num_ping, "field 'tvNumPing'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_push, "method 'onClicks'");
        view7f0901bf = view;
        // Each listener passes the clicked view through, which lets onClicks tell the five layouts
        // apart by id; debouncing drops rapid repeat taps. The listeners call the final
        // constructor parameter, so they still reach the fragment after the target field is
        // cleared, until unbind removes them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClicks'");
        view7f0901b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onClicks'");
        view7f0901c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ping, "method 'onClicks'");
        view7f0901bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_txl, "method 'onClicks'");
        view7f0901c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FourthFragment target = this.target;
        // Guards against unbinding twice, when the view fields would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumPlatform = null;
        target.tvNumOrder = null;
        target.tvNumZan = null;
        target.tvNumPing = null;

        // Detaching the listeners ends their hold on the fragment through the captured target.
        view7f0901bf.setOnClickListener(null);
        view7f0901bf = null;
        view7f0901b6.setOnClickListener(null);
        view7f0901b6 = null;
        view7f0901c9.setOnClickListener(null);
        view7f0901c9 = null;
        view7f0901bb.setOnClickListener(null);
        view7f0901bb = null;
        view7f0901c7.setOnClickListener(null);
        view7f0901c7 = null;
    }
}
