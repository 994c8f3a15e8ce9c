/*
 * Binds UserJoinGroupBuyFragment's tab layout and pager fields from its inflated view on top of
 * the base binding, and clears them again on unbind.
 */
package com.bradetro.mle_buy.page.GroupBuy.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class UserJoinGroupBuyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserJoinGroupBuyFragment target;

  public UserJoinGroupBuyFragment_ViewBinding(UserJoinGroupBuyFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without either view fails when binding.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserJoinGroupBuyFragment target = this.target;
    // A second unbind throws because target is nulled on the first; the fields are cleared before
    // the base binding unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
