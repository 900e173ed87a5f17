/*
 * Routes clicks on the action bar's right-hand text to SelectCountryCityActivity.selectArea, and
 * removes that listener on unbind. No fields are assigned, so view1456 is the only reference kept.
 */
package com.fenvolix.suppliercn.ui.three;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class SelectCountryCityActivity_ViewBinding implements Unbinder {
  private SelectCountryCityActivity target;

  private View view1456;

  @UiThread
  public SelectCountryCityActivity_ViewBinding(SelectCountryCityActivity target) {
    // Uses the window's decor view, so the content view must already be set or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCountryCityActivity_ViewBinding(final SelectCountryCityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'selectArea'");
    view1456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCountryCityActivity target = this.target;
    // A second unbind throws rather than detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view1456.setOnClickListener(null);
    view1456 = null;
  }
}
