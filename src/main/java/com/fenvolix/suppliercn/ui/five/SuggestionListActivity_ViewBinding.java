/*
 * Connects the action-bar right text of SuggestionListActivity to feedBack, and unbind removes
 * that listener once.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class SuggestionListActivity_ViewBinding implements Unbinder {
  private SuggestionListActivity target;

  private View feedBackView;

  @UiThread
  public SuggestionListActivity_ViewBinding(SuggestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionListActivity_ViewBinding(final SuggestionListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'feedBack'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target field directly instead of through a local copy; a second unbind
    // still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // feedBackView is the only stored view, so detaching its listener is all the cleanup this
    // binding needs.
    feedBackView.setOnClickListener(null);
    feedBackView = null;
  }
}
