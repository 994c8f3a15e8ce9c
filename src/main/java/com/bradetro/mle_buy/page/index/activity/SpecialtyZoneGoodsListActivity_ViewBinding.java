/*
 * Binds SpecialtyZoneGoodsListActivity's view fields to views found under a root view and routes
 * share-button clicks to its onViewClicked, while unbind reverses this. The one-argument
 * constructor uses the window's decor view as that root, and the base binding is set up before
 * these fields.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.bradetro.mle_buy.components.ObservableScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SpecialtyZoneGoodsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, which uses null to detect a second unbind call.
   */
  private SpecialtyZoneGoodsListActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been cleared.
   */
  private View btnShareView;

  public SpecialtyZoneGoodsListActivity_ViewBinding(SpecialtyZoneGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialtyZoneGoodsListActivity_ViewBinding(final SpecialtyZoneGoodsListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the view is missing or of another
    // type, so the layout must contain every one of these ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.imgZoneLogo = Utils.findRequiredViewAsType(source, R.id.img_zone_logo, "field 'imgZoneLogo'", ImageView.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    btnShareView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    target.imgTopAd = Utils.findRequiredViewAsType(source, R.id.img_top_ad, "field 'imgTopAd'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialtyZoneGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.imgZoneLogo = null;
    target.tvZoneName = null;
    target.btnShare = null;
    target.mScrollView = null;
    target.imgTopAd = null;
    target.mRefreshLayout = null;
    target.mRvList = null;

    btnShareView.setOnClickListener(null);
    btnShareView = null;

    // The base class clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
