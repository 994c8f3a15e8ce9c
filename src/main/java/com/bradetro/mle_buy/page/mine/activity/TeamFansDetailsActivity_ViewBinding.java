/*
 * Looks up the thirteen views of the team-fan details screen by resource id and stores them in the
 * activity's fields, then nulls those fields on unbind. The one-argument constructor binds against
 * the activity window's decor view, and the two-argument one against any given root. The base
 * binding handles the fields shared through BaseActivity before this class fills its own. A
 * binding may be unbound only once, because the second call throws.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.bradetro.mle_buy.components.CircleImageView;

public class TeamFansDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value marks the binding as already released.
   */
  private TeamFansDetailsActivity target;

  public TeamFansDetailsActivity_ViewBinding(TeamFansDetailsActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TeamFansDetailsActivity_ViewBinding(TeamFansDetailsActivity target, View source) {
    // The base binding fills the fields declared in BaseActivity first, so they are ready before
    // the screen-specific ones below.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted text names the field in that error; only the avatar is a CircleImageView, and
    // the rest are TextViews.
    target.img_user_avatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'img_user_avatar'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_mobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tv_user_mobile'", TextView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_user_vip = Utils.findRequiredViewAsType(source, R.id.tv_user_vip, "field 'tv_user_vip'", TextView.class);
    target.tv_today_sale = Utils.findRequiredViewAsType(source, R.id.tv_today_sale, "field 'tv_today_sale'", TextView.class);
    target.tv_total_sale = Utils.findRequiredViewAsType(source, R.id.tv_total_sale, "field 'tv_total_sale'", TextView.class);
    target.tv_direct_user = Utils.findRequiredViewAsType(source, R.id.tv_direct_user, "field 'tv_direct_user'", TextView.class);
    target.tv_month_increase_direct_user = Utils.findRequiredViewAsType(source, R.id.tv_month_increase_direct_user, "field 'tv_month_increase_direct_user'", TextView.class);
    target.tvMonthVipSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_vip_sale_money, "field 'tvMonthVipSaleMoney'", TextView.class);
    target.tvTotalVipSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_vip_sale_money, "field 'tvTotalVipSaleMoney'", TextView.class);
    target.tvMonthMallSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_mall_sale_money, "field 'tvMonthMallSaleMoney'", TextView.class);
    target.tvTotalMallSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_mall_sale_money, "field 'tvTotalMallSaleMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamFansDetailsActivity target = this.target;
    // A second unbind fails with an exception instead of silently nulling fields on an activity
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_user_avatar = null;
    target.tv_user_name = null;
    target.tv_user_mobile = null;
    target.tv_user_id = null;
    target.tv_user_vip = null;
    target.tv_today_sale = null;
    target.tv_total_sale = null;
    target.tv_direct_user = null;
    target.tv_month_increase_direct_user = null;
    target.tvMonthVipSaleMoney = null;
    target.tvTotalVipSaleMoney = null;
    target.tvMonthMallSaleMoney = null;
    target.tvTotalMallSaleMoney = null;

    // Base fields are released last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
