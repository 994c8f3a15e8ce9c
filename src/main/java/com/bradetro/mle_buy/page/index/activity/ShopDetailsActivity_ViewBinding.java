/*
 * Binds ShopDetailsActivity's refresh layout, rv_list RecyclerView and top indicator container
 * from the activity's decor view or a given root. On unbind it nulls these fields so the activity
 * no longer refers to the views.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopDetailsActivity target;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.layoutTopIndicator = Utils.findRequiredViewAsType(source, R.id.layout_top_indicator, "field 'layoutTopIndicator'", LinearLayout.class);
  }

  /**
   * target is cleared before the fields, so calling unbind twice throws IllegalStateException
   * instead of unbinding again. super.unbind runs after this class's own fields are cleared.
   */
  @Override
  public void unbind() {
    ShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;
    target.layoutTopIndicator = null;

    super.unbind();
  }
}
