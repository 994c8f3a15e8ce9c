/*
 * Binds UserReceiveAddressActivity's refresh layout, address list and add button to views found by
 * id under the source view. Add-button clicks are forwarded to onViewClicked through a debouncing
 * listener. The one-argument constructor searches the window's decor view. unbind nulls all three
 * fields and removes the listener, after which the activity's view fields are null.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserReceiveAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserReceiveAddressActivity target;

  private View btnAddAddressView;

  public UserReceiveAddressActivity_ViewBinding(UserReceiveAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserReceiveAddressActivity_ViewBinding(final UserReceiveAddressActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    View view;
    // A single lookup serves both the field and the click handler. The message names both, so a
    // missing view reports every binding that failed.
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", TextView.class);
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserReceiveAddressActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here with IllegalStateException instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvList = null;
    target.btnAddAddress = null;

    // Removing the listener drops the button's reference back to the activity before the stored
    // view is released.
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;

    super.unbind();
  }
}
