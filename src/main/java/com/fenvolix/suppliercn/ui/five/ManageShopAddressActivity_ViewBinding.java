/*
 * Attaches a click listener to iv_right that calls addOne on the activity; there are no view
 * fields to fill. unbind removes that listener and can run only once.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class ManageShopAddressActivity_ViewBinding implements Unbinder {
    private ManageShopAddressActivity target;

    /**
     * The only reference to iv_right, kept so unbind can clear its listener.
     */
    private View rightView;

    @UiThread
    public ManageShopAddressActivity_ViewBinding(ManageShopAddressActivity target) {
        // Defaults the search root to the window's decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageShopAddressActivity_ViewBinding(final ManageShopAddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'addOne'");
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addOne();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageShopAddressActivity target = this.target;
        // target doubles as the already-unbound flag. A second call throws before touching
        // rightView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        rightView.setOnClickListener(null);
        rightView = null;
    }
}
