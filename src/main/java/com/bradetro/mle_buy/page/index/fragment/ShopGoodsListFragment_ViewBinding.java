/*
 * Binds the fragment's list view by id from its inflated layout and clears it again on unbind.
 */
package com.bradetro.mle_buy.page.index.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment_ViewBinding;

public class ShopGoodsListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShopGoodsListFragment target;

  @UiThread
  public ShopGoodsListFragment_ViewBinding(ShopGoodsListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopGoodsListFragment target = this.target;
    // A second unbind throws because target was already cleared, so the view field is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;

    super.unbind();
  }
}
