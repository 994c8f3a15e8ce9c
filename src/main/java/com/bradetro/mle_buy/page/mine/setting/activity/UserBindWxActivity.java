/*
 * Binds a WeChat ID to the signed-in user, confirmed by a code sent to the stored mobile number.
 * The get-code button requests a code with purpose "setweixin". On success it starts a 60-second
 * MyCount countdown on the button and records the absolute deadline in countEnd, so onPause can
 * cancel the timer and onResume can rebuild it with the time left. The confirm button needs a
 * WeChat ID and a code before bindWX posts them. Success posts a RespFlushData "flush" event and
 * closes the screen.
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

public class UserBindWxActivity extends BaseActivity {
    @BindView(R.id.ed_wx)
    EditText edWx;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    /**
     * Null until the first successful code request. After that, onResume recreates it on every
     * resume.
     */
    private MyCount myCount;
    /**
     * Countdown deadline in SystemClock.elapsedRealtime milliseconds, which keeps counting during
     * sleep.
     */
    private long countEnd;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("绑定微信");

        // The number comes from stored user data, and both the code request and the bind request
        // send it.
        tvUserMobile.setText(UserUtils.getUserMobile());
    }

    @OnClick({R.id.btn_get_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Only an empty number stops the request here.
                if(TextUtils.isEmpty(tvUserMobile.getText().toString().trim())) {
                    ToastUtils.toastText("手机号码格式不正确！");
                    return;
                }

                mNetBuilder.request(ApiManager.getInstance().getCaptcha(
                        MD5Utils.md5("common/captcha"),
                        "setweixin",
                        tvUserMobile.getText().toString().trim()),
                        object -> {
                            ToastUtils.toastText("发送成功");
                            // A resend cancels the old countdown first, so only one timer updates
                            // the button.
                            if (myCount != null) {
                                myCount.cancel();
                            }
                            // For example, resuming after a 20000 ms pause leaves 60000 - 20000 =
                            // 40000 ms on the countdown.
                            countEnd = SystemClock.elapsedRealtime() + 60000;
                            myCount = new MyCount(60000, 1000);
                            myCount.start();
                        }, new SimpleNetCallback() {
                            @Override
                            public void onRequestFail(HttpException httpException) {
                                ToastUtils.toastText(httpException.getErrMsg());
                            }
                        });
                break;
            case R.id.btn_confirm:
                // The WeChat ID is checked before the code, and only the first empty field's toast
                // shows. Trimming makes whitespace-only input count as empty.
                if (TextUtils.isEmpty(edWx.getText().toString().trim())) {
                    ToastUtils.toastText("微信号不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(edMobileCode.getText().toString().trim())) {
                    ToastUtils.toastText("验证码不能为空!");
                    return;
                }

                bindWX();
                break;
        }
    }

    private void bindWX() {
        // Sends mobile, code and WeChat ID, all trimmed, in the parameter order postBindWx
        // expects.
        mNetBuilder.request(ApiManager.getInstance().postBindWx(
                MD5Utils.md5("mem/setweixin"),
                tvUserMobile.getText().toString().trim(),
                edMobileCode.getText().toString().trim(),
                edWx.getText().toString().trim()),
                object -> {
                    // The event is posted before finish. Listeners such as the bank list react
                    // only to the exact type "flush".
                    EventBus.getDefault().post(new RespFlushData("flush"));
                    ToastUtils.toastText("绑定成功!");
                    finish();
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException httpException) {
                        ToastUtils.toastText(httpException.getErrMsg());
                    }
                });
    }

    // Shows the resend countdown on the get-code button
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnGetCode.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the seconds. For example, 30500 ms left shows 30.
            btnGetCode.setText(millisUntilFinished / 1000 + "s后重发");
        }
    }

    @Override
    public void onBackClick(View view) {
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
            // The remainder is clamped at zero, so an expired deadline gives a zero-length timer
            // that finishes at once and resets the button label.
            myCount = new MyCount(Math.max(countEnd - SystemClock.elapsedRealtime(), 0), 1000);
            myCount.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending ticks once the activity is destroyed.
        if (myCount != null) {
            myCount.cancel();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_bind_wx;
    }

}
