/*
 * Connects ConfirmOrderActivity to its layout by resolving each bound view id into the matching
 * activity field and giving four of those views a click listener that forwards to onViewClicked.
 * The four listener-bearing views are also kept in private fields so that unbind can detach them
 * later. unbind nulls the activity's view fields, removes the four listeners, clears those
 * references and finally calls the base binding's unbind. The binding is created once, and unbind
 * works only on the first call.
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

public class ConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity being bound; a null value marks the binding as already unbound.
   */
  private ConfirmOrderActivity target;

  /**
   * Held separately from the activity field so the listener can still be removed in unbind after
   * that field is set to null.
   */
  private View addReceiverAddressClickView;

  private View receiverInfoClickView;

  private View userScoreClickView;

  private View submitOrderClickView;

  /**
   * Uses the decor view as the search root, which covers every view set into the activity's
   * window.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    // The superclass binding is created first, binding the fields the base activity declares.
    super(target, source);

    this.target = target;

    View view;
    // The description string ends up in the exception message if the id is absent, telling which
    // field and handler needed it.
    view = Utils.findRequiredView(source, R.id.layout_add_receiver_address, "field 'layoutAddReceiverAddress' and method 'onViewClicked'");
    target.layoutAddReceiverAddress = Utils.castView(view, R.id.layout_add_receiver_address, "field 'layoutAddReceiverAddress'", LinearLayout.class);
    addReceiverAddressClickView = view;
    // Each click goes through a debouncing listener, which ignores a quick second click until the
    // first has been processed; the view is forwarded unchanged to the activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws if the id is missing or the found view is not a TextView, so a layout mismatch shows
    // up when binding.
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
    // Only bound as a field; this list view gets no click listener here.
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
    ConfirmOrderActivity target = this.target;
    // A second unbind finds the target already null and fails fast with an exception.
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

    // Listeners are cleared before the view references are dropped, so the views stop holding the
    // activity through the listener.
    addReceiverAddressClickView.setOnClickListener(null);
    addReceiverAddressClickView = null;
    receiverInfoClickView.setOnClickListener(null);
    receiverInfoClickView = null;
    userScoreClickView.setOnClickListener(null);
    userScoreClickView = null;
    submitOrderClickView.setOnClickListener(null);
    submitOrderClickView = null;

    // Base-class cleanup comes last, once this class's own references are gone.
    super.unbind();
  }
}
