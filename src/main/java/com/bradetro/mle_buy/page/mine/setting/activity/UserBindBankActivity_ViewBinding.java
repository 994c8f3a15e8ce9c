/*
 * Connects UserBindBankActivity to its layout. The constructor finds each view by id, stores it
 * into the activity's fields, and wires the get-code button, the bank-name row and the confirm
 * button to the activity's onViewClicked. The three clickable views are also kept in fields of
 * this object, so unbind can still remove their listeners after the activity's fields are cleared.
 * unbind releases everything exactly once, then lets the base binding release its own views.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class UserBindBankActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserBindBankActivity target;

  private View btnGetCodeView;
  private View layoutBankNameView;
  private View btnConfirmView;

  public UserBindBankActivity_ViewBinding(UserBindBankActivity target) {
    // With no explicit root, views are looked up from the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserBindBankActivity_ViewBinding(final UserBindBankActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view type throws an exception naming the field, so the layout and
    // the fields must stay in step.
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.edMobileCode = Utils.findRequiredViewAsType(source, R.id.ed_mobile_code, "field 'edMobileCode'", EditText.class);
    // For clickable views the lookup and the cast are done separately because the raw View is also
    // needed for the listener. The description names both the field and the handler for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_bank_name, "field 'layoutBankName' and method 'onViewClicked'");
    target.layoutBankName = Utils.castView(view, R.id.layout_bank_name, "field 'layoutBankName'", LinearLayout.class);
    layoutBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edBankBranchName = Utils.findRequiredViewAsType(source, R.id.ed_bank_branch_name, "field 'edBankBranchName'", EditText.class);
    target.edBankCode = Utils.findRequiredViewAsType(source, R.id.ed_bank_code, "field 'edBankCode'", EditText.class);
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", EditText.class);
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
    UserBindBankActivity target = this.target;
    // target is cleared first, so a second unbind call fails this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserMobile = null;
    target.edMobileCode = null;
    target.btnGetCode = null;
    target.tvBankName = null;
    target.layoutBankName = null;
    target.edBankBranchName = null;
    target.edBankCode = null;
    target.edUserName = null;
    target.btnConfirm = null;

    // Listeners are removed through the saved views because the activity's fields were just set to
    // null.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    layoutBankNameView.setOnClickListener(null);
    layoutBankNameView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    // The base unbind runs last, after this class has cleared its own references.
    super.unbind();
  }
}
