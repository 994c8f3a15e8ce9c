/*
 * Binds the tab layout and view pager of the shop order screen to the activity's fields and nulls
 * them on unbind. Calling unbind a second time throws.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class UserShopOrderManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserShopOrderManageActivity target;

  public UserShopOrderManageActivity_ViewBinding(UserShopOrderManageActivity target) {
    // The decor view covers the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserShopOrderManageActivity_ViewBinding(UserShopOrderManageActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup throws if the id is missing or the view is of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserShopOrderManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
