/*
 * Wires the cart order-confirmation screen's layout views into CartConfirmOrderActivity's fields
 * and routes four clickable views to its onViewClicked handler. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the target, and keeps the
 * four clickable views in private fields. unbind reverses this: it clears every target field,
 * detaches the click listeners and then lets the base binding clean up. Construction must come
 * before unbind, and unbind may run only once per binding.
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

public class CartConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private CartConfirmOrderActivity target;

  /**
   * Kept only so unbind can detach this view's click listener, since the target's field is cleared
   * before the listeners are removed.
   */
  private View addReceiverAddressClickView;

  private View receiverInfoClickView;

  private View userScoreClickView;

  private View submitOrderClickView;

  /**
   * Binds against the window's decor view, so any view in the activity's whole window hierarchy
   * can be found by id.
   */
  public CartConfirmOrderActivity_ViewBinding(CartConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartConfirmOrderActivity_ViewBinding(final CartConfirmOrderActivity target, View source) {
    // The base binding runs first, so fields declared on the base activity are bound before this
    // subclass's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the layout
    // lacks the id, so a missing view fails at bind time rather than as a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.layout_add_receiver_address, "field 'layoutAddReceiverAddress' and method 'onViewClicked'");
    target.layoutAddReceiverAddress = Utils.castView(view, R.id.layout_add_receiver_address, "field 'layoutAddReceiverAddress'", LinearLayout.class);
    addReceiverAddressClickView = view;
    // The debouncing listener drops a rapid repeat click until the current one has been handled,
    // then passes the clicked view on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast happen in one call, which throws if the view is missing or is not a
    // TextView.
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverMobile = Utils.findRequiredViewAsType(source, R.id.tv_receiver_mobile, "field 'tvReceiverMobile'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvReceiverAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address_area, "field 'tvReceiverAddressArea'", TextView.class);
    target.tvReceiverAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address_details, "field 'tvReceiverAddressDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_receiver_info, "field 'layoutReceiverInfo' and method 'onViewClicked'");
    target.layoutReceiverInfo = Utils.castView(view, R.id.layout_receiver_info, "field 'layoutReceiverInfo'", LinearLayout.class);
    receiverInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound but not given a click listener, unlike the views around it.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_user_score, "field 'imgUserScore' and method 'onViewClicked'");
    target.imgUserScore = Utils.castView(view, R.id.img_user_score, "field 'imgUserScore'", ImageView.class);
    userScoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScoreDesp = Utils.findRequiredViewAsType(source, R.id.tv_score_desp, "field 'tvScoreDesp'", TextView.class);
    target.tvTotalGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_num, "field 'tvTotalGoodsNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onViewClicked'");
    target.btnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'", TextView.class);
    submitOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartConfirmOrderActivity target = this.target;
    // Guards against a double unbind: after the first call the target is null, so a second call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAddReceiverAddress = null;
    target.tvReceiverName = null;
    target.tvReceiverMobile = null;
    target.tvDefault = null;
    target.tvReceiverAddressArea = null;
    target.tvReceiverAddressDetails = null;
    target.layoutReceiverInfo = null;
    target.rvData = null;
    target.imgUserScore = null;
    target.tvScoreDesp = null;
    target.tvTotalGoodsNum = null;
    target.tvTotalMoney = null;
    target.btnSubmitOrder = null;

    // Removing the listener breaks the link from the view to the anonymous listener and, through
    // it, to the activity.
    addReceiverAddressClickView.setOnClickListener(null);
    addReceiverAddressClickView = null;
    receiverInfoClickView.setOnClickListener(null);
    receiverInfoClickView = null;
    userScoreClickView.setOnClickListener(null);
    userScoreClickView = null;
    submitOrderClickView.setOnClickListener(null);
    submitOrderClickView = null;

    // The base cleanup runs last, after this subclass has released its own fields and listeners.
    super.unbind();
  }
}
