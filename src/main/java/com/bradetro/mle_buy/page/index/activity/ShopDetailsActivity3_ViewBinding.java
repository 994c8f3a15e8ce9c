/*
 * Connects ShopDetailsActivity3's twelve @BindView fields to views found by id under a root view,
 * after the base class has bound its own, and clears them again on unbind. ButterKnife's
 * findRequiredViewAsType throws an exception naming the field when a view is missing or has
 * another type, so the searched layout must contain every id listed here.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.bradetro.mle_buy.components.ObservableScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ShopDetailsActivity3_ViewBinding extends BaseActivity_ViewBinding {
  private ShopDetailsActivity3 target;

  @UiThread
  public ShopDetailsActivity3_ViewBinding(ShopDetailsActivity3 activity) {
    // With only the activity given, the window's decor view is the root searched, so the content
    // view must already be set when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity3_ViewBinding(ShopDetailsActivity3 target, View source) {
    super(target, source);

    // Kept so unbind can reach the activity; it becomes null after unbind, which marks the binding
    // as cleared.
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.edSearchContent = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'edSearchContent'", EditText.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.layoutTopIndicator = Utils.findRequiredViewAsType(source, R.id.layout_top_indicator, "field 'layoutTopIndicator'", LinearLayout.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.layoutIndicator = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'layoutIndicator'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  /**
   * Nulls every bound field so the activity stops holding references to views. A second call
   * throws because target was already cleared, and the base class is unbound last.
   */
  @Override
  public void unbind() {
    ShopDetailsActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.scrollView = null;
    target.imgBack = null;
    target.edSearchContent = null;
    target.btnRight = null;
    target.layoutTopIndicator = null;
    target.imgShop = null;
    target.tvShopName = null;
    target.banner = null;
    target.rvHot = null;
    target.layoutIndicator = null;
    target.mViewPager = null;

    super.unbind();
  }
}
