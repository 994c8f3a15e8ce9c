/*
 * Binds a bank card to the signed-in user, confirmed by a one-time code sent to the user's stored
 * mobile number. initialize shows that number, and the get-code button checks it and requests a
 * code. A successful request starts a 60-second MyCount countdown on the button and records its
 * absolute deadline in countEnd, so onPause can cancel the timer and onResume can rebuild it with
 * the time left. The confirm button needs all five inputs to be non-empty before bindAlipay posts
 * them. Success broadcasts a RespFlushData "flush" event over EventBus and closes the screen.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.bradetro.mle_buy.utils.TextUtil;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class UserBindBankActivity  extends BaseActivity {
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.tv_bank_name)
    EditText tvBankName;
    @BindView(R.id.layout_bank_name)
    LinearLayout layoutBankName;
    @BindView(R.id.ed_bank_branch_name)
    EditText edBankBranchName;
    @BindView(R.id.ed_bank_code)
    EditText edBankCode;
    @BindView(R.id.ed_user_name)
    EditText edUserName;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    private int id;

    /**
     * Current countdown. It is null until the first code request succeeds, and after that onResume
     * recreates it on every resume.
     */
    private MyCount myCount;

    /**
     * Deadline in SystemClock.elapsedRealtime milliseconds, set with each new 60-second countdown.
     * Elapsed realtime keeps counting while the device sleeps, so the remaining time stays correct
     * across pauses.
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
        setTitleText("绑定银行卡");

        // The number comes from stored user data, not from typing, and both the code request and
        // the bind request send it.
        tvUserMobile.setText(UserUtils.getUserMobile());
    }

    @OnClick({R.id.layout_bank_name, R.id.btn_get_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_bank_name:
                // The bank-name row only shows a toast. The bank name itself is typed into
                // tvBankName, which the confirm checks read.
                ToastUtils.toastText("选择开户行!");
                break;
            case R.id.btn_get_code:
                // A malformed stored number stops here, before any network call, and any running
                // timer is left as it is.
                if(!TextUtil.isMobile(tvUserMobile.getText().toString().trim())) {
                    ToastUtils.toastText("手机号码格式不正确！");
                    return;
                }

                // The first argument is MD5Utils.md5 of the endpoint path string, and "bank" is
                // the code purpose sent with the trimmed mobile number.
                mNetBuilder.request(ApiManager.getInstance().getCaptcha(
                        MD5Utils.md5("common/captcha"),
                        "bank",
                        tvUserMobile.getText().toString().trim()),
                        object -> {
                            ToastUtils.toastText("发送成功");
                            // A resend cancels the running countdown first, so two timers never
                            // write to the same button.
                            if (myCount != null) {
                                myCount.cancel();
                            }
                            // The deadline is stored before the timer starts so onResume can work
                            // out the remainder. For example, a pause 15000 ms in leaves 60000 -
                            // 15000 = 45000 ms.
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
                // Checks run in form order and stop at the first empty field, so only one toast
                // shows. Values are trimmed, so whitespace-only input counts as empty.
                if (TextUtils.isEmpty(edMobileCode.getText().toString().trim())) {
                    ToastUtils.toastText("验证码不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(tvBankName.getText().toString().trim())) {
                    ToastUtils.toastText("请选择开户行!");
                    return;
                }
                if (TextUtils.isEmpty(edBankBranchName.getText().toString().trim())) {
                    ToastUtils.toastText("开户支行不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(edBankCode.getText().toString().trim())) {
                    ToastUtils.toastText("银行卡号不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(edUserName.getText().toString().trim())) {
                    ToastUtils.toastText("开户姓名不能为空!");
                    return;
                }

                bindAlipay();
                break;
        }
    }

    private void bindAlipay() {
        // Sends bank name, branch, card number, holder name, mobile and code, all trimmed, in the
        // parameter order postBindBank expects.
        mNetBuilder.request(ApiManager.getInstance().postBindBank(
                MD5Utils.md5("mem/changebank"),
                tvBankName.getText().toString().trim(),
                edBankBranchName.getText().toString().trim(),
                edBankCode.getText().toString().trim(),
                edUserName.getText().toString().trim(),
                tvUserMobile.getText().toString().trim(),
                edMobileCode.getText().toString().trim()),
                object -> {
                    // The event is posted before finish so a listening screen can refresh. The
                    // bank list reacts only to the exact type "flush".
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
            // Integer division truncates the seconds. For example, 59999 ms left shows 59 and 999
            // ms left shows 0.
            btnGetCode.setText(millisUntilFinished / 1000 + "s后重发");
        }
    }

    @Override
    public void onBackClick(View view) {
        // The timer is stopped before the screen closes so no further ticks update the button.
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
            // The remainder is clamped at zero. If the deadline passed while paused, a zero-length
            // timer finishes at once and restores the button label; this also happens on every
            // resume after a countdown has ended.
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
        return R.layout.activity_user_bind_bank;
    }
}
