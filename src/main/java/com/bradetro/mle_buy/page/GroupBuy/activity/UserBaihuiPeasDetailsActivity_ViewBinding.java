/*
 * Binds UserBaihuiPeasDetailsActivity's view fields to the views in its layout and sends recharge
 * button clicks to onViewClicked. The one-argument constructor uses the window's decor view as the
 * root. Every lookup is required, so a missing id or a view of the wrong type fails while binding.
 * unbind clears the bound fields and the click listener, then calls the base unbind.
 */
package com.bradetro.mle_buy.page.GroupBuy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserBaihuiPeasDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserBaihuiPeasDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View btnRechargeView;

  @UiThread
  public UserBaihuiPeasDetailsActivity_ViewBinding(UserBaihuiPeasDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBaihuiPeasDetailsActivity_ViewBinding(final UserBaihuiPeasDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvUsePeas = Utils.findRequiredViewAsType(source, R.id.tv_use_peas, "field 'tvUsePeas'", TextView.class);
    target.tvPinPeas = Utils.findRequiredViewAsType(source, R.id.tv_pin_peas, "field 'tvPinPeas'", TextView.class);
    target.tvReleasePeas = Utils.findRequiredViewAsType(source, R.id.tv_release_peas, "field 'tvReleasePeas'", TextView.class);
    target.tvPinnedPeas = Utils.findRequiredViewAsType(source, R.id.tv_pinned_peas, "field 'tvPinnedPeas'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", TextView.class);
    btnRechargeView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UserBaihuiPeasDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of running the cleanup twice.
    this.target = null;

    target.tvUsePeas = null;
    target.tvPinPeas = null;
    target.tvReleasePeas = null;
    target.tvPinnedPeas = null;
    target.btnRecharge = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;

    // The base bindings are released after this class's own fields.
    super.unbind();
  }
}
