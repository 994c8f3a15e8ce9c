/*
 * Binds IndexSearchListActivity's search box and search button, routes button taps to
 * onViewClicked, and undoes both in unbind. The base binding runs first on bind and last on
 * unbind, so the shared views outlive this class's views.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class IndexSearchListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IndexSearchListActivity target;

  /**
   * Kept only so that unbind can remove the click listener after the target's field is cleared.
   */
  private View btnSearchView;

  @UiThread
  public IndexSearchListActivity_ViewBinding(IndexSearchListActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexSearchListActivity_ViewBinding(final IndexSearchListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws, naming the field, if the layout has no view with this id or the view is not an
    // EditText.
    target.edSearchContent = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'edSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    // The debouncing listener ignores a repeat tap made before the previous click finished, so a
    // double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexSearchListActivity target = this.target;
    // Calling unbind a second time throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearchContent = null;
    target.btnSearch = null;

    // Detaching the listener drops the view's reference to the anonymous class, and with it the
    // reference to the activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    super.unbind();
  }
}
