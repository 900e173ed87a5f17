/*
 * Wires the activity's iv_right view to search() through a debouncing click listener, and removes
 * that listener when unbind is called.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class AfterServiceActivity_ViewBinding implements Unbinder {
  private AfterServiceActivity target;

  private View view7f0800b7;

  @UiThread
  public AfterServiceActivity_ViewBinding(AfterServiceActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterServiceActivity_ViewBinding(final AfterServiceActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if the layout has no iv_right view, and names the search method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'search'");
    view7f0800b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
  }
}
