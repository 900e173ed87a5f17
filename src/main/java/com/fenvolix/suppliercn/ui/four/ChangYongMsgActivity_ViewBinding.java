/*
 * Butter Knife binding that sends clicks on the iv_right view to addChang and removes that
 * listener on unbind.
 */
package com.fenvolix.suppliercn.ui.four;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class ChangYongMsgActivity_ViewBinding implements Unbinder {
  private ChangYongMsgActivity target;

  /**
   * Kept so unbind can remove the click listener. That listener holds the activity, so without
   * this the view would keep a reference to it.
   */
  private View view7f090169;

  @UiThread
  public ChangYongMsgActivity_ViewBinding(ChangYongMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangYongMsgActivity_ViewBinding(final ChangYongMsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'addChang'");
    view7f090169 = view;
    // Butter Knife's debouncing listener drops a click that follows another too closely, so a fast
    // double tap calls addChang once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addChang();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090169.setOnClickListener(null);
    view7f090169 = null;
  }
}
