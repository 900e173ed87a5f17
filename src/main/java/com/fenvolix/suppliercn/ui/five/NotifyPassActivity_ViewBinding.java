/*
 * Wires NotifyPassActivity to its layout. Both password inputs are looked up as MyEditText and
 * stored on the activity. Clicks on the confirm view go to onClicks through a debouncing listener.
 * unbind clears those fields and detaches the listener.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.common.widget.MyEditText;
import com.fenvolix.suppliercn.R;

public class NotifyPassActivity_ViewBinding implements Unbinder {
  private NotifyPassActivity target;

  private View view2131297110;

  @UiThread
  public NotifyPassActivity_ViewBinding(NotifyPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyPassActivity_ViewBinding(final NotifyPassActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if a view is absent or is not a MyEditText.
    target.passoldNotify = Utils.findRequiredViewAsType(source, R.id.passold_notify, "field 'passoldNotify'", MyEditText.class);
    target.passnewNotify = Utils.findRequiredViewAsType(source, R.id.passnew_notify, "field 'passnewNotify'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClicks'");
    view2131297110 = view;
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
    NotifyPassActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passoldNotify = null;
    target.passnewNotify = null;

    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
