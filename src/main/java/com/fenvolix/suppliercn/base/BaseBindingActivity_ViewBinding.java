/*
 * Links the iv_left view to BaseBindingActivity.left through a debouncing click listener and
 * removes that link on unbind.
 */
package com.fenvolix.suppliercn.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class BaseBindingActivity_ViewBinding implements Unbinder {
  private BaseBindingActivity target;

  private View ivLeft;

  @UiThread
  public BaseBindingActivity_ViewBinding(BaseBindingActivity target) {
    // Searches the whole window's decor view for iv_left.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseBindingActivity_ViewBinding(final BaseBindingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no iv_left, so a missing view fails when the
    // screen binds, not when it is clicked.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'left'");
    ivLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivLeft.setOnClickListener(null);
    ivLeft = null;
  }
}
