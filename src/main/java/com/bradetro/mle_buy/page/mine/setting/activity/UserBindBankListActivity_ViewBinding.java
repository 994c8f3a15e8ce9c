/*
 * Attaches UserBindBankListActivity's add-bank button. The constructor finds it by id, stores it
 * into the activity's field and sends its clicks to onViewClicked, while the base binding handles
 * the list views. unbind clears the field and removes the listener once, then calls the base
 * unbind; a second call throws IllegalStateException.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseListActivity_ViewBinding;

public class UserBindBankListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private UserBindBankListActivity target;

  private View btnAddBankView;

  public UserBindBankListActivity_ViewBinding(UserBindBankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBindBankListActivity_ViewBinding(final UserBindBankListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view type throws an exception naming the field and the handler.
    view = Utils.findRequiredView(source, R.id.btn_add_bank, "field 'btnAddBank' and method 'onViewClicked'");
    target.btnAddBank = Utils.castView(view, R.id.btn_add_bank, "field 'btnAddBank'", TextView.class);
    btnAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserBindBankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddBank = null;

    btnAddBankView.setOnClickListener(null);
    btnAddBankView = null;

    super.unbind();
  }
}
