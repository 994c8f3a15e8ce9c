/*
 * Binds the balance wallet screen's views into the activity's fields, routes taps on the withdraw
 * button to onViewClicked, and undoes all of it on unbind. The one-argument constructor looks the
 * views up under the activity window's decor view. A required view missing from the layout makes
 * the lookup fail, and the failure names the quoted field.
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

public class UserBalanceWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserBalanceWalletActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View view7f0900a4;

  public UserBalanceWalletActivity_ViewBinding(UserBalanceWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBalanceWalletActivity_ViewBinding(final UserBalanceWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_with_draw, "field 'btnWithDraw' and method 'onViewClicked'");
    target.btnWithDraw = Utils.castView(view, R.id.btn_with_draw, "field 'btnWithDraw'", TextView.class);
    view7f0900a4 = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has handled
    // the current one.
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
    UserBalanceWalletActivity target = this.target;
    // A second unbind is an error, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.btnWithDraw = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;

    super.unbind();
  }
}
