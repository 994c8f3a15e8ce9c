/*
 * Connects UserEditNickNameActivity's nickname box and confirm button to views looked up by id
 * under the source view, and routes button clicks to onViewClicked. The one-argument constructor
 * searches the window's decor view. unbind reverses every step.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class UserEditNickNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserEditNickNameActivity target;

  private View btnConfirmView;

  public UserEditNickNameActivity_ViewBinding(UserEditNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserEditNickNameActivity_ViewBinding(final UserEditNickNameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edUserNickName = Utils.findRequiredViewAsType(source, R.id.ed_user_nick_name, "field 'edUserNickName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // start two rename requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserEditNickNameActivity target = this.target;
    // Nulling target marks the bindings as cleared, so a second unbind throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUserNickName = null;
    target.btnConfirm = null;

    // Removing the listener drops the reference that ran from the button back to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
