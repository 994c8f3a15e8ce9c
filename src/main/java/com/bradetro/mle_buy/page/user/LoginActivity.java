/*
 * Login screen that checks the entered mobile or ID, the password and the agreement toggle, then
 * sends a password login request. On success, the token, mobile, name and avatar URL are stored
 * through UserUtils, and a second request fetches member data to store the pay-password flag. When
 * that second request completes, MainActivity starts and this screen finishes. The other buttons
 * toggle the agreement or open AppArtDetailsActivity with an ArtType value as its id. Two more
 * buttons route to the reset-password and registration screens.
 */
package com.bradetro.mle_buy.page.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.data.Resp.ArtType;
import com.bradetro.mle_buy.data.Resp.mine.RespMine;
import com.bradetro.mle_buy.data.Resp.user.RespUser;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.MainActivity;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;
import com.bradetro.mle_buy.utils.Util;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/user/loginActivity")
public class LoginActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ed_user_mobile)
    EditText edUserMobile;
    @BindView(R.id.ed_user_psw)
    EditText edUserPsw;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.img_agree_protocol)
    ImageView imgAgreeProtocol;
    @BindView(R.id.btn_protocol)
    TextView btnProtocol;
    @BindView(R.id.btn_secret)
    TextView btnSecret;
    @BindView(R.id.btn_reset_login_psw)
    TextView btnResetLoginPsw;
    @BindView(R.id.layout_register)
    LinearLayout layoutRegister;

    /**
     * Starts true, so the agreement image shows as selected on first display; each tap on
     * img_agree_protocol flips it, and login is refused while it is false.
     */
    private boolean isAgree = true;

    private RespUser mRespUser;
    private RespMine mRespMine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }

    @Override
    protected void initialize() {
        super.initialize();

        // Syncs the image with the initial isAgree value; the click handler repeats the same
        // branch after each toggle.
        if(isAgree) {
            imgAgreeProtocol.setImageResource(R.mipmap.icon_login_select_selected);
        } else {
            imgAgreeProtocol.setImageResource(R.mipmap.icon_login_select_normal);
        }
    }

    @OnClick({R.id.btn_login, R.id.img_agree_protocol, R.id.btn_protocol, R.id.btn_secret, R.id.btn_reset_login_psw, R.id.layout_register, R.id.img_back})
    public void onViewClicked(View view) {
        // Every id in the @OnClick list routes here; a view with an id that has no case does
        // nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_login:

                // Checks stop at the first failure, in this order: empty mobile or ID, then empty
                // password, then agreement not accepted. Input is trimmed first, so
                // whitespace-only text counts as empty.
                if(TextUtils.isEmpty(edUserMobile.getText().toString().trim())) {
                    ToastUtils.toastText("用户名或者ID不能为空!");
                    return;
                }

                if(TextUtils.isEmpty(edUserPsw.getText().toString().trim())) {
                    ToastUtils.toastText("密码不能为空!");
                    return;
                }

                if (!isAgree) {
                    ToastUtils.toastText("请同意用户协议!");
                    return;
                }

                login();

                break;
            case R.id.img_agree_protocol:
                isAgree = !isAgree;

                if(isAgree) {
                    imgAgreeProtocol.setImageResource(R.mipmap.icon_login_select_selected);
                } else {
                    imgAgreeProtocol.setImageResource(R.mipmap.icon_login_select_normal);
                }

                break;
            case R.id.btn_protocol:
                // The article id comes from ArtType and is read in AppArtDetailsActivity through
                // the injected "id" extra.
                ARouter.getInstance().build("/user/AppArtDetailsActivity").withInt("id", ArtType.PROTOCOL.getValue()).navigation();
                break;
            case R.id.btn_secret:
                ARouter.getInstance().build("/user/AppArtDetailsActivity").withInt("id", ArtType.SECRET.getValue()).navigation();
                break;
            case R.id.btn_reset_login_psw:
                ARouter.getInstance().build("/user/ResetLoginPsw").navigation();
                break;
            case R.id.layout_register:
                ARouter.getInstance().build("/user/RegisterActivity").navigation();
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Sends the trimmed mobile or ID and password; the success lambda stores the user data
        // first and only then starts getUserDetails.
        mNetBuilder.request(ApiManager.getInstance().loginByPwd(MD5Utils.md5("common/login"),
                edUserMobile.getText().toString().trim(),edUserPsw.getText().toString().trim()),
                respUser -> {
                   mRespUser = respUser;

                    ToastUtils.toastText("登录成功");
                    UserUtils.setToken(mRespUser.getToken());
                    UserUtils.setUserMobile(mRespUser.getMobile());
                    UserUtils.setUserName(mRespUser.getName());
                    // The avatar is stored as the value built by Util.getImageUrl from the
                    // response's image field, not as the raw field.
                    UserUtils.setUserAvatar(Util.getImageUrl(mRespUser.getImg()));

                    getUserDetails();
                },new SimpleNetCallback(){
                    @Override
                    public void onRequestFail(HttpException e) {
                        super.onRequestFail(e);
                        // Shows the server's message; no navigation happens on this path, so the
                        // user stays on this screen.
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 获取用户详细信息
     */
    private void getUserDetails() {
        mNetBuilder.request(ApiManager.getInstance().getMineData(MD5Utils.md5("mem/index")),
                respMine -> {
                    mRespMine = respMine;

                    // Stores the pay-password setting taken from the member info of the response.
                    UserUtils.setPayPass(mRespMine.getMem_info().getSet_pay_pass());
                },new SimpleNetCallback(){
                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        // Navigation sits in onComplete rather than in the success lambda; finish
                        // removes this screen, so Back from MainActivity does not return to it.
                        startActivity(new Intent(mContext, MainActivity.class));
                        finish();
                    }
                });
    }
}
