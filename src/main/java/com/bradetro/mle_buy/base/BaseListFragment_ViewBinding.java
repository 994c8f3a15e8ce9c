/*
 * Binds BaseListFragment's refresh layout and list views to the fragment's fields from a source
 * view, on top of what BaseFragment_ViewBinding binds, and clears them again on unbind.
 */
package com.bradetro.mle_buy.base;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Adds the list views to BaseFragment's bindings. Both are required, so binding throws on a layout
 * without refresh_layout or rv_list.
 */
public class BaseListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    super(target, source);

    // target is kept so unbind can null the same fields, and its null value marks that unbinding
    // has already happened.
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseListFragment target = this.target;
    // A second unbind throws instead of clearing fields twice; this class's fields are nulled
    // before super.unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;

    super.unbind();
  }
}
