/*
 * Injects the wv view into ContractSettingActivity's myWebView field and nulls it again on unbind;
 * it attaches no click handlers.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolix.common.widget.MyWebView;
import com.fenvolix.suppliercn.R;

public class ContractSettingActivity_ViewBinding implements Unbinder {
  private ContractSettingActivity target;

  @UiThread
  public ContractSettingActivity_ViewBinding(ContractSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractSettingActivity_ViewBinding(ContractSettingActivity target, View source) {
    this.target = target;

    // Throws at bind time if wv is missing or is not a MyWebView.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'myWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractSettingActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
  }
}
