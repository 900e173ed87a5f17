/*
 * Binds KefuActivity's ed_kefu field and sends tv_confirm clicks to onClicks. unbind clears the
 * field and the listener, and may run only once.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class KefuActivity_ViewBinding implements Unbinder {
    private KefuActivity target;

    /**
     * Holds the confirm button only so unbind can remove its listener; the activity has no field
     * for it.
     */
    private View confirmView;

    @UiThread
    public KefuActivity_ViewBinding(KefuActivity target) {
        // Searches the window's decor view, which needs the content view set beforehand.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KefuActivity_ViewBinding(final KefuActivity target, View source) {
        this.target = target;

        View view;
        target.edKefu = Utils.findRequiredViewAsType(source, R.id.ed_kefu, "field 'edKefu'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClicks'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KefuActivity target = this.target;
        // target was cleared on the first call, so a second unbind fails here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edKefu = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
