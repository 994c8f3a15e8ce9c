/*
 * Links LoginActivity's fields to the views in its layout and routes clicks on seven of them to
 * onViewClicked. The constructor looks up each view in the given root, which is the window decor
 * view by default, and stores it in the activity's field. For clickable views it also keeps the
 * view here and attaches a DebouncingOnClickListener. unbind reverses this: it nulls the activity
 * fields, removes each stored listener and then lets the base class unbind. Calling unbind twice
 * throws IllegalStateException.
 */
package com.bradetro.mle_buy.page.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; a null value is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * These seven view fields keep the clickable views, so unbind can detach their listeners after
   * the activity's fields are cleared.
   */
  private View imgBackView;

  private View btnLoginView;

  private View imgAgreeProtocolView;

  private View btnProtocolView;

  private View btnSecretView;

  private View btnResetLoginPswView;

  private View layoutRegisterView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners can call back into the activity.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description names the field and method in
    // that failure message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables them after this click, which blocks rapid repeat taps such as a double login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields are only read, so they are bound without listeners.
    target.edUserMobile = Utils.findRequiredViewAsType(source, R.id.ed_user_mobile, "field 'edUserMobile'", EditText.class);
    target.edUserPsw = Utils.findRequiredViewAsType(source, R.id.ed_user_psw, "field 'edUserPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_agree_protocol, "field 'imgAgreeProtocol' and method 'onViewClicked'");
    target.imgAgreeProtocol = Utils.castView(view, R.id.img_agree_protocol, "field 'imgAgreeProtocol'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.btn_secret, "field 'btnSecret' and method 'onViewClicked'");
    target.btnSecret = Utils.castView(view, R.id.btn_secret, "field 'btnSecret'", TextView.class);
    btnSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_login_psw, "field 'btnResetLoginPsw' and method 'onViewClicked'");
    target.btnResetLoginPsw = Utils.castView(view, R.id.btn_reset_login_psw, "field 'btnResetLoginPsw'", TextView.class);
    btnResetLoginPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_register, "field 'layoutRegister' and method 'onViewClicked'");
    target.layoutRegister = Utils.castView(view, R.id.layout_register, "field 'layoutRegister'", LinearLayout.class);
    layoutRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Reads and clears target first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine activity fields are nulled, so the activity keeps no view references after unbind.
    target.imgBack = null;
    target.edUserMobile = null;
    target.edUserPsw = null;
    target.btnLogin = null;
    target.imgAgreeProtocol = null;
    target.btnProtocol = null;
    target.btnSecret = null;
    target.btnResetLoginPsw = null;
    target.layoutRegister = null;

    // Listeners are removed through the views kept here, since the activity fields are already
    // null at this point.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imgAgreeProtocolView.setOnClickListener(null);
    imgAgreeProtocolView = null;
    btnProtocolView.setOnClickListener(null);
    btnProtocolView = null;
    btnSecretView.setOnClickListener(null);
    btnSecretView = null;
    btnResetLoginPswView.setOnClickListener(null);
    btnResetLoginPswView = null;
    layoutRegisterView.setOnClickListener(null);
    layoutRegisterView = null;

    // The base binding is unbound last, after this class's own bindings.
    super.unbind();
  }
}
