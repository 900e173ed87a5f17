/*
 * Connects OrderDetailActivity's annotated fields and click methods to the views of its layout.
 * The constructor finds each required view by id, stores it in the activity field or a private
 * field here, and attaches a debouncing listener that calls the matching activity method. unbind
 * reverses this, nulling the activity's fields and detaching each listener; the target is cleared
 * first, so a second unbind throws.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.base.BaseBindingActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseBindingActivity_ViewBinding {
  /**
   * Held only between construction and unbind; null marks the bindings as already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Views kept only so unbind can remove the click listeners set on them.
   */
  private View viewContract;

  private View viewChat;

  private View viewCopy;

  private View viewAfter;

  private View viewOrder;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Without an explicit root, views are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    // tv_contract is both a bound field and a click target, so it is found once as a plain View,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'seeContract'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    viewContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeContract();
      }
    });
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // Views used only for clicks are not stored on the activity, just kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_chat, "method 'chat'");
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'copyOrderNumber'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyOrderNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after, "method 'afterServiceList'");
    viewAfter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.afterServiceList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'serviceDetail'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceDetail();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvContract = null;
    target.tvTimer = null;
    target.llContainer = null;

    viewContract.setOnClickListener(null);
    viewContract = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewAfter.setOnClickListener(null);
    viewAfter = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;

    // The base binding is released last, after this class's fields and listeners.
    super.unbind();
  }
}
