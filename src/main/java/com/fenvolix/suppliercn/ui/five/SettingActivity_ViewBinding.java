/*
 * Binds the views of a settings screen to fields of a SettingActivity and sends clicks on five of
 * them to its single onClicks method. The constructor finds each view by id under the source view
 * and casts it to the field's type. For each clickable view it also keeps its own reference, so
 * that unbind can detach the listener later. unbind may run only once: it clears the activity's
 * fields and the stored views, and a second call throws.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View ivHeaderView;

  private View tvPhoneView;

  private View llLogpwdView;

  private View llPaypwdView;

  private View tvOutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form searches the window's decor view, so every bound id must exist
    // somewhere in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method so that the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClicks'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    // Every clickable view here passes the clicked view to onClicks, so that method must tell the
    // five sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClicks'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logpwd, "field 'llLogpwd' and method 'onClicks'");
    target.llLogpwd = Utils.castView(view, R.id.ll_logpwd, "field 'llLogpwd'", LinearLayout.class);
    llLogpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paypwd, "field 'llPaypwd' and method 'onClicks'");
    target.llPaypwd = Utils.castView(view, R.id.ll_paypwd, "field 'llPaypwd'", LinearLayout.class);
    llPaypwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // llClear is bound as a field only, with no listener, so it has no stored view reference and
    // nothing to detach in unbind.
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onClicks'");
    target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
    tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A null target marks the binding as already cleared, so a repeated unbind fails here instead
    // of touching nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvPhone = null;
    target.llLogpwd = null;
    target.llPaypwd = null;
    target.llClear = null;
    target.tvOut = null;

    // Listeners are removed through the stored views rather than the activity fields, because
    // those fields were nulled just above.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    llLogpwdView.setOnClickListener(null);
    llLogpwdView = null;
    llPaypwdView.setOnClickListener(null);
    llPaypwdView = null;
    tvOutView.setOnClickListener(null);
    tvOutView = null;
  }
}
