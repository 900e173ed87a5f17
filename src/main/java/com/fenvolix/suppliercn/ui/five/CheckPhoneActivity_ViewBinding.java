/*
 * Finds the phone, code and country-code text views for CheckPhoneActivity and stores them in its
 * fields. It also attaches debounced click handlers that call showAreaCode, getCode and check.
 * unbind nulls the three fields and removes all three listeners, and it may run only once.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class CheckPhoneActivity_ViewBinding implements Unbinder {
  private CheckPhoneActivity target;

  private View view7f0803a4;

  private View view7f0803fd;

  private View view7f080086;

  @UiThread
  public CheckPhoneActivity_ViewBinding(CheckPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextView.class);
    // One lookup serves both the tvCountryCode field and its click handler, so the error
    // description names both.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'showAreaCode'");
    // castView checks that the found view is a TextView before it is stored in the field.
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    view7f0803fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAreaCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timer, "method 'getCode'");
    view7f0803a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // getCode receives the clicked view itself, which the activity casts to TextView when it
        // sends the code.
        target.getCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'check'");
    view7f080086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the activity's fields can still be cleared after this.target
    // is nulled.
    CheckPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so activity code that touches them later will fail.
    target.etPhone = null;
    target.etCode = null;
    target.tvCountryCode = null;

    view7f0803fd.setOnClickListener(null);
    view7f0803fd = null;
    view7f0803a4.setOnClickListener(null);
    view7f0803a4 = null;
    view7f080086.setOnClickListener(null);
    view7f080086 = null;
  }
}
