/*
 * Binds DollerActivity's annotated view fields and click handler to views in a layout. The
 * constructor looks up each required view by id and stores it in the matching field. It also wires
 * clicks on three views to target.onClick through debouncing listeners. unbind clears those fields
 * and listeners and may run only once.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.fenvolix.suppliercn.R;

public class DollerActivity_ViewBinding implements Unbinder {
  private DollerActivity target;

  /**
   * The three click views are kept so that unbind can detach their listeners.
   */
  private View tvAllmonView;

  private View ivWoringView;

  private View tvGoloadView;

  @UiThread
  public DollerActivity_ViewBinding(DollerActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DollerActivity_ViewBinding(final DollerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view has a different type,
    // instead of leaving a null field.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rgSale = Utils.findRequiredViewAsType(source, R.id.rg_sale, "field 'rgSale'", RadioGroup.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.numYser = Utils.findRequiredViewAsType(source, R.id.num_yser, "field 'numYser'", TextView.class);
    target.tvYmon = Utils.findRequiredViewAsType(source, R.id.tv_ymon, "field 'tvYmon'", TextView.class);
    target.numTser = Utils.findRequiredViewAsType(source, R.id.num_tser, "field 'numTser'", TextView.class);
    target.tvTmon = Utils.findRequiredViewAsType(source, R.id.tv_tmon, "field 'tvTmon'", TextView.class);
    target.numAllser = Utils.findRequiredViewAsType(source, R.id.num_allser, "field 'numAllser'", TextView.class);
    // tv_allmon is both a bound field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_allmon, "field 'tvAllmon' and method 'onClick'");
    target.tvAllmon = Utils.castView(view, R.id.tv_allmon, "field 'tvAllmon'", TextView.class);
    tvAllmonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_woring and tv_goload only receive clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_woring, "method 'onClick'");
    ivWoringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goload, "method 'onClick'");
    tvGoloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DollerActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.rgSale = null;
    target.lineChart = null;
    target.numYser = null;
    target.tvYmon = null;
    target.numTser = null;
    target.tvTmon = null;
    target.numAllser = null;
    target.tvAllmon = null;

    // Removing the listeners drops their references to the activity.
    tvAllmonView.setOnClickListener(null);
    tvAllmonView = null;
    ivWoringView.setOnClickListener(null);
    ivWoringView = null;
    tvGoloadView.setOnClickListener(null);
    tvGoloadView = null;
  }
}
