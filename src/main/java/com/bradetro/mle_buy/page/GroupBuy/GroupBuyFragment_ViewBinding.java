/*
 * Connects GroupBuyFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's declared type and stores it on the fragment. It also attaches a
 * debouncing click listener to seven of those views, and every one of them forwards to the
 * fragment's single onViewClicked method. unbind reverses this in a fixed order: it nulls the
 * fragment's view fields, detaches the listeners through the view references kept here, and
 * finally lets the base binding release its own fields. The target reference is the only state
 * that tells unbind whether the bindings are still live.
 */
package com.bradetro.mle_buy.page.GroupBuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment_ViewBinding;
import com.bradetro.mle_buy.components.AutoPollRecyclerView;
import com.bradetro.mle_buy.components.marquee.SimpleMarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GroupBuyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held so unbind can reach the fragment; it is set to null on the first unbind, which is how a
   * second call is detected.
   */
  private GroupBuyFragment target;

  /**
   * This field and the six below keep their own reference to each view that got a click listener.
   * unbind clears the fragment's fields first and still needs these views afterwards to remove the
   * listeners.
   */
  private View imgActiveClickView;

  private View btnRankClickView;

  private View layoutRankClickView;

  private View btnUserBaihuiDetailsClickView;

  private View btnRechargeClickView;

  private View imgGroupBuyStatusClickView;

  private View imgGroupBuyOrderClickView;

  /**
   * Calls super first so the base binding handles its own fields before these are filled. Any
   * failed lookup throws during construction, so a call that returns normally has set every field
   * listed here.
   */
  public GroupBuyFragment_ViewBinding(final GroupBuyFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view; it holds the looked-up view long enough to cast it, record
    // it for unbind and attach the listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class. The quoted string names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Clickable views are fetched untyped and then cast in a separate step. The untyped view is
    // kept for listener removal, while the fragment gets the typed reference.
    view = Utils.findRequiredView(source, R.id.img_active, "field 'imgActive' and method 'onViewClicked'");
    target.imgActive = Utils.castView(view, R.id.img_active, "field 'imgActive'", ImageView.class);
    imgActiveClickView = view;
    // The debouncing listener drops clicks that arrive before the main thread has finished with
    // the previous debounced click, so a quick double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding forwards here with the clicked view itself, so the
        // fragment has to tell them apart by that view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rank, "field 'btnRank' and method 'onViewClicked'");
    target.btnRank = Utils.castView(view, R.id.btn_rank, "field 'btnRank'", TextView.class);
    btnRankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rank, "field 'layoutRank' and method 'onViewClicked'");
    target.layoutRank = Utils.castView(view, R.id.layout_rank, "field 'layoutRank'", LinearLayout.class);
    layoutRankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopGoodsDesp = Utils.findRequiredViewAsType(source, R.id.tv_top_goods_desp, "field 'tvTopGoodsDesp'", TextView.class);
    target.tvTopGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_goods_title, "field 'tvTopGoodsTitle'", TextView.class);
    target.tvTopGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_top_goods_price, "field 'tvTopGoodsPrice'", TextView.class);
    target.imgLastUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_last_user_avatar, "field 'imgLastUserAvatar'", ImageView.class);
    // The last-user line is a SimpleMarqueeView and both user lists are AutoPollRecyclerView. The
    // layout must declare exactly these classes, or the type check throws.
    target.tvLastUser = Utils.findRequiredViewAsType(source, R.id.tv_last_user, "field 'tvLastUser'", SimpleMarqueeView.class);
    target.rvGroupBuyUser = Utils.findRequiredViewAsType(source, R.id.rv_group_buy_user, "field 'rvGroupBuyUser'", AutoPollRecyclerView.class);
    target.tvGroupBuyTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_total_num, "field 'tvGroupBuyTotalNum'", TextView.class);
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvUserProperty = Utils.findRequiredViewAsType(source, R.id.tv_user_property, "field 'tvUserProperty'", TextView.class);
    target.tvUserBaihuiPeas = Utils.findRequiredViewAsType(source, R.id.tv_user_baihui_peas, "field 'tvUserBaihuiPeas'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_user_baihui_details, "field 'btnUserBaihuiDetails' and method 'onViewClicked'");
    target.btnUserBaihuiDetails = Utils.castView(view, R.id.btn_user_baihui_details, "field 'btnUserBaihuiDetails'", TextView.class);
    btnUserBaihuiDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", TextView.class);
    btnRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserTotalGroupBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_user_total_group_buy_num, "field 'tvUserTotalGroupBuyNum'", TextView.class);
    target.tvUserTodayGroupBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_user_today_group_buy_num, "field 'tvUserTodayGroupBuyNum'", TextView.class);
    target.tvUserTotalRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_user_total_red_packet, "field 'tvUserTotalRedPacket'", TextView.class);
    target.tvUserTodayRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_user_today_red_packet, "field 'tvUserTodayRedPacket'", TextView.class);
    target.tvUserTotalFlow = Utils.findRequiredViewAsType(source, R.id.tv_user_total_flow, "field 'tvUserTotalFlow'", TextView.class);
    target.tvUserTodayFlow = Utils.findRequiredViewAsType(source, R.id.tv_user_today_flow, "field 'tvUserTodayFlow'", TextView.class);
    target.rvUserGroupBuyRedPacket = Utils.findRequiredViewAsType(source, R.id.rv_user_group_buy_red_packet, "field 'rvUserGroupBuyRedPacket'", AutoPollRecyclerView.class);
    target.layoutRedPacket = Utils.findRequiredViewAsType(source, R.id.layout_red_packet, "field 'layoutRedPacket'", RelativeLayout.class);
    // The status image is both stored and clickable, while its caption below is display-only.
    view = Utils.findRequiredView(source, R.id.img_group_buy_status, "field 'imgGroupBuyStatus' and method 'onViewClicked'");
    target.imgGroupBuyStatus = Utils.castView(view, R.id.img_group_buy_status, "field 'imgGroupBuyStatus'", ImageView.class);
    imgGroupBuyStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGroupBuyStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_status, "field 'tvGroupBuyStatus'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    // This is the last clickable view; its listener is the seventh and final one that unbind
    // detaches.
    view = Utils.findRequiredView(source, R.id.img_group_buy_order, "field 'imgGroupBuyOrder' and method 'onViewClicked'");
    target.imgGroupBuyOrder = Utils.castView(view, R.id.img_group_buy_order, "field 'imgGroupBuyOrder'", ImageView.class);
    imgGroupBuyOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before any other work makes a repeated
    // unbind fail at once instead of clearing an already cleared fragment.
    GroupBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected once the fragment's view is gone, even
    // while the fragment object itself lives on.
    target.mRefreshLayout = null;
    target.imgTop = null;
    target.banner = null;
    target.imgActive = null;
    target.btnRank = null;
    target.layoutRank = null;
    target.tvTopGoodsDesp = null;
    target.tvTopGoodsTitle = null;
    target.tvTopGoodsPrice = null;
    target.imgLastUserAvatar = null;
    target.tvLastUser = null;
    target.rvGroupBuyUser = null;
    target.tvGroupBuyTotalNum = null;
    target.imgUserAvatar = null;
    target.tvUserName = null;
    target.tvUserLevel = null;
    target.tvUserProperty = null;
    target.tvUserBaihuiPeas = null;
    target.btnUserBaihuiDetails = null;
    target.btnRecharge = null;
    target.tvUserTotalGroupBuyNum = null;
    target.tvUserTodayGroupBuyNum = null;
    target.tvUserTotalRedPacket = null;
    target.tvUserTodayRedPacket = null;
    target.tvUserTotalFlow = null;
    target.tvUserTodayFlow = null;
    target.rvUserGroupBuyRedPacket = null;
    target.layoutRedPacket = null;
    target.imgGroupBuyStatus = null;
    target.tvGroupBuyStatus = null;
    target.rvGoods = null;
    target.imgGroupBuyOrder = null;

    // Each listener's anonymous class captures the fragment. Detaching it removes the path from
    // the views back to the fragment before the references here are dropped.
    imgActiveClickView.setOnClickListener(null);
    imgActiveClickView = null;
    btnRankClickView.setOnClickListener(null);
    btnRankClickView = null;
    layoutRankClickView.setOnClickListener(null);
    layoutRankClickView = null;
    btnUserBaihuiDetailsClickView.setOnClickListener(null);
    btnUserBaihuiDetailsClickView = null;
    btnRechargeClickView.setOnClickListener(null);
    btnRechargeClickView = null;
    imgGroupBuyStatusClickView.setOnClickListener(null);
    imgGroupBuyStatusClickView = null;
    imgGroupBuyOrderClickView.setOnClickListener(null);
    imgGroupBuyOrderClickView = null;

    // Called last so the base binding's own cleanup and its already-cleared check run after this
    // subclass is done.
    super.unbind();
  }
}
