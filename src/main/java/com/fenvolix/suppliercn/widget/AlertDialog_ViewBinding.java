/*
 * Connects AlertDialog's fields and confirm click to its views. The constructor looks up the
 * content and title text views and hooks the confirm button to clicks through a debouncing
 * listener. unbind reverses all of this. The one-argument form searches the dialog window's decor
 * view, so the dialog's content must already be set.
 */
package com.fenvolix.suppliercn.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class AlertDialog_ViewBinding implements Unbinder {
  private AlertDialog target;

  private View tvConfirm;

  @UiThread
  public AlertDialog_ViewBinding(AlertDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertDialog_ViewBinding(final AlertDialog target, View source) {
    this.target = target;

    // Required lookups throw, naming the field, when the view is absent or of the wrong type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clicks'");
    tvConfirm = view;
    // Debouncing drops repeated taps that arrive in quick succession, so clicks normally runs once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDialog target = this.target;
    // Clearing target first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTitle = null;

    // Removing the listener stops the button from keeping a reference to the dialog after
    // unbinding.
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
