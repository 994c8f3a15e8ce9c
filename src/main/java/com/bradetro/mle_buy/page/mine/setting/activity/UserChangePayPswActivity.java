/*
 * Sets a new six-digit payment password, checked with an SMS code sent to the account's stored
 * mobile. The code button requests a "paypass" code for the displayed number. Confirm validates
 * the code and password locally, posts them, then sets the local pay-pass flag, posts a
 * RespFlushData("pass") event and closes. The resend countdown keeps only the milliseconds left at
 * the last tick in remainMillis: onPause cancels the timer and onResume resumes from that figure,
 * so time spent paused doesn't count down.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushData;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 更改支付密码
 */
public class UserChangePayPswActivity extends BaseActivity {


    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.ed_new_pay_psw)
    EditText edNewPayPsw;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    private MyCount myCount;
    /**
     * Milliseconds left at the last tick, or 0 once the countdown finishes. A pause at 42,300 ms
     * left resumes with 42,300 ms, however long the pause lasted.
     */
    private long remainMillis;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pay_psw;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("修改支付密码");
        tvUserMobile.setText(UserUtils.getUserMobile());
    }

    @OnClick({R.id.btn_confirm, R.id.btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Checks run in order: empty code, empty password, then a length of exactly 6
                // after trimming. "12345" and "1234567" both fail the length check; the character
                // types are not checked here.
                if (TextUtils.isEmpty(edMobileCode.getText().toString().trim())) {
                    ToastUtils.toastText("验证码不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(edNewPayPsw.getText().toString().trim())) {
                    ToastUtils.toastText("支付密码不能为空!");
                    return;
                }
                if (edNewPayPsw.getText().toString().trim().length() != 6) {
                    ToastUtils.toastText("支付密码长度为6位!");
                    return;
                }
                // Argument order here is password, mobile, code, all trimmed.
                mNetBuilder.request(ApiManager.getInstance().postSetPayPass(
                        MD5Utils.md5("mem/setpaypass"),
                        edNewPayPsw.getText().toString().trim(),
                        tvUserMobile.getText().toString().trim(),
                        edMobileCode.getText().toString().trim()
                ), o -> {
                    ToastUtils.toastText("修改成功!");
                    // Set only after the server accepts, so the local flag and the EventBus "pass"
                    // event follow a confirmed change.
                    UserUtils.setPayPass(1);
                    EventBus.getDefault().post(new RespFlushData("pass"));
                    finish();
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        ToastUtils.toastText(exception.getErrMsg());
                    }
                });
                break;
            case R.id.btn_get_code:
                // Only non-emptiness of the displayed number is checked before asking for a
                // "paypass" code.
                if (TextUtils.isEmpty(tvUserMobile.getText().toString().trim())) {
                    ToastUtils.toastText("手机号码格式不正确！");
                    return;
                }
                mNetBuilder.request(ApiManager.getInstance().getCaptcha(
                        MD5Utils.md5("common/captcha"),
                        "paypass",
                        tvUserMobile.getText().toString().trim()
                ), o -> {
                    ToastUtils.toastText("发送成功");
                    if (myCount != null) {
                        myCount.cancel();
                    }
                    // A fresh 60-second timer with 1-second ticks replaces any running one after
                    // each successful send.
                    myCount = new MyCount(60000, 1000);
                    myCount.start();
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        ToastUtils.toastText(exception.getErrMsg());
                    }
                });
                break;
        }
    }

    class MyCount extends CountDownTimer {
        MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Saving each tick's value is what lets onResume pick up where the countdown stopped.
            remainMillis = millisUntilFinished;
            btnGetCode.setText((millisUntilFinished / 1000) + "s后重发");
        }

        @Override
        public void onFinish() {
            remainMillis = 0;
            btnGetCode.setText("获取验证码");
        }
    }

    @Override
    public void onBackClick(View v) {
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
        // cancel() does not run onFinish, so onResume restarts the countdown from the time left.
        if (myCount != null) {
            myCount.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The remainMillis check means a countdown that already finished is not restarted on
        // resume.
        if (myCount != null && remainMillis > 0) {
            myCount = new MyCount(remainMillis, 1000);
            myCount.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCount != null) {
            myCount.cancel();
        }
    }
}
