/*
 * Lets the user undo an account binding by confirming a verification code sent to the stored
 * mobile number. The get-code button requests a code for that number, and the confirm button sends
 * the number with the typed code. A successful send starts a 60-second MyCount countdown on the
 * get-code button. Its end time is kept in countEnd, so onPause can cancel the timer and onResume
 * can rebuild it with the time still left. A successful unbind posts RespFlushData on EventBus and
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

public class UserUnBindWxActivity extends BaseActivity {

    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    /**
     * Current countdown. Once a code has been sent it stays non-null, and onResume uses that to
     * decide whether to rebuild a timer.
     */
    private MyCount myCount;
    /**
     * The elapsedRealtime value at which the 60-second wait ends. elapsedRealtime is monotonic, so
     * changing the wall clock does not shorten or lengthen the wait.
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
        setTitleText("解绑微信");
        // Both buttons read the number back from this view, so the shown number is the one sent.
        tvUserMobile.setText(UserUtils.getUserMobile());
    }

    @OnClick({R.id.btn_get_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Only emptiness is checked here, after trimming.
                if (TextUtils.isEmpty(tvUserMobile.getText().toString().trim())) {
                    ToastUtils.toastText("手机号码格式不正确！");
                    return;
                }
                // The first argument is the MD5 of the route string. The lambda handles a
                // successful send and onRequestFail handles a failed one.
                mNetBuilder.request(ApiManager.getInstance().getCaptcha(MD5Utils.md5("common/captcha"), "setweixin", tvUserMobile.getText().toString().trim()), result -> {
                    ToastUtils.toastText("发送成功");
                    // Cancel any running countdown first, so two timers never write the label at
                    // once when a code is requested again.
                    if (myCount != null) {
                        myCount.cancel();
                    }
                    // countEnd is set before the timer starts so onResume can work out the time
                    // left. For example, if the screen pauses 15 s in, onResume rebuilds the timer
                    // with 45000 ms.
                    countEnd = SystemClock.elapsedRealtime() + 60000;
                    myCount = new MyCount(60000, 1000);
                    myCount.start();
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
                break;
            case R.id.btn_confirm:
                // An empty or whitespace-only code is rejected here, before any request is sent.
                if (TextUtils.isEmpty(edMobileCode.getText().toString().trim())) {
                    ToastUtils.toastText("验证码不能为空!");
                    return;
                }
                bindWX();
                break;
        }
    }

    //解绑微信
    private void bindWX() {
        // Sends the trimmed number, the trimmed code and an empty last argument. On success,
        // subscribers get RespFlushData("flush") before the screen finishes.
        mNetBuilder.request(ApiManager.getInstance().postBindWx(MD5Utils.md5("mem/setweixin"), tvUserMobile.getText().toString().trim(), edMobileCode.getText().toString().trim(), ""), result -> {
            EventBus.getDefault().post(new RespFlushData("flush"));
            ToastUtils.toastText("解绑成功!");
            finish();
        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

    /**
     * Rewrites the get-code label once a second. It holds no state of its own, so a fresh instance
     * is built for every restart.
     */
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
            // Integer division truncates: 59999 ms left shows as 59.
            btnGetCode.setText(millisUntilFinished / 1000 + "s后重发");
        }
    }

    @Override
    public void onBackClick(View view) {
        // Cancel before finishing so the timer stops writing the label of a closed screen.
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
            // If the wait has already ended, max clamps the time to 0. The new timer then finishes
            // at once and onFinish restores the default label.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_unbind_wx;
    }
}
