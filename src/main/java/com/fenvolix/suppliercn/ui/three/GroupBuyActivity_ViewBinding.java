/*
 * Wires a GroupBuyActivity to its layout: the constructor looks up sixteen views by id, stores
 * them in the activity's fields and attaches click listeners to six of them, and unbind undoes all
 * of it. Four clickable views (tvType, ivAddpic, ivAdddet, tvConfirm) share the single handler
 * onClicks, which receives the clicked view. tvCountry and tvCity call selectCountry and
 * selectCountryCity instead. The six view fields hold this object's own reference to each
 * clickable view, so unbind can still detach the listeners after the activity's fields are nulled.
 * Binding needs the layout to be in place, and unbind may run only once.
 */
package com.fenvolix.suppliercn.ui.three;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.common.widget.MyTextView;
import com.fenvolix.common.widget.RatioImageView;
import com.fenvolix.suppliercn.R;

public class GroupBuyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is null once unbind has run, which is how a second unbind
   * is detected.
   */
  private GroupBuyActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the next five view fields play the
   * same role for the other clickable views.
   */
  private View view1435;

  private View view1405;

  private View view1425;

  private View view1088;

  private View view1082;

  private View view1420;

  @UiThread
  public GroupBuyActivity_ViewBinding(GroupBuyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyActivity_ViewBinding(final GroupBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // absent from source. A layout that drops a bound id therefore fails here, at binding time,
    // rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClicks'");
    // castView throws if the found view is not a MyTextView, with the field name in the message.
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", MyTextView.class);
    view1435 = view;
    // The debouncing listener drops a click that follows another before the main thread's next
    // turn, so a quick double tap reaches onClicks once. The clicked view is passed on so onClicks
    // can tell its four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_country, "field 'tvCountry' and method 'selectCountry'");
    target.tvCountry = Utils.castView(view, R.id.tv_show_country, "field 'tvCountry'", MyTextView.class);
    view1405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Takes no view argument, unlike onClicks.
        target.selectCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_city, "field 'tvCity' and method 'selectCountryCity'");
    target.tvCity = Utils.castView(view, R.id.tv_show_city, "field 'tvCity'", MyTextView.class);
    view1425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCountryCity();
      }
    });
    // Views without a handler are found and cast in one step. No reference is kept for them,
    // because there is no listener to remove.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etNomerprice = Utils.findRequiredViewAsType(source, R.id.et_nomerprice, "field 'etNomerprice'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etWeek = Utils.findRequiredViewAsType(source, R.id.et_week, "field 'etWeek'", EditText.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_addpic, "field 'ivAddpic' and method 'onClicks'");
    target.ivAddpic = Utils.castView(view, R.id.iv_addpic, "field 'ivAddpic'", RatioImageView.class);
    view1088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_adddet, "field 'ivAdddet' and method 'onClicks'");
    target.ivAdddet = Utils.castView(view, R.id.iv_adddet, "field 'ivAdddet'", RatioImageView.class);
    view1082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClicks'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view1420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.llUpgood = Utils.findRequiredViewAsType(source, R.id.ll_upgood, "field 'llUpgood'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets this.target be nulled before the fields are cleared. A second call
    // finds null and throws.
    GroupBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every reference the activity holds to the bound views.
    target.tvType = null;
    target.tvCountry = null;
    target.tvCity = null;
    target.etTitle = null;
    target.etNomerprice = null;
    target.etPrice = null;
    target.etWeek = null;
    target.llPic = null;
    target.ivAddpic = null;
    target.llDetail = null;
    target.ivAdddet = null;
    target.tvAttr = null;
    target.llResult = null;
    target.etContent = null;
    target.tvConfirm = null;
    target.llUpgood = null;

    // Listeners are removed through this object's own references, because the matching activity
    // fields were nulled just above.
    view1435.setOnClickListener(null);
    view1435 = null;
    view1405.setOnClickListener(null);
    view1405 = null;
    view1425.setOnClickListener(null);
    view1425 = null;
    view1088.setOnClickListener(null);
    view1088 = null;
    view1082.setOnClickListener(null);
    view1082 = null;
    view1420.setOnClickListener(null);
    view1420 = null;
  }
}
