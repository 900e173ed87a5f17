/*
 * Binds CircleDetailActivity's ivRight image view by id and sends its clicks to the activity's
 * delete method through a debounced listener. unbind clears the field and detaches the listener,
 * and it may run only once.
 */
package com.fenvolix.suppliercn.ui.two;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  private CircleDetailActivity target;

  /**
   * Kept so unbind can detach the click listener even after target.ivRight has been cleared.
   */
  private View ivRightView;

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'delete'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailActivity target = this.target;
    // A null target here means unbind already ran, so the repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
