/*
 * Binds GoLoadActivity's six view fields to their views by id and routes clicks on tv_confirm to
 * the activity's no-argument onClick. unbind clears the fields and the listener and may run only
 * once.
 */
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

public class GoLoadActivity_ViewBinding implements Unbinder {
  private GoLoadActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View tvConfirmView;

  @UiThread
  public GoLoadActivity_ViewBinding(GoLoadActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoLoadActivity_ViewBinding(final GoLoadActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time when the id is absent or has another view type.
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvSwift = Utils.findRequiredViewAsType(source, R.id.tv_swift, "field 'tvSwift'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because the target's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoLoadActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPerson = null;
    target.etMoney = null;
    target.tvAccount = null;
    target.tvAccountNumber = null;
    target.tvSwift = null;
    target.tvAddress = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
