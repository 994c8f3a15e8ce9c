/*
 * Wires UserChangePayPswActivity's annotated fields to the mobile label, the code and new-password
 * fields and the two buttons, and routes clicks on the code and confirm buttons to onViewClicked.
 * Each view is found by id and must exist with the expected type. The two clickable views are kept
 * so unbind can detach their listeners. unbind nulls every bound field and refuses to run twice.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class UserChangePayPswActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserChangePayPswActivity target;

  private View viewGetCode;

  private View viewConfirm;

  public UserChangePayPswActivity_ViewBinding(UserChangePayPswActivity target) {
    // The decor view is the lookup root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public UserChangePayPswActivity_ViewBinding(UserChangePayPswActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.edMobileCode = Utils.findRequiredViewAsType(source, R.id.ed_mobile_code, "field 'edMobileCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field is bound between the two buttons; lookup order does not matter because
    // each lookup is independent.
    target.edNewPayPsw = Utils.findRequiredViewAsType(source, R.id.ed_new_pay_psw, "field 'edNewPayPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    viewConfirm = view;
    // Debouncing keeps a quick double tap on confirm from sending the password change twice
    // through this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserChangePayPswActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserMobile = null;
    target.edMobileCode = null;
    target.btnGetCode = null;
    target.edNewPayPsw = null;
    target.btnConfirm = null;

    // Removing listeners drops the references from the views back to the activity through the
    // listener classes.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    super.unbind();
  }
}
