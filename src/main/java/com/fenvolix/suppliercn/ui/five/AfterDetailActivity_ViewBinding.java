/*
 * Connects AfterDetailActivity's bound fields and click methods to its layout, and undoes that in
 * unbind. The constructor looks up each required view under the given root, assigns the six view
 * fields, and attaches a debouncing click listener to five views that calls the matching activity
 * method. The clicked views are kept in fields so unbind can remove their listeners; unbind also
 * nulls the activity's fields before the parent binding clears its own.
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

public class AfterDetailActivity_ViewBinding extends BaseBindingActivity_ViewBinding {
  private AfterDetailActivity target;

  private View viewContract;

  private View viewCopy;

  private View viewAgree;

  private View viewRefuse;

  private View viewChat;

  @UiThread
  public AfterDetailActivity_ViewBinding(AfterDetailActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterDetailActivity_ViewBinding(final AfterDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    // llBtns is bound as a plain View, so no type is checked for it.
    target.llBtns = Utils.findRequiredView(source, R.id.ll_btns, "field 'llBtns'");
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'detail'");
    viewContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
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
    // Agree and refuse both call clickEvents with the clicked view, so the activity can switch on
    // its id.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'clickEvents'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvents(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'clickEvents'");
    viewRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvents(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat, "method 'chat'");
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat();
      }
    });
  }

  @Override
  public void unbind() {
    AfterDetailActivity target = this.target;
    // Nulling target first makes a second unbind fail with IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvTimer = null;
    target.llBtns = null;

    viewContract.setOnClickListener(null);
    viewContract = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewRefuse.setOnClickListener(null);
    viewRefuse = null;
    viewChat.setOnClickListener(null);
    viewChat = null;

    // The parent unbind runs last, after this level's fields and listeners are cleared.
    super.unbind();
  }
}
