/*
 * Lets a user reset the login password with an SMS code. Get-code checks the mobile format and
 * requests a code; on success it starts a 60-second countdown that disables the button and shows
 * the seconds left. Confirm checks that the code and the new password are non-empty, sends mobile,
 * code and password, and closes the screen on success. The countdown's end is kept as an absolute
 * deadline in countEnd, so the timer can be cancelled on pause and rebuilt on resume from that
 * same deadline.
 */
package com.bradetro.mle_buy.page.user;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.TextUtil;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;

public class ResetLoginPswActivity extends BaseActivity {

    @BindView(R.id.ed_user_mobile)
    EditText edUserMobile;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.ed_new_login_psw)
    EditText edNewLoginPsw;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    // 倒计时
    private MyCount myCount;
    /**
     * Deadline in SystemClock.elapsedRealtime milliseconds; that clock keeps running through sleep
     * and ignores wall-clock changes, so the time left stays correct across a pause.
     */
    private long countEnd;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("找回密码");
        // Prefills the stored mobile; the field stays editable, and confirm sends whatever it
        // holds at that moment.
        edUserMobile.setText(UserUtils.getUserMobile());
    }

    @OnClick({R.id.btn_get_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // 修改密码
                if (TextUtils.isEmpty(edMobileCode.getText().toString().trim())) {
                    ToastUtils.toastText("验证码不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(edNewLoginPsw.getText().toString().trim())) {
                    ToastUtils.toastText("密码不能为空!");
                    return;
                }

                // The first argument is the MD5 of the fixed string "common/findpass"; all three
                // inputs are trimmed, as in the checks above.
                mNetBuilder.request(ApiManager.getInstance().findPass(
                        MD5Utils.md5("common/findpass"),
                        edUserMobile.getText().toString().trim(),
                        edMobileCode.getText().toString().trim(),
                        edNewLoginPsw.getText().toString().trim()),
                        model -> {
                            ToastUtils.toastText("密码修改成功!");
                            // Finishing here leaves any running countdown to be cancelled in
                            // onDestroy.
                            ResetLoginPswActivity.this.finish();
                        }, new SimpleNetCallback() {
                            @Override
                            public void onRequestFail(HttpException exception) {
                                super.onRequestFail(exception);
                                ToastUtils.toastText(exception.getErrMsg());
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();

                            }
                        });

                break;
            case R.id.btn_get_code:
                // 获取手机验证码
                String phoneStr = edUserMobile.getText().toString().trim();
                if (!TextUtil.isMobile(phoneStr)) {
                    ToastUtils.toastText("手机号码格式不正确！");
                    return;
                }

                mNetBuilder.request(
                        ApiManager.getInstance().getCaptcha(MD5Utils.md5("common/captcha"), "findpass", edUserMobile.getText().toString().trim()),
                        o -> {
                            ToastUtils.toastText("发送成功");
                            // Cancelling the old timer before replacing it keeps two timers from
                            // writing to the button at once.
                            if (myCount != null)
                                myCount.cancel();
                            // Example: a code sent at elapsed time 100000 ms sets countEnd to
                            // 160000, and the button counts down from about 60 seconds in
                            // one-second ticks.
                            countEnd = SystemClock.elapsedRealtime() + 60 * 1000;
                            myCount = new MyCount(60 * 1000, 1000);
                            myCount.start();
                            // Disabled until MyCount.onFinish enables it again, which blocks
                            // repeat code requests.
                            btnGetCode.setEnabled(false);
                        }, new SimpleNetCallback() {
                            @Override
                            public void onRequestFail(HttpException exception) {
                                ToastUtils.toastText(exception.getErrMsg());
                            }
                        });
                break;
        }
    }

    @Override
    public void onBackClick(View view) {
        if (myCount != null)
            myCount.cancel();
        this.finish();
    }

    @Override
    public void onBackPressedSupport() {
        if (myCount != null)
            myCount.cancel();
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
            // Example: with countEnd at 160000 and a resume at 150000, the new timer runs 10000
            // ms. Resuming after 160000 clamps to 0, and CountDownTimer then calls onFinish at
            // once, restoring the label and enabling the button. myCount is never reset to null,
            // so this also happens on every resume after the countdown has ended.
            myCount = new MyCount(Math.max(countEnd - SystemClock.elapsedRealtime(), 0), 1000);
            myCount.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCount != null)
            myCount.cancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_login_psw;
    }

    // 内部类，定时器
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the original label and lets the user request a new code.
            btnGetCode.setText("获取验证码");
            btnGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the time left, so 9800 ms shows as 9s.
            btnGetCode.setText(millisUntilFinished / 1000 + "s后重发");
        }
    }
}
