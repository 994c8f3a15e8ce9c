/*
 * Binds UserBindAlipayActivity's four inputs and two buttons by id, after the base class binds its
 * own. Both buttons send clicks through debouncing listeners to one onViewClicked, which tells
 * them apart by view id. unbind clears the fields and listeners and calls the base unbind last. A
 * second call throws.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class UserBindAlipayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserBindAlipayActivity target;

  private View btnGetCodeView;

  private View btnConfirmView;

  @UiThread
  public UserBindAlipayActivity_ViewBinding(UserBindAlipayActivity target) {
    // Uses the window's decor view as the source, so every view on the screen can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBindAlipayActivity_ViewBinding(final UserBindAlipayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edAliName = Utils.findRequiredViewAsType(source, R.id.ed_ali_name, "field 'edAliName'", EditText.class);
    target.edAliAccount = Utils.findRequiredViewAsType(source, R.id.ed_ali_account, "field 'edAliAccount'", EditText.class);
    // tvUserMobile is bound as a plain TextView, which matches its use as a display of the stored
    // number.
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.edMobileCode = Utils.findRequiredViewAsType(source, R.id.ed_mobile_code, "field 'edMobileCode'", EditText.class);
    // The get-code button is kept both as a field, which the countdown updates, and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserBindAlipayActivity target = this.target;
    // target doubles as the "still bound" flag; it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edAliName = null;
    target.edAliAccount = null;
    target.tvUserMobile = null;
    target.edMobileCode = null;
    target.btnGetCode = null;
    target.btnConfirm = null;

    // Dropping the listeners releases the activity from the button views.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    // Base class bindings are cleared after this class's.
    super.unbind();
  }
}
