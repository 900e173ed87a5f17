/*
 * Wires NotifyPhoneActivity to its layout. The phone label, code input and country-code view are
 * assigned to the activity's fields. Clicks on the country-code, timer and confirm views all go to
 * onClicks, which picks the action by view id. The three click views are kept so unbind can remove
 * their listeners and release every reference.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class NotifyPhoneActivity_ViewBinding implements Unbinder {
  private NotifyPhoneActivity target;

  private View view2131297119;

  private View view2131297236;

  private View view2131297110;

  @UiThread
  public NotifyPhoneActivity_ViewBinding(NotifyPhoneActivity target) {
    // Searches from the window's decor view, so the activity's layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyPhoneActivity_ViewBinding(final NotifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the tvCountryCode field and the click binding; castView checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onClicks'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timer, "method 'onClicks'");
    view2131297236 = view;
    // Debouncing listeners drop rapid repeated taps, so a quick burst on the timer reaches
    // onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClicks'");
    view2131297110 = view;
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
    NotifyPhoneActivity target = this.target;
    // Fails on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.etCode = null;
    target.tvCountryCode = null;

    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
