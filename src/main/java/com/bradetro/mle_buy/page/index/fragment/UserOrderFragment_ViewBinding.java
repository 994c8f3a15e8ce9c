/*
 * Binds the fragment's tab layout and pager fields by id from its inflated layout, after the base
 * class binding, and nulls them again on unbind.
 */
package com.bradetro.mle_buy.page.index.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class UserOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserOrderFragment target;

  @UiThread
  public UserOrderFragment_ViewBinding(UserOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserOrderFragment target = this.target;
    // Unbind may run only once; a second call throws because target was already cleared, and the
    // base class is unbound only after both view fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
