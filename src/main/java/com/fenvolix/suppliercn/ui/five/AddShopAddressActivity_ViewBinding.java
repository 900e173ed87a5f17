package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

/**
 * Binds the area text (tap opens the area picker), the address input and the save button.
 */
public class AddShopAddressActivity_ViewBinding implements Unbinder {
    private AddShopAddressActivity target;

    private View areaView;
    private View confirmView;

    @UiThread
    public AddShopAddressActivity_ViewBinding(AddShopAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddShopAddressActivity_ViewBinding(final AddShopAddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'pickArea'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        areaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pickArea();
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'save'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddShopAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvArea = null;
        target.etAddress = null;

        areaView.setOnClickListener(null);
        areaView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
