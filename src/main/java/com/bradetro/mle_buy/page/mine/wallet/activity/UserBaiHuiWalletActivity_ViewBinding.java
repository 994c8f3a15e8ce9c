/*
 * Connects UserBaiHuiWalletActivity to its layout. The constructor finds the balance text, both
 * action buttons, the refresh layout and the list by id, stores them in the activity's fields and
 * sends clicks on both buttons to onViewClicked, and unbind undoes all of it. The one-argument
 * form looks views up from the window's decor view, so the content must already be set.
 */
package com.bradetro.mle_buy.page.mine.wallet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserBaiHuiWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserBaiHuiWalletActivity target;

  private View btnWithDrawView;

  private View btnTransView;

  public UserBaiHuiWalletActivity_ViewBinding(UserBaiHuiWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBaiHuiWalletActivity_ViewBinding(final UserBaiHuiWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_with_draw, "field 'btnWithDraw' and method 'onViewClicked'");
    target.btnWithDraw = Utils.castView(view, R.id.btn_with_draw, "field 'btnWithDraw'", TextView.class);
    // Kept so unbind can detach this button's listener.
    btnWithDrawView = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_trans_to_ebuy_wallet, "field 'btnTransToEbuyWallet' and method 'onViewClicked'");
    target.btnTransToEbuyWallet = Utils.castView(view, R.id.btn_trans_to_ebuy_wallet, "field 'btnTransToEbuyWallet'", TextView.class);
    btnTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserBaiHuiWalletActivity target = this.target;
    // Unbinding a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.btnWithDraw = null;
    target.btnTransToEbuyWallet = null;
    // After this the activity holds no view references. Code that touches these fields after
    // unbind will find them null.
    target.mRefreshLayout = null;
    target.mRvList = null;

    // The listeners reach the activity through target, so they are removed before the view
    // references are dropped.
    btnWithDrawView.setOnClickListener(null);
    btnWithDrawView = null;
    btnTransView.setOnClickListener(null);
    btnTransView = null;

    super.unbind();
  }
}
