/*
 * Binds the share-poster screen's views onto its activity's fields and sends the share button's
 * clicks to onViewClicked; unbind undoes this. The one-argument constructor uses the window's
 * decor view as the lookup root and hands off to the two-argument one. That constructor runs the
 * parent binding first, then finds each view by id and casts it to the field's type. The share
 * button's view is also kept in this class so that unbind can remove its listener. unbind may run
 * only once, because it clears target and a second call throws.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.bradetro.mle_buy.components.CircleImageView;

public class ShareGoodsPlayBillActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareGoodsPlayBillActivity target;

  /**
   * Kept apart from target.btnShare so the click listener can still be detached after unbind has
   * nulled the activity's field.
   */
  private View btnShareView;

  public ShareGoodsPlayBillActivity_ViewBinding(ShareGoodsPlayBillActivity target) {
    // The decor view is the whole window, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShareGoodsPlayBillActivity_ViewBinding(final ShareGoodsPlayBillActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", CircleImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.imgTwoCode = Utils.findRequiredViewAsType(source, R.id.img_two_code, "field 'imgTwoCode'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    btnShareView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareGoodsPlayBillActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail at once instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBg = null;
    target.imgGoods = null;
    target.tvSalePrice = null;
    target.tvScore = null;
    target.tvGoodsName = null;
    target.imgUserAvatar = null;
    target.tvUserId = null;
    target.tvDate = null;
    target.imgTwoCode = null;
    target.btnShare = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    btnShareView.setOnClickListener(null);
    btnShareView = null;

    // The parent's bindings are released last, after this class's own fields.
    super.unbind();
  }
}
