/*
 * Finds the balance text, refresh layout and list of UserShoppingWalletActivity by id under a root
 * view and assigns them to its fields; unbind clears the same fields.
 */
package com.bradetro.mle_buy.page.mine.wallet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserShoppingWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserShoppingWalletActivity target;

  @UiThread
  public UserShoppingWalletActivity_ViewBinding(UserShoppingWalletActivity target) {
    // The decor view is used as the root, so the activity's content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserShoppingWalletActivity_ViewBinding(UserShoppingWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes this throw, with the field name in the message.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserShoppingWalletActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    // This class's fields are cleared first, and then the base class clears its own.
    super.unbind();
  }
}
