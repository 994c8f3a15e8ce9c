/*
 * Binds the two shop menu rows to the activity's fields and sends their clicks to onViewClicked.
 * It keeps its own references to the bound views so that unbind can detach the listeners after
 * clearing the target. Each view is looked up once and used both for the field and for its
 * listener.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class UserShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserShopActivity target;

  /**
   * Kept apart from the target's fields so the listeners can still be removed after those fields
   * are nulled.
   */
  private View layoutShopIncomeView;
  private View layoutShopOrderManageView;

  public UserShopActivity_ViewBinding(UserShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserShopActivity_ViewBinding(UserShopActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is fetched as a plain View first because it serves both the field and the click
    // handler, and the message names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_shop_income, "field 'layoutShopIncome' and method 'onViewClicked'");
    target.layoutShopIncome = Utils.castView(view, R.id.layout_shop_income, "field 'layoutShopIncome'", LinearLayout.class);
    layoutShopIncomeView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so one tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shop_order_manage, "field 'layoutShopOrderManage' and method 'onViewClicked'");
    target.layoutShopOrderManage = Utils.castView(view, R.id.layout_shop_order_manage, "field 'layoutShopOrderManage'", LinearLayout.class);
    layoutShopOrderManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutShopIncome = null;
    target.layoutShopOrderManage = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    layoutShopIncomeView.setOnClickListener(null);
    layoutShopIncomeView = null;
    layoutShopOrderManageView.setOnClickListener(null);
    layoutShopOrderManageView = null;

    super.unbind();
  }
}
