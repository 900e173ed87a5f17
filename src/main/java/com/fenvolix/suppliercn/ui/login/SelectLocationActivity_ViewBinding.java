/*
 * Binds SelectLocationActivity's single RecyclerView field to its layout, and clears it again in
 * unbind.
 */
package com.fenvolix.suppliercn.ui.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  @UiThread
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    // The decor view is used as the search root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with this id.
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rlLocation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationActivity target = this.target;
    // Calling unbind twice throws rather than clearing an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLocation = null;
  }
}
