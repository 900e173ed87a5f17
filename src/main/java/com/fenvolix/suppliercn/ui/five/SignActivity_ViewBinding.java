/*
 * Binds SignActivity's SignBoard field and connects the clear and confirm buttons to their
 * methods. The two clickable views are kept separately so that unbind can remove their listeners.
 * unbind must run at most once, after which the activity's signBoard is null.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.widget.SignBoard;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View clearView;

  private View confirmView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // The board is looked up and checked against the SignBoard type, so a layout with a different
    // view under R.id.sb makes binding fail.
    target.signBoard = Utils.findRequiredViewAsType(source, R.id.sb, "field 'signBoard'", SignBoard.class);
    // The clear action uses the shared action-bar right text id, so the layout must include that
    // action bar.
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'clear'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A null target shows the bindings were already cleared, and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signBoard = null;

    clearView.setOnClickListener(null);
    clearView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
