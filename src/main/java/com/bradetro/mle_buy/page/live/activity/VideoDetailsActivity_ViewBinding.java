/*
 * Binds VideoDetailsActivity's views by resource id from a root view and routes clicks on the back
 * button and the goods card to onViewClicked, which tells them apart by id. unbind nulls the
 * fields and removes both click listeners, which is the only reason the two clickable views are
 * kept.
 */
package com.bradetro.mle_buy.page.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class VideoDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {

  private VideoDetailsActivity target;

  private View imageBackClickView;

  private View layoutGoodsClickView;

  @UiThread
  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    // With no root given, lookups run against the window's decor view, so the content view must be
    // set before this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Found as a plain View first, so the same instance can be cast for the field, kept for unbind
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.img_back, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // The debouncing listener drops clicks that arrive too close together before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    target.imGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_goods, "field 'layoutGoods' and method 'onViewClicked'");
    target.layoutGoods = Utils.castView(view, R.id.layout_goods, "field 'layoutGoods'", LinearLayout.class);
    layoutGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.mNiceVideoPlayer = null;
    target.imGoods = null;
    target.tvGoodsName = null;
    target.tvSalePrice = null;
    target.layoutGoods = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    layoutGoodsClickView.setOnClickListener(null);
    layoutGoodsClickView = null;

    super.unbind();
  }
}
