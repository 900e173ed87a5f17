/*
 * Connects the search screen's views to SearchOrderActivity: the constructor finds the required
 * content input and search button under the given root view, stores the input in the activity's
 * field and routes debounced button clicks to search(). unbind() clears those references and
 * detaches the listener, and it can run only once.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class SearchOrderActivity_ViewBinding implements Unbinder {
  private SearchOrderActivity target;

  /**
   * Kept so unbind() can detach the click listener from the search button.
   */
  private View search;

  @UiThread
  public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    search.setOnClickListener(null);
    search = null;
  }
}
