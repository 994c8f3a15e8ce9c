/*
 * Binds UserSelectAreaActivity's province, city and district lists to views found by id under the
 * source view, with the one-argument constructor searching the window's decor view. unbind nulls
 * all three and throws IllegalStateException if called a second time.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class UserSelectAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserSelectAreaActivity target;

  public UserSelectAreaActivity_ViewBinding(UserSelectAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserSelectAreaActivity_ViewBinding(UserSelectAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when an id is absent or has the wrong view type, so a layout
    // missing any of the lists fails at bind time rather than later.
    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'rvProvince'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserSelectAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProvince = null;
    target.rvCity = null;
    target.rvArea = null;

    super.unbind();
  }
}
