/*
 * Wires UserChangeMobileNextActivity's annotated fields to the new-number field, the code field
 * and the two buttons, and routes clicks on the code and confirm buttons to onViewClicked. Each
 * lookup by id fails fast if the view is absent or of another type. The clickable views are kept
 * so unbind can remove their listeners, and unbind may run only once.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class UserChangeMobileNextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserChangeMobileNextActivity target;

  private View viewGetCode;

  private View viewConfirm;

  public UserChangeMobileNextActivity_ViewBinding(UserChangeMobileNextActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UserChangeMobileNextActivity_ViewBinding(UserChangeMobileNextActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The field name in the message string appears in the failure text when the view is missing or
    // of the wrong type.
    target.edUserNewMobile = Utils.findRequiredViewAsType(source, R.id.ed_user_new_mobile, "field 'edUserNewMobile'", EditText.class);
    target.edMobileCode = Utils.findRequiredViewAsType(source, R.id.ed_mobile_code, "field 'edMobileCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    viewGetCode = view;
    // The debounced listener ignores a click arriving too soon after the last, so one fast double
    // tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserChangeMobileNextActivity target = this.target;
    // A second unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUserNewMobile = null;
    target.edMobileCode = null;
    target.btnGetCode = null;
    target.btnConfirm = null;

    // Detaching the listeners cuts the views' references to the activity held through the listener
    // classes.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    super.unbind();
  }
}
