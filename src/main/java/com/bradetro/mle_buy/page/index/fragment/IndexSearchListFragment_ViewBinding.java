/*
 * Looks up the fragment's refresh layout and list views by id in the inflated layout and assigns
 * them to its fields, after the base class has bound its own views.
 */
package com.bradetro.mle_buy.page.index.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IndexSearchListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private IndexSearchListFragment target;

  @UiThread
  public IndexSearchListFragment_ViewBinding(IndexSearchListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IndexSearchListFragment target = this.target;
    // Unbinding twice throws. The fields are nulled so the fragment holds no views once its layout
    // is gone, and then the base class clears its own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;

    super.unbind();
  }
}
