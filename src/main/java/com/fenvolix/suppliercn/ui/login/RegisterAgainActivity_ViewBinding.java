/*
 * Binds the views of RegisterAgainActivity's layout onto the activity's fields and wires their
 * clicks, then undoes both in unbind. The constructor looks each view up by id under a root view
 * and casts it to the field's type. Each clickable view is also kept in a View field of this class
 * so unbind can later detach its listener. Clicks on the address text views go to onClick(View),
 * the image slots to pickImage(View), and the confirm text to onConfirm(). unbind may run once
 * after binding; a second call throws.
 */
package com.fenvolix.suppliercn.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.common.widget.RatioImageView;
import com.fenvolix.suppliercn.R;

public class RegisterAgainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null here marks the bindings as already
   * released.
   */
  private RegisterAgainActivity target;

  /**
   * Each of these View fields holds a view that was given a click listener, kept only so unbind
   * can clear that listener; views bound without a listener get no such field.
   */
  private View etAddrView;

  private View ivZhengView;

  private View ivFanView;

  private View ivZhiView;

  private View ivIconView;

  private View ivPersonView;

  private View tvRegisterAddressView;

  private View tvAddress1View;

  private View tvServiceAddressView;

  private View tvConfirmView;

  @UiThread
  public RegisterAgainActivity_ViewBinding(RegisterAgainActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole window
    // and the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAgainActivity_ViewBinding(final RegisterAgainActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an IllegalStateException naming the field when the id is
    // missing from the layout, and the cast checks the view's type, so a layout change fails here
    // at bind time rather than as a null later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The view is found once and reused: it is cast into etAddr, stored in etAddrView and given
    // the listener, the same three steps every clickable view below goes through.
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'etAddr' and method 'onClick'");
    target.etAddr = Utils.castView(view, R.id.tv_addr, "field 'etAddr'", TextView.class);
    etAddrView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // has run on the main thread, so a quick double tap reaches the handler once; the tapped view
    // is passed on so onClick can tell which view it was.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRess = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'etRess'", EditText.class);
    // All five image slots route to pickImage(View), which must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_zheng, "field 'ivZheng' and method 'pickImage'");
    target.ivZheng = Utils.castView(view, R.id.iv_zheng, "field 'ivZheng'", RatioImageView.class);
    ivZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fan, "field 'ivFan' and method 'pickImage'");
    target.ivFan = Utils.castView(view, R.id.iv_fan, "field 'ivFan'", RatioImageView.class);
    ivFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_zhi, "field 'ivZhi' and method 'pickImage'");
    target.ivZhi = Utils.castView(view, R.id.iv_zhi, "field 'ivZhi'", RatioImageView.class);
    ivZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'pickImage'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", RatioImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage(p0);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'etAccountNumber'", EditText.class);
    target.etSwift = Utils.findRequiredViewAsType(source, R.id.et_swift, "field 'etSwift'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_person, "field 'ivPerson' and method 'pickImage'");
    // Unlike the other image slots this one is cast to a plain ImageView, so the activity's
    // ivPerson field has to accept an ImageView.
    target.ivPerson = Utils.castView(view, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    ivPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage(p0);
      }
    });
    target.tvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'tvRegisterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_address, "field 'tvRegisterAddress' and method 'onClick'");
    target.tvRegisterAddress = Utils.castView(view, R.id.tv_register_address, "field 'tvRegisterAddress'", TextView.class);
    tvRegisterAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address1, "field 'tvAddress1' and method 'onClick'");
    target.tvAddress1 = Utils.castView(view, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    tvAddress1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_address, "field 'tvServiceAddress' and method 'onClick'");
    target.tvServiceAddress = Utils.castView(view, R.id.tv_service_address, "field 'tvServiceAddress'", TextView.class);
    tvServiceAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm handler takes no argument, so onConfirm() is called without the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    // imgRv and llReason get no listener, and llReason is bound as a plain View with no cast.
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'imgRv'", RecyclerView.class);
    target.llReason = Utils.findRequiredView(source, R.id.ll_reason, "field 'llReason'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAgainActivity target = this.target;
    // Calling unbind again, after target was cleared, fails here rather than touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; the views themselves stay in
    // the window.
    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddr = null;
    target.etRess = null;
    target.ivZheng = null;
    target.ivFan = null;
    target.etContent = null;
    target.ivZhi = null;
    target.ivIcon = null;
    target.tvReason = null;
    target.etAccountName = null;
    target.etAccountNumber = null;
    target.etSwift = null;
    target.etAddress = null;
    target.ivPerson = null;
    target.tvRegisterTitle = null;
    target.tvRegisterAddress = null;
    target.tvAddress1 = null;
    target.tvServiceAddress = null;
    target.tvConfirm = null;
    target.imgRv = null;
    target.llReason = null;

    // Each anonymous listener captured the activity through target, so removing the listener drops
    // that reference before the stored view is released too.
    etAddrView.setOnClickListener(null);
    etAddrView = null;
    ivZhengView.setOnClickListener(null);
    ivZhengView = null;
    ivFanView.setOnClickListener(null);
    ivFanView = null;
    ivZhiView.setOnClickListener(null);
    ivZhiView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    ivPersonView.setOnClickListener(null);
    ivPersonView = null;
    tvRegisterAddressView.setOnClickListener(null);
    tvRegisterAddressView = null;
    tvAddress1View.setOnClickListener(null);
    tvAddress1View = null;
    tvServiceAddressView.setOnClickListener(null);
    tvServiceAddressView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
