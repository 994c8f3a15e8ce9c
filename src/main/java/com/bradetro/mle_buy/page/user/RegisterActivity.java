/*
 * Registration screen with an SMS code countdown. Tapping get-code checks the mobile format and
 * requests a code. On success, a 60-second MyCount timer starts and rewrites the button text every
 * second, with its end time kept in countEnd. Pause, back and destroy cancel the timer, and
 * onResume rebuilds it from countEnd, so time spent away still counts down. Register checks the
 * name, mobile, code and password, sends them with the invite code, and finishes on success.
 */
package com.bradetro.mle_buy.page.user;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.TextUtil;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/user/RegisterActivity")
public class RegisterActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ed_user_name)
    EditText edUserName;
    @BindView(R.id.ed_user_mobile)
    EditText edUserMobile;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.ed_user_psw)
    EditText edUserPsw;
    @BindView(R.id.ed_invite_code)
    EditText edInviteCode;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;

    /**
     * Non-null once a code has been sent successfully; onResume rebuilds the countdown only in
     * that case.
     */
    private MyCount myCount;
    /**
     * The elapsedRealtime value at which the countdown ends; that clock keeps running during sleep
     * and ignores wall-clock changes, so the time left is countEnd minus now.
     */
    private long countEnd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }

    @Override
    protected void initialize() {
        super.initialize();

    }

    @OnClick({R.id.img_back, R.id.btn_get_code, R.id.btn_register, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_get_code://获取短信验证码
                // The code request is sent only for a number that TextUtil.isMobile accepts, and
                // it passes "register" as the captcha type.
                if (!TextUtil.isMobile(edUserMobile.getText().toString().trim())) {
                    ToastUtils.toastText("手机号码格式不正确！");
                    return;
                }

                mNetBuilder.request(ApiManager.getInstance().getCaptcha(MD5Utils.md5("common/captcha"),
                        "register", edUserMobile.getText().toString().trim()),
                        result -> {
                            ToastUtils.toastText("发送成功");

                            // Cancels any running timer before starting a new one, so two timers
                            // never write the button text at once.
                            if (myCount != null) {
                                myCount.cancel();
                            }
                            // For example, a code sent at elapsedRealtime 100000 gives countEnd
                            // 160000, and the timer runs 60000 ms with a tick every 1000 ms.
                            countEnd = SystemClock.elapsedRealtime() + 60000;
                            myCount = new MyCount(60000, 1000);
                            myCount.start();
                        },new SimpleNetCallback(){
                            @Override
                            public void onRequestFail(HttpException e) {
                                ToastUtils.toastText(e.getErrMsg());
                            }
                        });

                break;
            case R.id.btn_register:
                // Checks stop at the first failure, in this order: empty name, bad mobile format,
                // empty code, empty password; the invite code is sent trimmed and is not checked,
                // so it may be empty.
                if(TextUtils.isEmpty(edUserName.getText().toString().trim())) {
                    ToastUtils.toastText("用户名不能为空！");
                    return;
                }

                if (!TextUtil.isMobile(edUserMobile.getText().toString().trim())) {
                    ToastUtils.toastText("手机号码格式不正确！");
                    return;
                }

                if (TextUtils.isEmpty(edMobileCode.getText().toString().trim()) ) {
                    ToastUtils.toastText("验证码不能为空!");
                    return;
                }

                if (TextUtils.isEmpty(edUserPsw.getText().toString().trim()) ) {
                    ToastUtils.toastText("密码不能为空!");
                    return;
                }

                mNetBuilder.request(ApiManager.getInstance().register(
                        MD5Utils.md5("common/register"),
                        edUserName.getText().toString().trim(),
                        edUserMobile.getText().toString().trim(),
                        edMobileCode.getText().toString().trim(),
                        edUserPsw.getText().toString().trim(),
                        edInviteCode.getText().toString().trim()),
                        user -> {
                            ToastUtils.toastText("注册成功");
                            // Finishing returns to whichever screen opened registration.
                            finish();
                        },new SimpleNetCallback(){
                            @Override
                            public void onRequestFail(HttpException e) {
                                ToastUtils.toastText(e.getErrMsg());
                            }
                        });
                break;
            case R.id.btn_login:
                // Opens the login route without finishing this screen.
                ARouter.getInstance().build("/user/loginActivity").navigation();
                break;
        }
    }

    @Override
    public void onBackClick(View v) {
        // Cancels before finishing, so no tick runs against a closing screen.
        if (myCount != null) {
            myCount.cancel();
        }
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        if (myCount != null) {
            myCount.cancel();
        }

        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing cancels the countdown, and onResume restarts it with the time still left.
        if (myCount != null) {
            myCount.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (myCount != null) {
            // The time left is clamped at 0. Resuming at 130000 with countEnd 160000 gives a 30000
            // ms timer. Resuming after countEnd gives a 0 ms timer, which finishes at once and
            // restores the button text.
            myCount = new MyCount(Math.max(countEnd - SystemClock.elapsedRealtime(), 0), 1000);
            myCount.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels so that no tick or finish callback touches btnGetCode after the activity is
        // destroyed.
        if (myCount != null) {
            myCount.cancel();
        }
    }

    /**
     * An inner class, so its callbacks can write to the activity's btnGetCode.
     */
    class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture
         *            总时长
         * @param countDownInterval
         *            间隔
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the initial label once the time runs out.
            btnGetCode.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59999 ms left shows 59 seconds.
            btnGetCode.setText(millisUntilFinished / 1000 + "s后重发");
        }
    }
}
