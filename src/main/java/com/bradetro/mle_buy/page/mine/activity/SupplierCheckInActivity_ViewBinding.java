/*
 * Binds the supplier check-in screen's views into fields of a SupplierCheckInActivity and sends
 * clicks on four of them to the activity's single onViewClicked handler. The constructor finds
 * each view by id. ButterKnife's Utils throws if a required view is missing or has the wrong type,
 * so a layout change surfaces at bind time rather than as a later null. unbind undoes this once:
 * it clears the activity's fields, detaches the listeners and then calls the base unbind. A second
 * call throws IllegalStateException.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class SupplierCheckInActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity so unbind can clear its fields. Setting it to null in unbind doubles as the
   * "already unbound" marker.
   */
  private SupplierCheckInActivity target;

  /**
   * The four click targets are kept here as plain Views. unbind nulls the activity's typed fields
   * before it detaches the listeners, so it needs these separate references.
   */
  private View layoutFranchiseAreaView;

  private View btnSubmitView;

  private View imgAgreeProtocolView;

  private View btnProtocolView;

  public SupplierCheckInActivity_ViewBinding(SupplierCheckInActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SupplierCheckInActivity_ViewBinding(final SupplierCheckInActivity target, View source) {
    // The base binding binds its own views first. This class then adds the screen-specific ones.
    super(target, source);

    this.target = target;

    View view;
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
    target.edCorporationName = Utils.findRequiredViewAsType(source, R.id.ed_corporation_name, "field 'edCorporationName'", EditText.class);
    target.edCorporationMobile = Utils.findRequiredViewAsType(source, R.id.ed_corporation_mobile, "field 'edCorporationMobile'", EditText.class);
    target.tvFranchiseArea = Utils.findRequiredViewAsType(source, R.id.tv_franchise_area, "field 'tvFranchiseArea'", TextView.class);
    // The description string names both the field and the method. ButterKnife puts it in the
    // exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.layout_franchise_area, "field 'layoutFranchiseArea' and method 'onViewClicked'");
    target.layoutFranchiseArea = Utils.castView(view, R.id.layout_franchise_area, "field 'layoutFranchiseArea'", LinearLayout.class);
    layoutFranchiseAreaView = view;
    // DebouncingOnClickListener debounces taps, so a quick double tap does not call onViewClicked
    // twice. The handler gets the clicked view and must tell the four targets apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edECommercePlatform = Utils.findRequiredViewAsType(source, R.id.ed_e_commerce_platform, "field 'edECommercePlatform'", EditText.class);
    target.rvBusinessCardPic = Utils.findRequiredViewAsType(source, R.id.rv_business_card_pic, "field 'rvBusinessCardPic'", RecyclerView.class);
    target.rvOtherPic = Utils.findRequiredViewAsType(source, R.id.rv_other_pic, "field 'rvOtherPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_agree, "field 'imgAgreeProtocol' and method 'onViewClicked'");
    target.imgAgreeProtocol = Utils.castView(view, R.id.img_agree, "field 'imgAgreeProtocol'", ImageView.class);
    imgAgreeProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol, "field 'btnProtocol' and method 'onViewClicked'");
    target.btnProtocol = Utils.castView(view, R.id.btn_protocol, "field 'btnProtocol'", TextView.class);
    btnProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplierCheckInActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the
    // already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the activity drop its references to the views after unbinding.
    target.tvReason = null;
    target.edShopName = null;
    target.edCorporationName = null;
    target.edCorporationMobile = null;
    target.tvFranchiseArea = null;
    target.layoutFranchiseArea = null;
    target.edECommercePlatform = null;
    target.rvBusinessCardPic = null;
    target.rvOtherPic = null;
    target.btnSubmit = null;
    target.imgAgreeProtocol = null;
    target.btnProtocol = null;

    // The listeners capture target, so removing them lets the views stop referencing the activity.
    layoutFranchiseAreaView.setOnClickListener(null);
    layoutFranchiseAreaView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgAgreeProtocolView.setOnClickListener(null);
    imgAgreeProtocolView = null;
    btnProtocolView.setOnClickListener(null);
    btnProtocolView = null;

    // Base views are released last, after this screen's own views.
    super.unbind();
  }
}
