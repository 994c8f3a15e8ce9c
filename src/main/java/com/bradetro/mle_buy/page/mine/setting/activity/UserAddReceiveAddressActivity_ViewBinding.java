/*
 * Binds UserAddReceiveAddressActivity's annotated fields to views found by id in the source view,
 * after the base class binds its own. layout_area, img_default and btn_save are also kept in
 * fields, and their clicks are routed to the activity's single onViewClicked, which tells them
 * apart by view id. unbind undoes this in reverse: it clears the activity's fields, removes the
 * three listeners, and lets the base class clear its part last. It may run only once.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class UserAddReceiveAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserAddReceiveAddressActivity target;

  private View layoutAreaView;

  private View imgDefaultView;

  private View btnSaveView;

  @UiThread
  public UserAddReceiveAddressActivity_ViewBinding(UserAddReceiveAddressActivity target) {
    // With only the activity given, the window's decor view is the source, so lookups cover the
    // whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddReceiveAddressActivity_ViewBinding(final UserAddReceiveAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view or one of another type fails here, with the quoted field name in the message.
    target.edReceiverName = Utils.findRequiredViewAsType(source, R.id.ed_receiver_name, "field 'edReceiverName'", EditText.class);
    target.edReceiverMobile = Utils.findRequiredViewAsType(source, R.id.ed_receiver_mobile, "field 'edReceiverMobile'", EditText.class);
    // Each clickable view is looked up once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.layout_area, "field 'layoutArea' and method 'onViewClicked'");
    target.layoutArea = Utils.castView(view, R.id.layout_area, "field 'layoutArea'", LinearLayout.class);
    layoutAreaView = view;
    // Clicks pass through a debouncing listener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    target.edAddressDetails = Utils.findRequiredViewAsType(source, R.id.ed_address_details, "field 'edAddressDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_default, "field 'imgDefault' and method 'onViewClicked'");
    target.imgDefault = Utils.castView(view, R.id.img_default, "field 'imgDefault'", ImageView.class);
    imgDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAddReceiveAddressActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edReceiverName = null;
    target.edReceiverMobile = null;
    target.layoutArea = null;
    target.tvArea = null;
    target.rvArea = null;
    target.edAddressDetails = null;
    target.imgDefault = null;
    target.btnSave = null;

    // The listeners are removed so the kept views no longer hold a reference to the activity.
    layoutAreaView.setOnClickListener(null);
    layoutAreaView = null;
    imgDefaultView.setOnClickListener(null);
    imgDefaultView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    // The base class bindings are cleared after this class's.
    super.unbind();
  }
}
