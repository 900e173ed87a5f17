/*
 * Binds MyAccountActivity's four EditText fields and sends tv_confirm clicks to submitInfo. unbind
 * nulls the fields, detaches the listener, and throws if called twice.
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

public class MyAccountActivity_ViewBinding implements Unbinder {
    private MyAccountActivity target;

    /**
     * Kept only so unbind can remove the listener from the confirm button.
     */
    private View confirmView;

    @UiThread
    public MyAccountActivity_ViewBinding(MyAccountActivity target) {
        // Uses the decor view as the root, so setContentView must already have run on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or the view is not an EditText, and the error
        // message names the field it was meant for.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etSwift = Utils.findRequiredViewAsType(source, R.id.et_swift, "field 'etSwift'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'submitInfo'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitInfo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAccountActivity target = this.target;
        // Clearing target before the fields means a repeated call stops here instead of reaching
        // the already-null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.etName = null;
        target.etSwift = null;
        target.etAddress = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
