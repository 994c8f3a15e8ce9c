/*
 * Lets the user confirm the mobile number stored for the account before moving on to the screen
 * that sets a new one. initialize shows the stored number. The code button asks the server to send
 * a "setmobile" code to that number. Confirm posts the number with the typed code and, on success,
 * routes to "/mine/UserChangeMobileNextActivity". A 60-second MyCount timer drives the resend
 * label, and countEnd holds its end instant so onPause can cancel it and onResume can rebuild it
 * with only the time left. Back navigation and onDestroy cancel the timer.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 修改手机号
 */
public class UserChangeMobileActivity extends BaseActivity {


    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    private MyCount myCount;
    /**
     * Elapsed-realtime instant at which the current countdown ends, set each time a code is sent.
     * Time spent paused still counts against it: a code sent at 10,000 ms sets 70,000, and
     * resuming at 35,000 ms restarts the timer with 35,000 ms.
     */
    private long countEnd;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_change_mobile;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("修改手机号");
        tvUserMobile.setText(UserUtils.getUserMobile());
    }

    @OnClick({R.id.btn_confirm, R.id.btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Only emptiness after trimming is checked here; whether the code is right is
                // decided by the server.
                if (TextUtils.isEmpty(edMobileCode.getText().toString().trim())) {
                    ToastUtils.toastText("验证码不能为空!");
                    return;
                }
                // The first argument is the MD5 of the route string; the number sent is the one
                // displayed, which initialize filled from UserUtils.
                mNetBuilder.request(ApiManager.getInstance().postVerMobile(
                        MD5Utils.md5("mem/vermobile"),
                        tvUserMobile.getText().toString().trim(),
                        edMobileCode.getText().toString().trim()
                ), o -> {
                    ARouter.getInstance().build("/mine/UserChangeMobileNextActivity").navigation();
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        ToastUtils.toastText(exception.getErrMsg());
                    }
                });
                break;
            case R.id.btn_get_code:
                // Disabled before the request so further taps can't start overlapping captcha
                // requests; it is re-enabled in onRequestFail or in MyCount.onFinish.
                btnGetCode.setEnabled(false);
                mNetBuilder.request(ApiManager.getInstance().getCaptcha(
                        MD5Utils.md5("common/captcha"),
                        "setmobile",
                        tvUserMobile.getText().toString().trim()
                ), o -> {
                    ToastUtils.toastText("发送成功");
                    // Cancelling the previous timer keeps two timers from both writing the button
                    // label.
                    if (myCount != null) {
                        myCount.cancel();
                    }
                    countEnd = SystemClock.elapsedRealtime() + 60000;
                    myCount = new MyCount(60000, 1000);
                    myCount.start();
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        btnGetCode.setEnabled(true);
                        ToastUtils.toastText(exception.getErrMsg());
                    }
                });
                break;
        }
    }

    /**
     * Each tick shows whole seconds by integer division, e.g. 59,400 ms left gives "59s后重发";
     * onFinish restores the label and re-enables the button.
     */
    class MyCount extends CountDownTimer {
        MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetCode.setText((millisUntilFinished / 1000) + "s后重发");
        }

        @Override
        public void onFinish() {
            btnGetCode.setText("获取验证码");
            btnGetCode.setEnabled(true);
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
        // Pausing cancels the countdown, and onResume restarts it with the time still left.
        if (myCount != null) {
            myCount.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (myCount != null) {
            // If the countdown ran out while paused, the value clamps to 0, so the new timer
            // finishes at once and resets the button.
            myCount = new MyCount(Math.max(countEnd - SystemClock.elapsedRealtime(), 0), 1000);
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
