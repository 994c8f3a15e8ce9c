/*
 * Binds the refresh layout, record list, balance text and withdraw button of the shop-income
 * screen to the activity's fields, and nulls them on unbind. The base binding is applied first and
 * released last.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserShopIncomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserShopIncomeActivity target;

  public UserShopIncomeActivity_ViewBinding(UserShopIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserShopIncomeActivity_ViewBinding(UserShopIncomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all four views.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.tvUserIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_income_money, "field 'tvUserIncomeMoney'", TextView.class);
    target.btnWithDraw = Utils.findRequiredViewAsType(source, R.id.btn_with_draw, "field 'btnWithDraw'", TextView.class);
  }

  @Override
  public void unbind() {
    UserShopIncomeActivity target = this.target;
    // Calling unbind a second time throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;
    target.tvUserIncomeMoney = null;
    target.btnWithDraw = null;

    super.unbind();
  }
}
