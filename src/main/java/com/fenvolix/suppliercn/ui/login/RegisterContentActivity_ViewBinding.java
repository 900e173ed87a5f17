/*
 * Binds RegisterContentActivity's two single image slots and its grid onto the activity's fields.
 * It sends the clicks of those slots and of the tv_back and tv_next views to onClicks(View), which
 * branches on the view's id. unbind clears both the fields and the listeners, and may be called
 * only once.
 */
package com.fenvolix.suppliercn.ui.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.common.widget.RatioImageView;
import com.fenvolix.suppliercn.R;

public class RegisterContentActivity_ViewBinding implements Unbinder {
  private RegisterContentActivity target;

  private View ivZhengView;

  private View ivForeignView;

  /**
   * tv_back and tv_next have no field on the activity, so these two stored views exist only so
   * unbind can detach their listeners.
   */
  private View tvBackView;

  private View tvNextView;

  @UiThread
  public RegisterContentActivity_ViewBinding(RegisterContentActivity target) {
    // The decor view is the lookup root, so the activity's content must be set before binding or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterContentActivity_ViewBinding(final RegisterContentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_zheng, "field 'ivZheng' and method 'onClicks'");
    target.ivZheng = Utils.castView(view, R.id.iv_zheng, "field 'ivZheng'", RatioImageView.class);
    ivZhengView = view;
    // Every listener passes the tapped view on so onClicks can switch on its id, and the debounce
    // lets a quick double tap through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_foreign, "field 'ivForeign' and method 'onClicks'");
    target.ivForeign = Utils.castView(view, R.id.iv_foreign, "field 'ivForeign'", RatioImageView.class);
    ivForeignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'imgRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClicks'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClicks'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterContentActivity target = this.target;
    // A second unbind throws here rather than clearing the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZheng = null;
    target.ivForeign = null;
    target.imgRv = null;

    ivZhengView.setOnClickListener(null);
    ivZhengView = null;
    ivForeignView.setOnClickListener(null);
    ivForeignView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
