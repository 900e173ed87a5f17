/*
 * Connects SetNewPayPwdActivity to its layout. It fills the title, phone, area code, SMS code and
 * both password fields from views under the given root and attaches debounced click listeners: the
 * area code label and the timer button go to onCodeClick(view), and the confirm button goes to
 * onClicks(). unbind() nulls every field, detaches the three listeners and throws if called twice.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.common.widget.MyEditText;
import com.fenvolix.suppliercn.R;

public class SetNewPayPwdActivity_ViewBinding implements Unbinder {
  private SetNewPayPwdActivity target;

  /**
   * Views that carry click listeners are kept here so unbind() can detach them; the timer and
   * confirm buttons have no activity field.
   */
  private View country;

  private View timer;

  private View confirm;

  @UiThread
  public SetNewPayPwdActivity_ViewBinding(SetNewPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewPayPwdActivity_ViewBinding(final SetNewPayPwdActivity target, View source) {
    this.target = target;

    target.payAgainNotify = Utils.findRequiredViewAsType(source, R.id.payold_notify, "field 'payAgainNotify'", MyEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone_register, "field 'tvPhone'", TextView.class);
    View view;
    // The area code label is looked up once, cast to TextView for the field, and also made
    // clickable.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onCodeClick'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    country = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onCodeClick tells the label from the timer button by
        // its id.
        target.onCodeClick(p0);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.code_register, "field 'tvCode'", TextView.class);
    target.paynewNotify = Utils.findRequiredViewAsType(source, R.id.paynew_notify, "field 'paynewNotify'", MyEditText.class);
    // The local view variable is reused; each result is saved in its own field before the next
    // lookup.
    view = Utils.findRequiredView(source, R.id.tv_timer, "method 'onCodeClick'");
    timer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClicks'");
    confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewPayPwdActivity target = this.target;
    // target is cleared first, so a second unbind() fails at the null check instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payAgainNotify = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.tvCountryCode = null;
    target.tvCode = null;
    target.paynewNotify = null;

    country.setOnClickListener(null);
    country = null;
    timer.setOnClickListener(null);
    timer = null;
    confirm.setOnClickListener(null);
    confirm = null;
  }
}
