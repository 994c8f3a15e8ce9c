/*
 * Binds SortActivity's three view fields to the views with ids rv_sort, tv_sort_name and rv_museum
 * under the given root, and clears them on unbind. The one-argument constructor uses the
 * activity's decor view as the root, and a missing or mistyped view fails at bind time.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class SortActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SortActivity target;

  @UiThread
  public SortActivity_ViewBinding(SortActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SortActivity_ViewBinding(SortActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
    target.rvMuseum = Utils.findRequiredViewAsType(source, R.id.rv_museum, "field 'rvMuseum'", RecyclerView.class);
  }

  /**
   * A second unbind throws because target is already null; the base class is unbound last.
   */
  @Override
  public void unbind() {
    SortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
    target.tvSortName = null;
    target.rvMuseum = null;

    super.unbind();
  }
}
