/*
 * Binds SelectAttributeActivity's llAttribute field, routes clicks on tv_confirm to its onClick,
 * and undoes both on unbind. tv_confirm has no field in the activity, so view1420 is the only
 * reference unbind can use to remove that listener.
 */
package com.fenvolix.suppliercn.ui.three;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class SelectAttributeActivity_ViewBinding implements Unbinder {
  private SelectAttributeActivity target;

  private View view1420;

  @UiThread
  public SelectAttributeActivity_ViewBinding(SelectAttributeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAttributeActivity_ViewBinding(final SelectAttributeActivity target, View source) {
    this.target = target;

    View view;
    target.llAttribute = Utils.findRequiredViewAsType(source, R.id.ll_attribute, "field 'llAttribute'", LinearLayout.class);
    // The description names only the method, since no field is bound to this view. It appears in
    // the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view1420 = view;
    // A second tap that arrives before the main thread's next turn is dropped, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAttributeActivity target = this.target;
    // Throws on a second call instead of detaching again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAttribute = null;

    view1420.setOnClickListener(null);
    view1420 = null;
  }
}
