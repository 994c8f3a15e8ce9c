/*
 * Binds the bonus-score screen's balance text, refresh layout and list into the activity's fields,
 * and clears them again on unbind. The one-argument constructor searches the activity window's
 * decor view. If any of the three views is missing from the layout, the lookup fails and names the
 * quoted field.
 */
package com.bradetro.mle_buy.page.mine.wallet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserBonusScoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserBonusScoreActivity target;

  public UserBonusScoreActivity_ViewBinding(UserBonusScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBonusScoreActivity_ViewBinding(UserBonusScoreActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserBonusScoreActivity target = this.target;
    // Unbinding twice is rejected because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    super.unbind();
  }
}
