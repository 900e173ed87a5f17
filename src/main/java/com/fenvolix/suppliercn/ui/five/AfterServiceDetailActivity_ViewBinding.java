/*
 * Connects AfterServiceDetailActivity's annotated fields and click handlers to the views under a
 * root view. Four fields are looked up as required typed views, and three clickable views get
 * debouncing listeners that call detail or clickEvents. The clickable views are kept so that
 * unbind can remove their listeners. unbind nulls the fields, clears the listeners and then hands
 * over to the base binding.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.base.BaseBindingActivity_ViewBinding;

public class AfterServiceDetailActivity_ViewBinding extends BaseBindingActivity_ViewBinding {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private AfterServiceDetailActivity target;

  private View viewTvContract;
  private View viewTvAgree;
  private View viewTvRefuse;

  @UiThread
  public AfterServiceDetailActivity_ViewBinding(AfterServiceDetailActivity target) {
    // With no root given, the window's decor view is searched, so all views in the activity are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterServiceDetailActivity_ViewBinding(AfterServiceDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    // The message names the bound method, which is reported if the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'detail'");
    viewTvContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
    // Agree and refuse both call clickEvents with the clicked view, and clickEvents switches on
    // its id.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'clickEvents'");
    viewTvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvents(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'clickEvents'");
    viewTvRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvents(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterServiceDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llContainer = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewTvContract.setOnClickListener(null);
    viewTvContract = null;
    viewTvAgree.setOnClickListener(null);
    viewTvAgree = null;
    viewTvRefuse.setOnClickListener(null);
    viewTvRefuse = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
