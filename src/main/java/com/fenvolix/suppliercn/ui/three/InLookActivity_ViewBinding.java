/*
 * Binds InLookActivity's four @BindView fields to views found by id in its window, and clears them
 * again on unbind. No listeners are attached, so nothing else needs detaching.
 */
package com.fenvolix.suppliercn.ui.three;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class InLookActivity_ViewBinding implements Unbinder {
  private InLookActivity target;

  @UiThread
  public InLookActivity_ViewBinding(InLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InLookActivity_ViewBinding(InLookActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.tvTnum = Utils.findRequiredViewAsType(source, R.id.tv_tnum, "field 'tvTnum'", TextView.class);
    target.tvYnum = Utils.findRequiredViewAsType(source, R.id.tv_ynum, "field 'tvYnum'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws instead of running again.
    InLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTnum = null;
    target.tvYnum = null;
    target.llDate = null;
    target.rl = null;
  }
}
