/*
 * ButterKnife-style binder that looks up the refresh layout and list views in the activity's view
 * tree, assigns them to its fields, and clears them again on unbind.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BusinessCollegeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BusinessCollegeActivity target;

  public BusinessCollegeActivity_ViewBinding(BusinessCollegeActivity target) {
    // With no explicit source, views are looked up from the window's decor view, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessCollegeActivity_ViewBinding(BusinessCollegeActivity target, View source) {
    super(target, source);

    this.target = target;

    // The "required" lookup fails if the id is missing or the view is of a different type; the
    // quoted field name is used in that failure message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessCollegeActivity target = this.target;
    // unbind may be called only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;

    super.unbind();
  }
}
