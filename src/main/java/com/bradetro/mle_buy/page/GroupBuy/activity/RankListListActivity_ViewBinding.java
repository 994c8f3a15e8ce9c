/*
 * Binds RankListListActivity's five view fields from its layout and routes clicks on the date
 * button and both ranking buttons to its onViewClicked. The single-argument constructor binds
 * against the window's decor view, so it must run after the content view is set. unbind clears the
 * activity's fields, detaches the three listeners through the views kept here, and then defers to
 * the base binding.
 */
package com.bradetro.mle_buy.page.GroupBuy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class RankListListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RankListListActivity target;

  private View btnDateClickView;

  private View btnCostRankClickView;

  private View btnBuyRankClickView;

  /**
   * Delegates to the two-argument form, with the whole window as the root for every lookup.
   */
  public RankListListActivity_ViewBinding(RankListListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankListListActivity_ViewBinding(final RankListListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If any of these ids is missing from the layout, or its view is of another class, this throws
    // IllegalStateException naming the quoted field.
    view = Utils.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onViewClicked'");
    target.btnDate = Utils.castView(view, R.id.btn_date, "field 'btnDate'", TextView.class);
    btnDateClickView = view;
    // Debounced, so rapid repeat taps on the date button normally toggle the month only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cost_rank, "field 'btnCostRank' and method 'onViewClicked'");
    target.btnCostRank = Utils.castView(view, R.id.btn_cost_rank, "field 'btnCostRank'", TextView.class);
    btnCostRankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_rank, "field 'btnBuyRank' and method 'onViewClicked'");
    target.btnBuyRank = Utils.castView(view, R.id.btn_buy_rank, "field 'btnBuyRank'", TextView.class);
    btnBuyRankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankListListActivity target = this.target;
    // A second unbind throws here, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDate = null;
    target.btnCostRank = null;
    target.btnBuyRank = null;
    target.tvMoneyType = null;
    target.mRvList = null;

    // Listeners are removed through the saved views, since the activity's fields were already
    // nulled above.
    btnDateClickView.setOnClickListener(null);
    btnDateClickView = null;
    btnCostRankClickView.setOnClickListener(null);
    btnCostRankClickView = null;
    btnBuyRankClickView.setOnClickListener(null);
    btnBuyRankClickView = null;

    super.unbind();
  }
}
