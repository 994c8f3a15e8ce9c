/*
 * Binds the group-buy goods detail screen's views into the activity's fields and wires three
 * clickable views to its onViewClicked. The constructor looks up each view by id under the source
 * view and fails at once if a required view is missing or has the wrong type. unbind reverses this
 * by nulling every field and removing the listeners. The base binding runs first in the
 * constructor and last in unbind, so the shared views are bound before this class's views and
 * released after them.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.bradetro.mle_buy.components.ObservableScrollView;
import com.bradetro.mle_buy.components.UIWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GoodsDetailsGroupBuyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  private GoodsDetailsGroupBuyActivity target;

  /**
   * Kept so that unbind can still detach the listener from this view after the target's own field
   * has been nulled.
   */
  private View layoutGroupBuyMoreView;

  /**
   * Kept for the same reason, so the share button's listener can be removed in unbind.
   */
  private View btnShareView;

  private View btnGroupBuyView;

  @UiThread
  public GoodsDetailsGroupBuyActivity_ViewBinding(GoodsDetailsGroupBuyActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsGroupBuyActivity_ViewBinding(final GoodsDetailsGroupBuyActivity target, View source) {
    // The base class binds its own views first, so a failure there stops before any field of this
    // screen is set.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, with the quoted field description in its message, when the id is absent
    // or the view has another class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGroupBuyPersonsNum = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_persons_num, "field 'tvGroupBuyPersonsNum'", TextView.class);
    target.tvGroupBuyPriceType = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_price_type, "field 'tvGroupBuyPriceType'", TextView.class);
    target.tvSaleOrGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_or_group_price, "field 'tvSaleOrGroupPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'", TextView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGroupBuyInfo = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_info, "field 'tvGroupBuyInfo'", TextView.class);
    target.layoutGroupBuying = Utils.findRequiredViewAsType(source, R.id.layout_group_buying, "field 'layoutGroupBuying'", LinearLayout.class);
    // Clickable views are fetched as plain Views first, so the same object can receive both the
    // typed field and the listener; the description names the method for error messages.
    view = Utils.findRequiredView(source, R.id.layout_group_buy_more, "field 'layoutGroupMore' and method 'onViewClicked'");
    target.layoutGroupMore = Utils.castView(view, R.id.layout_group_buy_more, "field 'layoutGroupMore'", LinearLayout.class);
    layoutGroupBuyMoreView = view;
    // The debouncing listener drops a tap that arrives before the previous click's handling has
    // finished, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method; the activity tells them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.rvGroupBuy = Utils.findRequiredViewAsType(source, R.id.rv_group_buy, "field 'rvGroupBuy'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", UIWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group_buy, "field 'btnGroupBuy' and method 'onViewClicked'");
    target.btnGroupBuy = Utils.castView(view, R.id.btn_group_buy, "field 'btnGroupBuy'", TextView.class);
    btnGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetailsGroupBuyActivity target = this.target;
    // A second unbind throws instead of doing nothing, which exposes lifecycle code that releases
    // the binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a failure during the rest of unbind
    // still marks the binding as used.
    this.target = null;

    target.mToolbar = null;
    target.mScrollView = null;
    target.banner = null;
    target.tvGroupBuyPersonsNum = null;
    target.tvGroupBuyPriceType = null;
    target.tvSaleOrGroupPrice = null;
    target.tvMarketPrice = null;
    target.tvLimitTime = null;
    target.tvGoodsTitle = null;
    target.tvGroupBuyInfo = null;
    target.layoutGroupBuying = null;
    target.layoutGroupMore = null;
    target.rvGroupBuy = null;
    target.webView = null;
    target.btnShare = null;
    target.btnGroupBuy = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the views from holding the anonymous classes, each of which
    // references the activity.
    layoutGroupBuyMoreView.setOnClickListener(null);
    layoutGroupBuyMoreView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnGroupBuyView.setOnClickListener(null);
    btnGroupBuyView = null;

    // Base fields are released last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
