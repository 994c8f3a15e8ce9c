/*
 * Connects CartActivity's annotated fields to the views in its layout and routes clicks on the
 * select-all icon, the delete button and the checkout button to onViewClicked. The constructor
 * finds each view by id under the given root, casts it to the field's type, and keeps the three
 * clickable views so unbind can detach their listeners. unbind then nulls every field and listener
 * and may run only once per binding.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CartActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private CartActivity target;

  /**
   * References to the three clickable views, kept so unbind can clear their listeners.
   */
  private View view7f090172;

  private View view7f090080;

  private View view7f090087;

  public CartActivity_ViewBinding(CartActivity target) {
    // Without an explicit root the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CartActivity_ViewBinding(final CartActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing or has another
    // type, so the layout and the fields must stay in step.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_select_all, "field 'imgSelectAll' and method 'onViewClicked'");
    target.imgSelectAll = Utils.castView(view, R.id.img_select_all, "field 'imgSelectAll'", ImageView.class);
    view7f090172 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. All three
    // clickable views share onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_num, "field 'tvTotalGoodsNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jiesuan, "field 'btnJieSuan' and method 'onViewClicked'");
    target.btnJieSuan = Utils.castView(view, R.id.btn_jiesuan, "field 'btnJieSuan'", TextView.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layoutMoney'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;
    target.imgSelectAll = null;
    target.tvTotalGoodsNum = null;
    target.tvTotalMoney = null;
    target.btnDelete = null;
    target.btnJieSuan = null;
    target.layoutMoney = null;

    // Listeners are removed so the views no longer call back into the released activity.
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;

    super.unbind();
  }
}
