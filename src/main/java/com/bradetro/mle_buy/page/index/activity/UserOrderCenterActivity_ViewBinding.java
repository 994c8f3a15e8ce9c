/*
 * Binds UserOrderCenterActivity's tab layout and pager fields to views found under a root view,
 * the window's decor view by default, and nulls them again in unbind before the base binding
 * clears its own.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class UserOrderCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserOrderCenterActivity target;

  public UserOrderCenterActivity_ViewBinding(UserOrderCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserOrderCenterActivity_ViewBinding(UserOrderCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserOrderCenterActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
