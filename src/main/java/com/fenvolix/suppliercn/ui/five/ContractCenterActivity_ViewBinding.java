/*
 * Binds the tv_action_bar_right_text view to copyContract with a debounced click listener and
 * detaches it on unbind; no fields are injected.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class ContractCenterActivity_ViewBinding implements Unbinder {
  private ContractCenterActivity target;

  private View view7f0803fa;

  @UiThread
  public ContractCenterActivity_ViewBinding(ContractCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractCenterActivity_ViewBinding(final ContractCenterActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails at once if the layout lacks tv_action_bar_right_text.
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'copyContract'");
    view7f0803fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyContract();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, so the binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops its reference to the activity.
    view7f0803fa.setOnClickListener(null);
    view7f0803fa = null;
  }
}
