/*
 * Binds ShopInfoActivity's text field and image view and routes four click targets to its methods.
 * The address, detail and confirm views get listeners but no field, so they exist only as stored
 * view references. unbind undoes all of this once, clearing the fields and detaching each
 * listener.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  private ShopInfoActivity target;

  private View ivIconView;

  private View tvAddressView;

  private View tvDetailView;

  private View tvConfirmView;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // etContent is bound as a field only, with no click handler, so unbind just nulls it.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'shopBg'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only shopBg takes the clicked view; the other three handlers are called with no
        // arguments.
        target.shopBg(p0);
      }
    });
    // tv_address is still required: if it is missing from the layout, binding throws even though
    // no field refers to it.
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'shopAddress'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'detail'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'submitInfo'");
    tvConfirmView = view;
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
    ShopInfoActivity target = this.target;
    // A second unbind throws, because target has already been set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.ivIcon = null;

    // Each stored view loses its listener before its reference is dropped, so nothing stays
    // reachable through the handlers.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
