package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

/**
 * Binds the radio group that switches between the two post lists. unbind may run only once.
 */
public class MyPostActivity_ViewBinding implements Unbinder {
    private MyPostActivity target;

    @UiThread
    public MyPostActivity_ViewBinding(MyPostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPostActivity_ViewBinding(MyPostActivity target, View source) {
        this.target = target;

        // Throws if rg is missing or is not a RadioGroup.
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg = null;
    }
}
