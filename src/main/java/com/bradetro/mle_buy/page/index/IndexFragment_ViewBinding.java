/*
 * Binds IndexFragment's view fields to views found in the inflated layout and routes clicks on six
 * of them to the fragment's single onViewClicked handler. The constructor looks up each view by id
 * and fails if a required one is missing or of the wrong type. It keeps the clickable views so
 * their listeners can be removed later. unbind must run at most once: it clears the fragment's
 * fields, detaches the listeners, then lets the base binding release its own state.
 */
package com.bradetro.mle_buy.page.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment_ViewBinding;
import com.bradetro.mle_buy.components.marquee.SimpleMarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding extends BaseFragment_ViewBinding {
  private IndexFragment target;

  /**
   * Clickable views are kept after binding so unbind can detach their listeners. The fragment's
   * own fields are nulled before that step, so these references are the only remaining way to
   * reach the views.
   */
  private View shareClickView;
  private View sortClickView;
  private View searchClickView;
  private View bestGoodsClickView;
  private View moreClickView;
  private View cartClickView;

  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    // Runs the base binding before any IndexFragment field is set.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: the view is found untyped, cast to the field's type, stored,
    // then given a listener.
    View view;
    // The quoted text names the field and is only used in the error thrown when the id is absent
    // or the view has a different class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.imgAppLogo = Utils.findRequiredViewAsType(source, R.id.img_app_logo, "field 'imgAppLogo'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    shareClickView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the main thread has
    // finished handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same handler, so onViewClicked has to tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sort, "field 'imgSort' and method 'onViewClicked'");
    target.imgSort = Utils.castView(view, R.id.img_sort, "field 'imgSort'", ImageView.class);
    sortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_best_goods, "field 'imgBestGoods' and method 'onViewClicked'");
    target.imgBestGoods = Utils.castView(view, R.id.img_best_goods, "field 'imgBestGoods'", ImageView.class);
    bestGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.marqueeTextViewShort = Utils.findRequiredViewAsType(source, R.id.marqueeTextViewShort, "field 'marqueeTextViewShort'", TextView.class);
    target.tvMsgNotice = Utils.findRequiredViewAsType(source, R.id.tv_msg_notice, "field 'tvMsgNotice'", SimpleMarqueeView.class);
    target.rvAgriculturalProducts = Utils.findRequiredViewAsType(source, R.id.rv_agricultural_products, "field 'rvAgriculturalProducts'", RecyclerView.class);
    target.rvPreToSale = Utils.findRequiredViewAsType(source, R.id.rv_pre_to_sale, "field 'rvPreToSale'", RecyclerView.class);
    target.layoutPreSale = Utils.findRequiredViewAsType(source, R.id.layout_pre_sale, "field 'layoutPreSale'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvRecommendGoods = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'rvRecommendGoods'", RecyclerView.class);
    target.layoutRecommend = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'layoutRecommend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_cart, "field 'imCart' and method 'onViewClicked'");
    target.imCart = Utils.castView(view, R.id.img_cart, "field 'imCart'", ImageView.class);
    cartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local so the field can be nulled first; a second call then finds null
    // and throws.
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference held by the fragment so the destroyed view hierarchy is not kept
    // alive through it.
    target.mRefreshLayout = null;
    target.imgAppLogo = null;
    target.tvAppName = null;
    target.imgShare = null;
    target.imgSort = null;
    target.btnSearch = null;
    target.banner = null;
    target.rvSort = null;
    target.imgBestGoods = null;
    target.marqueeTextViewShort = null;
    target.tvMsgNotice = null;
    target.rvAgriculturalProducts = null;
    target.rvPreToSale = null;
    target.layoutPreSale = null;
    target.btnMore = null;
    target.rvRecommendGoods = null;
    target.layoutRecommend = null;
    target.imCart = null;

    // Listeners are removed because each one holds the fragment through the captured target, which
    // would otherwise stay reachable from the views.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    sortClickView.setOnClickListener(null);
    sortClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    bestGoodsClickView.setOnClickListener(null);
    bestGoodsClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    cartClickView.setOnClickListener(null);
    cartClickView = null;

    // The base class is released last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
