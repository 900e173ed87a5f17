/*
 * Binds SupplierActivity's view fields to views found by id in a source view and wires click
 * listeners that forward to the activity's handlers; unbind undoes all of it. Each clickable view
 * is also kept in a field of its own, so that unbind can detach its listener later. The
 * one-argument constructor uses the window's decor view as the source. Calling unbind a second
 * time throws.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.common.widget.RatioImageView;
import com.fenvolix.suppliercn.R;

public class SupplierActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private SupplierActivity target;

  /**
   * Views with listeners, kept only so unbind can remove those listeners.
   */
  private View etAddrView;
  private View ivZhengView;
  private View ivFanView;
  private View ivZhiView;
  private View ivZhi2View;
  private View ivIconView;
  private View ivPersonView;
  private View tvConfirmView;

  @UiThread
  public SupplierActivity_ViewBinding(SupplierActivity target) {
    // Uses the whole window as the source, so every id below must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierActivity_ViewBinding(final SupplierActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The view is found untyped first because it needs both the field cast and a listener; the
    // required lookups fail at once if the id is missing.
    view = Utils.findRequiredView(source, R.id.et_addr, "field 'etAddr' and method 'selLoc'");
    target.etAddr = Utils.castView(view, R.id.et_addr, "field 'etAddr'", TextView.class);
    etAddrView = view;
    // The debouncing listener filters rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selLoc();
      }
    });
    target.etRess = Utils.findRequiredViewAsType(source, R.id.et_ress, "field 'etRess'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_zheng, "field 'ivZheng' and method 'onClicks'");
    target.ivZheng = Utils.castView(view, R.id.iv_zheng, "field 'ivZheng'", RatioImageView.class);
    ivZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the shared onClicks handler can tell which of the six
        // images was tapped.
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fan, "field 'ivFan' and method 'onClicks'");
    target.ivFan = Utils.castView(view, R.id.iv_fan, "field 'ivFan'", RatioImageView.class);
    ivFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_zhi, "field 'ivZhi' and method 'onClicks'");
    target.ivZhi = Utils.castView(view, R.id.iv_zhi, "field 'ivZhi'", RatioImageView.class);
    ivZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhi2, "field 'ivZhi2' and method 'onClicks'");
    target.ivZhi2 = Utils.castView(view, R.id.iv_zhi2, "field 'ivZhi2'", RatioImageView.class);
    ivZhi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClicks'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", RatioImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person, "field 'ivPerson' and method 'onClicks'");
    target.ivPerson = Utils.castView(view, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    ivPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The confirm button has no field on the activity; it is only held here for its listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    tvConfirmView = view;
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
    SupplierActivity target = this.target;
    // Guards against a double unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.etName = null;
    target.etPhone = null;
    target.etAddr = null;
    target.etRess = null;
    target.ivZheng = null;
    target.ivFan = null;
    target.etContent = null;
    target.ivZhi = null;
    target.ivZhi2 = null;
    target.ivIcon = null;
    target.ivPerson = null;

    // Listeners hold the target, so they are detached before the view references are dropped.
    etAddrView.setOnClickListener(null);
    etAddrView = null;
    ivZhengView.setOnClickListener(null);
    ivZhengView = null;
    ivFanView.setOnClickListener(null);
    ivFanView = null;
    ivZhiView.setOnClickListener(null);
    ivZhiView = null;
    ivZhi2View.setOnClickListener(null);
    ivZhi2View = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    ivPersonView.setOnClickListener(null);
    ivPersonView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
