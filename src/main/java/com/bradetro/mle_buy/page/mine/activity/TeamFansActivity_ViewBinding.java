/*
 * Binds TeamFansActivity's views into its fields and routes clicks on the month and direct layouts
 * to onViewClicked. Every view is required, so a missing id or a wrong type throws during
 * construction. unbind may run only once: it nulls the activity's fields, detaches the two
 * listeners and then calls the base unbind.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeamFansActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamFansActivity target;

  /**
   * Plain references to the two clickable layouts, kept because unbind nulls the activity's typed
   * fields before it removes these listeners.
   */
  private View layoutMonthView;

  private View layoutDirectView;

  public TeamFansActivity_ViewBinding(TeamFansActivity target) {
    // The lookup starts at the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TeamFansActivity_ViewBinding(final TeamFansActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_month, "field 'layoutMonth' and method 'onViewClicked'");
    target.layoutMonth = Utils.castView(view, R.id.layout_month, "field 'layoutMonth'", LinearLayout.class);
    layoutMonthView = view;
    // The debounced listener prevents a fast double tap from toggling the filter twice. Two
    // toggles would send two requests and leave the filter where it started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_direct, "field 'layoutDirect' and method 'onViewClicked'");
    target.layoutDirect = Utils.castView(view, R.id.layout_direct, "field 'layoutDirect'", LinearLayout.class);
    layoutDirectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The summary text views are bound here; requestData writes to them on every page-1 response.
    target.tvMonthIncreaseNum = Utils.findRequiredViewAsType(source, R.id.tv_month_increase_num, "field 'tvMonthIncreaseNum'", TextView.class);
    target.tvTotalDirectNum = Utils.findRequiredViewAsType(source, R.id.tv_total_direct_num, "field 'tvTotalDirectNum'", TextView.class);
    target.tvTodaySale = Utils.findRequiredViewAsType(source, R.id.tv_today_sale, "field 'tvTodaySale'", TextView.class);
    target.tvMonthSale = Utils.findRequiredViewAsType(source, R.id.tv_month_sale, "field 'tvMonthSale'", TextView.class);
    target.tvTotalSale = Utils.findRequiredViewAsType(source, R.id.tv_total_sale, "field 'tvTotalSale'", TextView.class);
    target.edSearchContent = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'edSearchContent'", EditText.class);
    // The refresh layout is bound as SmartRefreshLayout because the activity sets its header,
    // footer and listeners directly.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvFans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rvFans'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamFansActivity target = this.target;
    // A repeated unbind throws here instead of failing on the nulled views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMonth = null;
    target.layoutDirect = null;
    target.tvMonthIncreaseNum = null;
    target.tvTotalDirectNum = null;
    target.tvTodaySale = null;
    target.tvMonthSale = null;
    target.tvTotalSale = null;
    target.edSearchContent = null;
    target.mRefreshLayout = null;
    target.rvFans = null;

    // Removing the listeners breaks their reference to target, so the views no longer hold the
    // activity.
    layoutMonthView.setOnClickListener(null);
    layoutMonthView = null;
    layoutDirectView.setOnClickListener(null);
    layoutDirectView = null;

    super.unbind();
  }
}
