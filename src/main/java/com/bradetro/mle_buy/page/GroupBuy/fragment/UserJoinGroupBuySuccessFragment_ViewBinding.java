/*
 * Wires the views of UserJoinGroupBuySuccessFragment: the constructor looks up the tab layout and
 * view pager in the inflated view and assigns them to the fragment, and unbind clears those fields
 * before the base binding releases its own.
 */
package com.bradetro.mle_buy.page.GroupBuy.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class UserJoinGroupBuySuccessFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind runs; a null here marks the binding as already released.
   */
  private UserJoinGroupBuySuccessFragment target;

  public UserJoinGroupBuySuccessFragment_ViewBinding(UserJoinGroupBuySuccessFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so the layout must contain both ids with these classes.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserJoinGroupBuySuccessFragment target = this.target;
    // A second unbind call fails at this line instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
