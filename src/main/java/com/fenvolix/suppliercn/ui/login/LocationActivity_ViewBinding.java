/*
 * Binds LocationActivity's list and its right action-bar text, sending debounced taps on that text
 * to selectArea. unbind clears both and may run once. The one-argument constructor searches the
 * decor view, so the content view must already be set.
 */
package com.fenvolix.suppliercn.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class LocationActivity_ViewBinding implements Unbinder {
    private LocationActivity target;

    /**
     * Saved so unbind can remove the listener, which holds a reference to target.
     */
    private View tvRightView;

    @UiThread
    public LocationActivity_ViewBinding(LocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationActivity_ViewBinding(final LocationActivity target, View source) {
        this.target = target;

        target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rlLocation'", RecyclerView.class);
        // A single lookup feeds both the typed field and the listener.
        View view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "field 'tvRight' and method 'selectArea'");
        target.tvRight = Utils.castView(view, R.id.tv_action_bar_right_text, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectArea();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LocationActivity target = this.target;
        // Throws on a second call, because target is nulled on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLocation = null;
        target.tvRight = null;

        // Detaching the listener releases the captured activity before the saved view is dropped.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
