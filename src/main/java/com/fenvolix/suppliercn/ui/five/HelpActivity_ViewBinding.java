package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

/**
 * Binds the title view that shows the help category's name. unbind may run only once.
 */
public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target, View source) {
        this.target = target;

        // Throws if tv_action_bar_title is missing or is not a TextView.
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'textView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
