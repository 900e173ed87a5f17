/*
 * Wires SubmitCircleActivity's views: the constructor looks up each required view by id and
 * assigns it to the activity's field. It also attaches debouncing click listeners that call
 * selectService, selectArea and addOne. unbind reverses all of this, and the views are kept in
 * fields here so their listeners can be removed.
 */
package com.fenvolix.suppliercn.ui.two;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;
import com.fenvolix.suppliercn.R;

public class SubmitCircleActivity_ViewBinding implements Unbinder {
  private SubmitCircleActivity target;

  private View llServiceView;

  private View llAreaView;

  private View tvSubmitView;

  @UiThread
  public SubmitCircleActivity_ViewBinding(SubmitCircleActivity target) {
    // With no explicit source view, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitCircleActivity_ViewBinding(final SubmitCircleActivity target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_labels, "field 'flowLayout'", FlowLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvServiceArea = Utils.findRequiredViewAsType(source, R.id.tv_service_area, "field 'tvServiceArea'", TextView.class);
    target.llExtra = Utils.findRequiredView(source, R.id.ll_extra, "field 'llExtra'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'selectService'");
    target.llService = view;
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectService();
      }
    });
    // ll_area gets only a click handler and no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'selectArea'");
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'addOne'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOne();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitCircleActivity target = this.target;
    // Nulling target below makes a second unbind call throw here, not silently repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.etContent = null;
    target.tvServiceName = null;
    target.tvServiceArea = null;
    target.llExtra = null;
    target.llService = null;

    // The listeners are cleared so the views stop holding references to the activity.
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
