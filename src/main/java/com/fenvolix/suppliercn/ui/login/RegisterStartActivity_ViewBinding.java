/*
 * Connects RegisterStartActivity's annotated fields and click handlers to the views in its layout,
 * and undoes that in unbind. The constructor looks up each view, assigns the matching field and
 * attaches click listeners that forward to onClick or pickImage. Views that have listeners are
 * also kept in this class's own fields, so that unbind can remove those listeners after it has
 * cleared the activity's fields. The two steps must happen in order: unbind throws if it is called
 * again after the bindings have been cleared.
 */
package com.fenvolix.suppliercn.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.common.widget.MyTextView;
import com.fenvolix.common.widget.RatioImageView;
import com.fenvolix.suppliercn.R;

public class RegisterStartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker for a second unbind call.
   */
  private RegisterStartActivity target;

  /**
   * One field for each view that has a click listener, so that unbind can detach the listener
   * later. tv_next has only a listener and no activity field, so its view is held only here.
   */
  private View view7f0903b8;

  private View view7f090341;

  private View view7f09017f;

  private View view7f090150;

  private View view7f090161;

  private View view7f09033f;

  private View view7f09038d;

  @UiThread
  public RegisterStartActivity_ViewBinding(RegisterStartActivity target) {
    // Without an explicit root, the lookup searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterStartActivity_ViewBinding(final RegisterStartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so a
    // layout that lacks any of these views fails here and not later with a null field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The view is fetched once and then cast, because the same reference serves both as the
    // activity field and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_register_address, "field 'tvRegisterAddress' and method 'onClick'");
    target.tvRegisterAddress = Utils.castView(view, R.id.tv_register_address, "field 'tvRegisterAddress'", TextView.class);
    view7f0903b8 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. This keeps a double tap from opening a
    // picker twice or running confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address1, "field 'tvAddress1' and method 'onClick'");
    target.tvAddress1 = Utils.castView(view, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    view7f090341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etConent = Utils.findRequiredViewAsType(source, R.id.et_conent, "field 'etConent'", EditText.class);
    // All three photo views route to pickImage, which records the tapped view before choosing an
    // image.
    view = Utils.findRequiredView(source, R.id.iv_zheng, "field 'ivZheng' and method 'pickImage'");
    target.ivZheng = Utils.castView(view, R.id.iv_zheng, "field 'ivZheng'", RatioImageView.class);
    view7f09017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fan, "field 'ivFan' and method 'pickImage'");
    target.ivFan = Utils.castView(view, R.id.iv_fan, "field 'ivFan'", RatioImageView.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person, "field 'ivPerson' and method 'pickImage'");
    target.ivPerson = Utils.castView(view, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onClick'");
    // tvAddr is cast to MyTextView here; a plain TextView at this id would fail the cast.
    target.tvAddr = Utils.castView(view, R.id.tv_addr, "field 'tvAddr'", MyTextView.class);
    view7f09033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'etAccountNumber'", EditText.class);
    target.etSwift = Utils.findRequiredViewAsType(source, R.id.et_swift, "field 'etSwift'", EditText.class);
    target.etAccountAddress = Utils.findRequiredViewAsType(source, R.id.et_account_address, "field 'etAccountAddress'", EditText.class);
    target.tvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'tvRegisterTitle'", TextView.class);
    // The next button is looked up only for its click listener and is never assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view7f09038d = view;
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
    RegisterStartActivity target = this.target;
    // A second unbind call fails at once instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views once they are unbound.
    target.etName = null;
    target.etPhone = null;
    target.tvRegisterAddress = null;
    target.tvAddress = null;
    target.tvAddress1 = null;
    target.etConent = null;
    target.ivZheng = null;
    target.ivFan = null;
    target.ivPerson = null;
    target.tvAddr = null;
    target.etAccount = null;
    target.etAccountNumber = null;
    target.etSwift = null;
    target.etAccountAddress = null;
    target.tvRegisterTitle = null;

    // Listeners are removed before the references are cleared, so the views no longer call back
    // into the activity.
    view7f0903b8.setOnClickListener(null);
    view7f0903b8 = null;
    view7f090341.setOnClickListener(null);
    view7f090341 = null;
    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f09033f.setOnClickListener(null);
    view7f09033f = null;
    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
  }
}
