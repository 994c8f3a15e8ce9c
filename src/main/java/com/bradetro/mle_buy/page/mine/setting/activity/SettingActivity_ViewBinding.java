/*
 * Wires SettingActivity's view fields to views found under a root view, and routes clicks on
 * fourteen rows and the logout button to the activity's single onViewClicked method. The
 * constructor looks up each required view, casts it into the target's field and, for clickable
 * ones, keeps the view in a local field and attaches a debouncing listener. unbind later reverses
 * this: it nulls the target's 22 view fields, detaches the fourteen listeners, then lets the base
 * binding clear its own.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. Null afterwards marks the binding as cleared.
   */
  private SettingActivity target;

  /**
   * Clickable views are also kept here, so unbind can remove their listeners after the target's
   * fields have already been nulled.
   */
  private View btnLogOutClickView;
  private View layoutBindAlipayClickView;
  private View layoutBindBankClickView;
  private View layoutBindWxClickView;
  private View layoutChangeLoginPswClickView;
  private View layoutChangeMobileClickView;
  private View layoutChangePayPswClickView;
  private View layoutSetPlaceOfDomicileClickView;
  private View layoutUnbindWxClickView;
  private View layoutUserAvatarClickView;
  private View layoutUserNickNameClickView;
  private View layoutVersionCodeClickView;
  private View layoutReceiveAddressManageClickView;
  private View layoutUserProtocolSecretClickView;

  /**
   * Uses the activity window's decor view as the root to search for views.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The base binding fills the superclass's fields before this class binds its own.
    super(target, source);

    this.target = target;

    // With ButterKnife's required lookups, a missing view or a wrong type throws an exception
    // whose message includes the quoted description, so layout and field types must stay in step.
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.img_camera, "field 'imgCamera'", ImageView.class);
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", ImageView.class);
    // Clickable views are found once into the reused local view, cast into the target's field,
    // then remembered for unbind.
    View view = Utils.findRequiredView(source, R.id.layout_user_avatar, "field 'layoutUserAvatar' and method 'onViewClicked'");
    target.layoutUserAvatar = Utils.castView(view, R.id.layout_user_avatar, "field 'layoutUserAvatar'", RelativeLayout.class);
    layoutUserAvatarClickView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler, which has to tell the rows apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_nick_name, "field 'layoutUserNickName' and method 'onViewClicked'");
    target.layoutUserNickName = Utils.castView(view, R.id.layout_user_nick_name, "field 'layoutUserNickName'", LinearLayout.class);
    layoutUserNickNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_change_mobile, "field 'layoutChangeMobile' and method 'onViewClicked'");
    target.layoutChangeMobile = Utils.castView(view, R.id.layout_change_mobile, "field 'layoutChangeMobile'", LinearLayout.class);
    layoutChangeMobileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text fields without a click handler are only assigned, with nothing to detach later.
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bind_alipay, "field 'layoutBindAlipay' and method 'onViewClicked'");
    target.layoutBindAlipay = Utils.castView(view, R.id.layout_bind_alipay, "field 'layoutBindAlipay'", LinearLayout.class);
    layoutBindAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bank row is clickable but has no text field bound beside it.
    view = Utils.findRequiredView(source, R.id.layout_bind_bank, "field 'layoutBindBank' and method 'onViewClicked'");
    target.layoutBindBank = Utils.castView(view, R.id.layout_bind_bank, "field 'layoutBindBank'", LinearLayout.class);
    layoutBindBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bind_wx, "field 'layoutBindWx' and method 'onViewClicked'");
    target.layoutBindWx = Utils.castView(view, R.id.layout_bind_wx, "field 'layoutBindWx'", LinearLayout.class);
    layoutBindWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unbind-WeChat row has its own view and handler, separate from the bind-WeChat row above.
    view = Utils.findRequiredView(source, R.id.layout_unbind_wx, "field 'layoutUnBindWx' and method 'onViewClicked'");
    target.layoutUnBindWx = Utils.castView(view, R.id.layout_unbind_wx, "field 'layoutUnBindWx'", LinearLayout.class);
    layoutUnbindWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_login_psw, "field 'layoutChangeLoginPsw' and method 'onViewClicked'");
    target.layoutChangeLoginPsw = Utils.castView(view, R.id.layout_change_login_psw, "field 'layoutChangeLoginPsw'", LinearLayout.class);
    layoutChangeLoginPswClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_pay_psw, "field 'layoutChangePayPsw' and method 'onViewClicked'");
    target.layoutChangePayPsw = Utils.castView(view, R.id.layout_change_pay_psw, "field 'layoutChangePayPsw'", LinearLayout.class);
    layoutChangePayPswClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Address management, protocol and version rows use underscore field names on the target, and
    // the quoted descriptions name those exact fields.
    view = Utils.findRequiredView(source, R.id.layout_receive_address_manage, "field 'layout_receive_address_manage' and method 'onViewClicked'");
    target.layout_receive_address_manage = Utils.castView(view, R.id.layout_receive_address_manage, "field 'layout_receive_address_manage'", LinearLayout.class);
    layoutReceiveAddressManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserPlaceOfDomicile = Utils.findRequiredViewAsType(source, R.id.tv_user_place_of_domicile, "field 'tvUserPlaceOfDomicile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_set_place_of_domicile, "field 'layoutSetPlaceOfDomicile' and method 'onViewClicked'");
    target.layoutSetPlaceOfDomicile = Utils.castView(view, R.id.layout_set_place_of_domicile, "field 'layoutSetPlaceOfDomicile'", LinearLayout.class);
    layoutSetPlaceOfDomicileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_protocol_secret, "field 'layout_user_protocol_secret' and method 'onViewClicked'");
    target.layout_user_protocol_secret = Utils.castView(view, R.id.layout_user_protocol_secret, "field 'layout_user_protocol_secret'", LinearLayout.class);
    layoutUserProtocolSecretClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_version_code, "field 'layout_version_code' and method 'onViewClicked'");
    target.layout_version_code = Utils.castView(view, R.id.layout_version_code, "field 'layout_version_code'", LinearLayout.class);
    layoutVersionCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout control is bound as a TextView, so the layout view must be a TextView or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_logOut, "field 'btnLogOut' and method 'onViewClicked'");
    target.btnLogOut = Utils.castView(view, R.id.btn_logOut, "field 'btnLogOut'", TextView.class);
    btnLogOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once. A second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even a partial unbind counts as done and cannot
    // be repeated.
    this.target = null;

    // Nulling the activity's view fields releases its references to the view hierarchy.
    target.imgCamera = null;
    target.imgUserAvatar = null;
    target.layoutUserAvatar = null;
    target.tvUserNickName = null;
    target.layoutUserNickName = null;
    target.tvUserMobile = null;
    target.layoutChangeMobile = null;
    target.tvAlipay = null;
    target.layoutBindAlipay = null;
    target.layoutBindBank = null;
    target.tvWx = null;
    target.layoutBindWx = null;
    target.layoutUnBindWx = null;
    target.layoutChangeLoginPsw = null;
    target.layoutChangePayPsw = null;
    target.layout_receive_address_manage = null;
    target.tvUserPlaceOfDomicile = null;
    target.layoutSetPlaceOfDomicile = null;
    target.layout_user_protocol_secret = null;
    target.tvVersion = null;
    target.layout_version_code = null;
    target.btnLogOut = null;

    // These fields are dereferenced without null checks, which relies on the constructor having
    // bound all fourteen views.
    layoutUserAvatarClickView.setOnClickListener(null);
    layoutUserAvatarClickView = null;
    layoutUserNickNameClickView.setOnClickListener(null);
    layoutUserNickNameClickView = null;
    layoutChangeMobileClickView.setOnClickListener(null);
    layoutChangeMobileClickView = null;
    layoutBindAlipayClickView.setOnClickListener(null);
    layoutBindAlipayClickView = null;
    layoutBindBankClickView.setOnClickListener(null);
    layoutBindBankClickView = null;
    layoutBindWxClickView.setOnClickListener(null);
    layoutBindWxClickView = null;
    layoutUnbindWxClickView.setOnClickListener(null);
    layoutUnbindWxClickView = null;
    layoutChangeLoginPswClickView.setOnClickListener(null);
    layoutChangeLoginPswClickView = null;
    layoutChangePayPswClickView.setOnClickListener(null);
    layoutChangePayPswClickView = null;
    layoutReceiveAddressManageClickView.setOnClickListener(null);
    layoutReceiveAddressManageClickView = null;
    layoutSetPlaceOfDomicileClickView.setOnClickListener(null);
    layoutSetPlaceOfDomicileClickView = null;
    layoutUserProtocolSecretClickView.setOnClickListener(null);
    layoutUserProtocolSecretClickView = null;
    layoutVersionCodeClickView.setOnClickListener(null);
    layoutVersionCodeClickView = null;
    btnLogOutClickView.setOnClickListener(null);
    btnLogOutClickView = null;

    // The base binding is cleared last, after this class's own fields and listeners are released.
    super.unbind();
  }
}
