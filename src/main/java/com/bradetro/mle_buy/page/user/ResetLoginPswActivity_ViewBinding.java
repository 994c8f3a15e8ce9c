/*
 * Wires ResetLoginPswActivity's three input fields and two buttons into its fields, after the base
 * class binds its own views. Taps on both buttons go to the activity's onViewClicked, which
 * switches on the view id. unbind clears the fields and detaches both listeners, and a second call
 * throws.
 */
package com.bradetro.mle_buy.page.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class ResetLoginPswActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResetLoginPswActivity target;

  private View btnGetCodeView;
  private View btnConfirmView;

  public ResetLoginPswActivity_ViewBinding(ResetLoginPswActivity target) {
    // The window's decor view is the search root, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public ResetLoginPswActivity_ViewBinding(final ResetLoginPswActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edUserMobile = Utils.findRequiredViewAsType(source, R.id.ed_user_mobile, "field 'edUserMobile'", EditText.class);
    target.edMobileCode = Utils.findRequiredViewAsType(source, R.id.ed_mobile_code, "field 'edMobileCode'", EditText.class);
    // Throws at bind time if the layout lacks this id, naming the field and the handler.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    // Debouncing drops a tap that arrives while an earlier one is still pending, so one quick
    // double tap cannot send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNewLoginPsw = Utils.findRequiredViewAsType(source, R.id.ed_new_login_psw, "field 'edNewLoginPsw'", EditText.class);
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
    ResetLoginPswActivity target = this.target;
    // target also serves as the bound flag: the constructor sets it and unbind clears it first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUserMobile = null;
    target.edMobileCode = null;
    target.btnGetCode = null;
    target.edNewLoginPsw = null;
    target.btnConfirm = null;

    // The views are held only so their listeners, which capture the activity, can be removed.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
