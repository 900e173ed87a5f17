/*
 * Connects ServiceListActivity's fields to views found under the given root. The right-hand action
 * bar text is both the right field and the trigger of onClick() through a debounced listener,
 * while the filter icon, tab layout and pager are plain lookups. unbind() nulls those fields and
 * detaches the listener; a second call throws.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.common.widget.tablayout.TabLayout;
import com.fenvolix.suppliercn.R;

public class ServiceListActivity_ViewBinding implements Unbinder {
  private ServiceListActivity target;

  /**
   * The action bar text view, kept so unbind() can remove its click listener.
   */
  private View view;

  @UiThread
  public ServiceListActivity_ViewBinding(ServiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceListActivity_ViewBinding(final ServiceListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.tv_action_bar_right_text, "field 'right'", TextView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivShai = Utils.findRequiredViewAsType(source, R.id.iv_shai, "field 'ivShai'", ImageView.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right = null;
    target.ivShai = null;
    target.tl = null;
    target.vp = null;

    view.setOnClickListener(null);
    view = null;
  }
}
