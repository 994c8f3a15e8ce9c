/*
 * Binds the views of a MineFragment's layout to the fragment's fields and routes taps on 27 of
 * those views to the fragment's single onViewClicked handler. The constructor runs once with the
 * fragment and the root view it inflated. It looks up each view by resource id, checks its type,
 * stores it on the fragment and remembers every clickable view in a private field here. unbind
 * undoes all of it: it clears the fragment's fields, detaches every listener and then hands off to
 * the base binding. The binding must be built before the fragment touches any bound field, and
 * unbind may run only once.
 */
package com.bradetro.mle_buy.page.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment_ViewBinding;
import com.bradetro.mle_buy.components.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds only the per-view state that unbind needs to reverse the constructor, so the inherited
 * binding stays responsible for whatever views the base class binds.
 */
public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which sets it to null; that null doubles as the
   * "already unbound" marker checked on a second unbind call.
   */
  private MineFragment target;

  /**
   * Each ClickView field keeps the raw View that received a listener, separately from the typed
   * field on the fragment, so unbind can detach the listener even after the fragment's own field
   * has been nulled.
   */
  private View layoutUserClickView;
  private View imgEditClickView;
  private View layoutLevelClickView;
  private View imgShareClickView;
  private View btnCopyClickView;
  private View layoutMyScoreClickView;
  private View layoutExchangeBoundClickView;
  private View layoutBonusScoreClickView;
  private View btnWithDrawClickView;
  private View layoutBalanceClickView;
  private View layoutBaihuiMoneyClickView;
  private View layoutShoppingMoneyClickView;
  private View layoutEBuyWalletClickView;
  private View layoutLotteryDrawClickView;
  private View layoutFansClickView;
  private View layoutShopManageClickView;
  private View layoutCommunityCharityClickView;
  private View layoutBusinessCollegeClickView;
  private View layoutVillageTourClickView;
  private View layoutMyOrderClickView;
  private View layoutGroupOrderClickView;
  private View layoutCollectionClickView;
  private View layoutShareAppClickView;
  private View layoutPlatNoticeClickView;
  private View layoutContactUsClickView;
  private View layoutVipClickView;
  private View layoutSettingClickView;

  /**
   * Binding order follows the layout top to bottom; any required id missing from source, or
   * present with the wrong class, stops construction with an exception, leaving the fragment
   * partly bound.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Java requires the superclass call first; it also means the base fields are populated before
    // any MineFragment-specific lookup can fail.
    super(target, source);

    // Stored so unbind can reach the same fragment; the final parameter is also what each
    // anonymous listener below captures.
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a SmartRefreshLayout;
    // the quoted description only feeds that error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Reused scratch variable for every view that is both stored and clickable, avoiding a second
    // lookup of the same id.
    View view;
    // Clickable views are fetched untyped first because the same View object is needed three
    // times: cast for the field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onViewClicked'");
    // castView checks the already-found view against LinearLayout; a layout that declares
    // layout_user as some other widget fails here rather than at first use.
    target.layoutUser = Utils.castView(view, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
    // Remembering the view here is what lets unbind detach this exact listener later.
    layoutUserClickView = view;
    // Each listener is a separate DebouncingOnClickListener, and ButterKnife's debounce state is
    // shared across all of them, so two taps on different rows in quick succession still produce
    // only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to the same handler with itself as the argument, so
        // MineFragment must tell rows apart by the clicked view's id; adding a new clickable row
        // means adding a branch there too.
        target.onViewClicked(clicked);
      }
    });
    // Display-only views such as the avatar get no listener and no ClickView field, so unbind only
    // nulls them on the fragment.
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The edit icon is an ImageView, not a LinearLayout, so its cast differs from the row bindings
    // even though the listener pattern is identical.
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    imgEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The fragment field is spelled tvLvel while the resource id is tv_level; renaming either side
    // requires changing this line and the matching line in unbind.
    target.tvLvel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLvel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_level, "field 'layoutLevel' and method 'onViewClicked'");
    target.layoutLevel = Utils.castView(view, R.id.layout_level, "field 'layoutLevel'", LinearLayout.class);
    layoutLevelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four text views are bound without listeners; only btn_copy below reacts to taps in
    // this header block.
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserType1 = Utils.findRequiredViewAsType(source, R.id.tv_user_type1, "field 'tvUserType1'", TextView.class);
    target.tvUserType2 = Utils.findRequiredViewAsType(source, R.id.tv_user_type2, "field 'tvUserType2'", TextView.class);
    target.tvInviteId = Utils.findRequiredViewAsType(source, R.id.tv_invite_id, "field 'tvInviteId'", TextView.class);
    // btn_copy is stored as a TextView, so the layout may use any TextView subclass, including
    // Button, without breaking the cast.
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    btnCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Text views are bound just before the row that contains them; the order has no runtime
    // effect, since every lookup searches the whole source tree independently.
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_score, "field 'layoutMyScore' and method 'onViewClicked'");
    target.layoutMyScore = Utils.castView(view, R.id.layout_my_score, "field 'layoutMyScore'", LinearLayout.class);
    layoutMyScoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The value text and its clickable row are separate fields, so the fragment can update the
    // number without touching the row's listener.
    target.tvExchangeBound = Utils.findRequiredViewAsType(source, R.id.tv_exchange_bound, "field 'tvExchangeBound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_exchange_bound, "field 'layoutExchangeBound' and method 'onViewClicked'");
    target.layoutExchangeBound = Utils.castView(view, R.id.layout_exchange_bound, "field 'layoutExchangeBound'", LinearLayout.class);
    layoutExchangeBoundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBonusScore = Utils.findRequiredViewAsType(source, R.id.tv_bonus_score, "field 'tvBonusScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bonus_score, "field 'layoutBonusScore' and method 'onViewClicked'");
    target.layoutBonusScore = Utils.castView(view, R.id.layout_bonus_score, "field 'layoutBonusScore'", LinearLayout.class);
    layoutBonusScoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The withdraw button and its enclosing balance row both have listeners; a tap on the button
    // is handled by the button's own listener and reaches onViewClicked with the button as
    // argument.
    view = Utils.findRequiredView(source, R.id.btn_with_draw, "field 'btnWithDraw' and method 'onViewClicked'");
    target.btnWithDraw = Utils.castView(view, R.id.btn_with_draw, "field 'btnWithDraw'", TextView.class);
    btnWithDrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Because layout_balance is a separate clickable view, onViewClicked receives different
    // arguments for a tap on the row and a tap on its withdraw button.
    view = Utils.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance' and method 'onViewClicked'");
    target.layoutBalance = Utils.castView(view, R.id.layout_balance, "field 'layoutBalance'", LinearLayout.class);
    layoutBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as the balance block: one value text bound without a listener, then its row
    // bound with one.
    target.tvBaihuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_baihui_money, "field 'tvBaihuiMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_baihui_money, "field 'layoutBaihuiMoney' and method 'onViewClicked'");
    target.layoutBaihuiMoney = Utils.castView(view, R.id.layout_baihui_money, "field 'layoutBaihuiMoney'", LinearLayout.class);
    layoutBaihuiMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvShoppingMoney = Utils.findRequiredViewAsType(source, R.id.tv_shopping_money, "field 'tvShoppingMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_shopping_money, "field 'layoutShoppingMoney' and method 'onViewClicked'");
    target.layoutShoppingMoney = Utils.castView(view, R.id.layout_shopping_money, "field 'layoutShoppingMoney'", LinearLayout.class);
    layoutShoppingMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name and its resource id differ only in casing and underscores, with
    // tv_e_buy_wallet mapping to tvEBuyWallet.
    target.tvEBuyWallet = Utils.findRequiredViewAsType(source, R.id.tv_e_buy_wallet, "field 'tvEBuyWallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_e_buy_wallet, "field 'layoutEBuyWallet' and method 'onViewClicked'");
    target.layoutEBuyWallet = Utils.castView(view, R.id.layout_e_buy_wallet, "field 'layoutEBuyWallet'", LinearLayout.class);
    layoutEBuyWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvTotalIncome and layoutData are typed and stored but never given listeners, so neither has
    // a ClickView field for unbind to clear.
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    // Bound as a LinearLayout purely for the fragment's own use, for example changing visibility;
    // no click handling is attached.
    target.layoutData = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'layoutData'", LinearLayout.class);
    // From this point on, the remaining rows repeat the row-plus-listener pattern with no paired
    // value text, except the shop status text below.
    view = Utils.findRequiredView(source, R.id.layout_lottery_draw, "field 'layoutLotteryDraw' and method 'onViewClicked'");
    target.layoutLotteryDraw = Utils.castView(view, R.id.layout_lottery_draw, "field 'layoutLotteryDraw'", LinearLayout.class);
    layoutLotteryDrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fans, "field 'layoutFans' and method 'onViewClicked'");
    target.layoutFans = Utils.castView(view, R.id.layout_fans, "field 'layoutFans'", LinearLayout.class);
    layoutFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The shop status text sits inside the shop-manage row; only the row is clickable.
    target.tvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'tvShopStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_shop_manage, "field 'layoutShopManage' and method 'onViewClicked'");
    target.layoutShopManage = Utils.castView(view, R.id.layout_shop_manage, "field 'layoutShopManage'", LinearLayout.class);
    layoutShopManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_community_charity, "field 'layoutCommunityCharity' and method 'onViewClicked'");
    target.layoutCommunityCharity = Utils.castView(view, R.id.layout_community_charity, "field 'layoutCommunityCharity'", LinearLayout.class);
    layoutCommunityCharityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_business_college, "field 'layoutBusinessCollege' and method 'onViewClicked'");
    target.layoutBusinessCollege = Utils.castView(view, R.id.layout_business_college, "field 'layoutBusinessCollege'", LinearLayout.class);
    layoutBusinessCollegeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_village_tour, "field 'layoutVillageTour' and method 'onViewClicked'");
    target.layoutVillageTour = Utils.castView(view, R.id.layout_village_tour, "field 'layoutVillageTour'", LinearLayout.class);
    layoutVillageTourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The order rows follow the same three-step pattern: cast into the fragment field, remember
    // for unbind, attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.layout_my_order, "field 'layoutMyOrder' and method 'onViewClicked'");
    target.layoutMyOrder = Utils.castView(view, R.id.layout_my_order, "field 'layoutMyOrder'", LinearLayout.class);
    layoutMyOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_group_order, "field 'layoutGroupOrder' and method 'onViewClicked'");
    target.layoutGroupOrder = Utils.castView(view, R.id.layout_group_order, "field 'layoutGroupOrder'", LinearLayout.class);
    layoutGroupOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collection, "field 'layoutCollection' and method 'onViewClicked'");
    target.layoutCollection = Utils.castView(view, R.id.layout_collection, "field 'layoutCollection'", LinearLayout.class);
    layoutCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_app, "field 'layoutShareApp' and method 'onViewClicked'");
    target.layoutShareApp = Utils.castView(view, R.id.layout_share_app, "field 'layoutShareApp'", LinearLayout.class);
    layoutShareAppClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_plat_notice, "field 'layoutPlatNotice' and method 'onViewClicked'");
    target.layoutPlatNotice = Utils.castView(view, R.id.layout_plat_notice, "field 'layoutPlatNotice'", LinearLayout.class);
    layoutPlatNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_us, "field 'layoutContactUs' and method 'onViewClicked'");
    target.layoutContactUs = Utils.castView(view, R.id.layout_contact_us, "field 'layoutContactUs'", LinearLayout.class);
    layoutContactUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vip, "field 'layoutVip' and method 'onViewClicked'");
    target.layoutVip = Utils.castView(view, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
    layoutVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last clickable binding; every listener attached above has a matching detach step in
    // unbind, in the same order.
    view = Utils.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'onViewClicked'");
    target.layoutSetting = Utils.castView(view, R.id.layout_setting, "field 'layoutSetting'", LinearLayout.class);
    layoutSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Must be called exactly once, typically when the fragment's view is destroyed, so the fragment
   * stops holding references to a dead view tree.
   */
  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    MineFragment target = this.target;
    // A second call finds target null and throws instead of silently running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other cleanup so that even if a later step throws, a retry reports
    // "already cleared" rather than repeating partial work.
    this.target = null;

    // Nulls every fragment field the constructor set, including display-only views, so no fragment
    // field keeps the old views reachable after unbind.
    target.mRefreshLayout = null;
    target.layoutUser = null;
    target.imgUserAvatar = null;
    target.tvUserName = null;
    target.imgEdit = null;
    target.tvLvel = null;
    target.layoutLevel = null;
    target.imgShare = null;
    target.tvUserId = null;
    target.tvUserType1 = null;
    target.tvUserType2 = null;
    target.tvInviteId = null;
    target.btnCopy = null;
    target.tvMyScore = null;
    target.layoutMyScore = null;
    target.tvExchangeBound = null;
    target.layoutExchangeBound = null;
    target.tvBonusScore = null;
    target.layoutBonusScore = null;
    target.tvBalance = null;
    target.btnWithDraw = null;
    target.layoutBalance = null;
    target.tvBaihuiMoney = null;
    target.layoutBaihuiMoney = null;
    target.tvShoppingMoney = null;
    target.layoutShoppingMoney = null;
    target.tvEBuyWallet = null;
    target.layoutEBuyWallet = null;
    target.tvTotalIncome = null;
    // Fields bound without listeners, such as layoutData, are cleared only here; they have no
    // ClickView counterpart below.
    target.layoutData = null;
    target.layoutLotteryDraw = null;
    target.layoutFans = null;
    target.tvShopStatus = null;
    target.layoutShopManage = null;
    target.layoutCommunityCharity = null;
    target.layoutBusinessCollege = null;
    target.layoutVillageTour = null;
    target.layoutMyOrder = null;
    target.layoutGroupOrder = null;
    target.layoutCollection = null;
    target.layoutShareApp = null;
    target.layoutPlatNotice = null;
    target.layoutContactUs = null;
    target.layoutVip = null;
    target.layoutSetting = null;

    // Listeners are removed from the remembered views, not from fragment fields, because those
    // fields were nulled just above.
    layoutUserClickView.setOnClickListener(null);
    // Dropping the stored view after detaching its listener leaves this binding holding no views
    // either.
    layoutUserClickView = null;
    imgEditClickView.setOnClickListener(null);
    imgEditClickView = null;
    layoutLevelClickView.setOnClickListener(null);
    layoutLevelClickView = null;
    imgShareClickView.setOnClickListener(null);
    imgShareClickView = null;
    btnCopyClickView.setOnClickListener(null);
    btnCopyClickView = null;
    layoutMyScoreClickView.setOnClickListener(null);
    layoutMyScoreClickView = null;
    layoutExchangeBoundClickView.setOnClickListener(null);
    layoutExchangeBoundClickView = null;
    layoutBonusScoreClickView.setOnClickListener(null);
    layoutBonusScoreClickView = null;
    btnWithDrawClickView.setOnClickListener(null);
    btnWithDrawClickView = null;
    layoutBalanceClickView.setOnClickListener(null);
    layoutBalanceClickView = null;
    layoutBaihuiMoneyClickView.setOnClickListener(null);
    layoutBaihuiMoneyClickView = null;
    layoutShoppingMoneyClickView.setOnClickListener(null);
    layoutShoppingMoneyClickView = null;
    layoutEBuyWalletClickView.setOnClickListener(null);
    layoutEBuyWalletClickView = null;
    layoutLotteryDrawClickView.setOnClickListener(null);
    layoutLotteryDrawClickView = null;
    layoutFansClickView.setOnClickListener(null);
    layoutFansClickView = null;
    layoutShopManageClickView.setOnClickListener(null);
    layoutShopManageClickView = null;
    layoutCommunityCharityClickView.setOnClickListener(null);
    layoutCommunityCharityClickView = null;
    layoutBusinessCollegeClickView.setOnClickListener(null);
    layoutBusinessCollegeClickView = null;
    layoutVillageTourClickView.setOnClickListener(null);
    layoutVillageTourClickView = null;
    layoutMyOrderClickView.setOnClickListener(null);
    layoutMyOrderClickView = null;
    layoutGroupOrderClickView.setOnClickListener(null);
    layoutGroupOrderClickView = null;
    layoutCollectionClickView.setOnClickListener(null);
    layoutCollectionClickView = null;
    layoutShareAppClickView.setOnClickListener(null);
    layoutShareAppClickView = null;
    layoutPlatNoticeClickView.setOnClickListener(null);
    layoutPlatNoticeClickView = null;
    layoutContactUsClickView.setOnClickListener(null);
    layoutContactUsClickView = null;
    layoutVipClickView.setOnClickListener(null);
    layoutVipClickView = null;
    layoutSettingClickView.setOnClickListener(null);
    layoutSettingClickView = null;

    // Called last so the base binding clears its own fields and runs its own cleanup after every
    // subclass reference is gone.
    super.unbind();
  }
}
