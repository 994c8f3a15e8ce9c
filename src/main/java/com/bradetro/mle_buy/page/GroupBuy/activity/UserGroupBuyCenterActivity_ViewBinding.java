/*
 * Binds the tab layout and the view pager of UserGroupBuyCenterActivity to required views under
 * the given root, which defaults to the window's decor view. unbind clears both fields, then calls
 * the base unbind.
 */
package com.bradetro.mle_buy.page.GroupBuy.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class UserGroupBuyCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserGroupBuyCenterActivity target;

  @UiThread
  public UserGroupBuyCenterActivity_ViewBinding(UserGroupBuyCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGroupBuyCenterActivity_ViewBinding(UserGroupBuyCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UserGroupBuyCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw instead of nulling the fields again.
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
