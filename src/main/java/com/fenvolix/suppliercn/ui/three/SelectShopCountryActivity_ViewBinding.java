package com.fenvolix.suppliercn.ui.three;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

/**
 * Binds only the action bar's right text, to selectCountry.
 */
public class SelectShopCountryActivity_ViewBinding implements Unbinder {
  private SelectShopCountryActivity target;

  private View rightView;

  @UiThread
  public SelectShopCountryActivity_ViewBinding(SelectShopCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectShopCountryActivity_ViewBinding(final SelectShopCountryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'selectCountry'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCountry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShopCountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rightView.setOnClickListener(null);
    rightView = null;
  }
}
