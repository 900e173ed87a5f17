/*
 * Connects UpGoodActivity to its layout: the constructor looks up eighteen views by id, stores
 * them in the activity's fields, and attaches click listeners to nine of them, while unbind
 * reverses all of it. Four clickable views (type, add picture, add detail, confirm) share
 * target.onClicks, which receives the clicked view, and the other five call their own no-argument
 * methods. The constructor needs the activity's layout to be set already, and unbind may be called
 * only once.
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

public class UpGoodActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * unbound, which makes a second unbind throw.
   */
  private UpGoodActivity target;

  /**
   * Each of these nine fields keeps one clickable view so unbind can remove its listener after the
   * activity's own fields have been nulled.
   */
  private View typeView;

  private View addPicView;

  private View addDetView;

  private View confirmView;

  private View contractView;

  private View contract1View;

  private View countryView;

  private View cityView;

  private View attrView;

  @UiThread
  public UpGoodActivity_ViewBinding(UpGoodActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window; the content view must already be in place or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpGoodActivity_ViewBinding(final UpGoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent and uses this string to
    // name the field and method, so a layout mismatch fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClicks'");
    // castView checks the found view against MyTextView and throws if the layout puts a different
    // widget type under this id.
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", MyTextView.class);
    typeView = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread
    // after the current one, so a quick double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClicks is shared by four views and gets the clicked view so it can tell them apart,
        // for example by its id.
        target.onClicks(p0);
      }
    });
    // Views without listeners are found and cast in one step and are not kept in a local field,
    // because unbind has no listener to detach from them.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etWeek = Utils.findRequiredViewAsType(source, R.id.et_week, "field 'etWeek'", EditText.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_addpic, "field 'ivAddpic' and method 'onClicks'");
    target.ivAddpic = Utils.castView(view, R.id.iv_addpic, "field 'ivAddpic'", RatioImageView.class);
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_adddet, "field 'ivAdddet' and method 'onClicks'");
    target.ivAdddet = Utils.castView(view, R.id.iv_adddet, "field 'ivAdddet'", RatioImageView.class);
    addDetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.etNomerprice = Utils.findRequiredViewAsType(source, R.id.et_nomerprice, "field 'etNomerprice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClicks'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.llUpgood = Utils.findRequiredViewAsType(source, R.id.ll_upgood, "field 'llUpgood'", LinearLayout.class);
    // From here on, each clickable view calls its own no-argument handler, so the clicked view is
    // not passed on.
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'selectContract'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract1, "field 'tvContract1' and method 'selectContract1'");
    target.tvContract1 = Utils.castView(view, R.id.tv_contract1, "field 'tvContract1'", TextView.class);
    contract1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectContract1();
      }
    });
    // The tvCountry field is bound to the tv_show_country id, and tvCity below is bound to
    // tv_show_city, so renaming either id must be mirrored here.
    view = Utils.findRequiredView(source, R.id.tv_show_country, "field 'tvCountry' and method 'selectCountry'");
    target.tvCountry = Utils.castView(view, R.id.tv_show_country, "field 'tvCountry'", TextView.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_city, "field 'tvCity' and method 'selectCountryCity'");
    target.tvCity = Utils.castView(view, R.id.tv_show_city, "field 'tvCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCountryCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attr, "field 'tvAttr' and method 'attr'");
    target.tvAttr = Utils.castView(view, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    attrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attr();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpGoodActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; code in the activity
    // must not touch these fields after unbind.
    target.tvType = null;
    target.etTitle = null;
    target.etPrice = null;
    target.etWeek = null;
    target.llPic = null;
    target.llDetail = null;
    target.etContent = null;
    target.ivAddpic = null;
    target.ivAdddet = null;
    target.llResult = null;
    target.etNomerprice = null;
    target.tvConfirm = null;
    target.llUpgood = null;
    target.tvContract = null;
    target.tvContract1 = null;
    target.tvCountry = null;
    target.tvCity = null;
    target.tvAttr = null;

    // The anonymous listeners hold the activity, so they are removed through the stored views,
    // which are the only references left to them once the activity's fields are null.
    typeView.setOnClickListener(null);
    typeView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
    addDetView.setOnClickListener(null);
    addDetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    contractView.setOnClickListener(null);
    contractView = null;
    contract1View.setOnClickListener(null);
    contract1View = null;
    countryView.setOnClickListener(null);
    countryView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    attrView.setOnClickListener(null);
    attrView = null;
  }
}
