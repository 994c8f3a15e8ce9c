/*
 * Runs a two-step bind of an Alipay account. initialize shows the stored mobile. The get-code
 * click checks that number and requests a "setali" captcha; on success it starts a 60-second
 * countdown that disables the button. The confirm click checks the three inputs and posts them
 * with the mobile. On success it sends a flush event and finishes. MyCount writes to btnGetCode on
 * each tick, so onDestroy cancels it.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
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

/**
 * Binds an Alipay account to the user: request a code for the user's mobile, then submit it with
 * the account name and number.
 */
@Route(path = "/mine/UserBindAlipayActivity")
public class UserBindAlipayActivity extends BaseActivity {
    @BindView(R.id.ed_ali_name)
    EditText edAliName;
    @BindView(R.id.ed_ali_account)
    EditText edAliAccount;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    /**
     * The running countdown, null before the first successful send and replaced on each later one.
     */
    private MyCount myCount;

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
        setTitleText("绑定支付宝");

        // The mobile is taken from the stored user and cannot be typed here, but it is still
        // checked before a code is requested.
        tvUserMobile.setText(UserUtils.getUserMobile());
    }

    @OnClick({R.id.btn_get_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                if (!TextUtil.isMobile(tvUserMobile.getText().toString().trim())) {
                    ToastUtils.toastText("手机号码格式不正确！");
                    return;
                }

                mNetBuilder.request(ApiManager.getInstance().getCaptcha(
                        MD5Utils.md5("common/captcha"),
                        "setali",
                        tvUserMobile.getText().toString().trim()),
                        object -> {
                            ToastUtils.toastText("发送成功");
                            // Cancelling the old timer keeps two countdowns from writing to the
                            // same button.
                            if (myCount != null) {
                                myCount.cancel();
                            }
                            // The button is disabled only after a successful send; a failed
                            // request leaves it clickable.
                            btnGetCode.setEnabled(false);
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
                // Checks run in order (name, account, code), and the first empty one toasts and
                // stops; the mobile is not checked again here.
                if (TextUtils.isEmpty(edAliName.getText().toString().trim())) {
                    ToastUtils.toastText("支付宝姓名不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(edAliAccount.getText().toString().trim())) {
                    ToastUtils.toastText("支付宝账号不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(edMobileCode.getText().toString().trim())) {
                    ToastUtils.toastText("验证码不能为空!");
                    return;
                }

                bindAlipay();
                break;
        }
    }

    private void bindAlipay() {
        // Posts mobile, captcha, ali_name and ali_account, in ApiServer's order.
        mNetBuilder.request(ApiManager.getInstance().postBindAlipay(
                MD5Utils.md5("mem/setali"),
                tvUserMobile.getText().toString().trim(),
                edMobileCode.getText().toString().trim(),
                edAliName.getText().toString().trim(),
                edAliAccount.getText().toString().trim()),
                object -> {
                    // The flush event tells screens that listen for it to reload.
                    EventBus.getDefault().post(new RespFlushData("flush"));
                    ToastUtils.toastText("绑定成功!");
                    // The screen closes only on success; a failure toasts the server message and
                    // keeps the inputs.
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
            // After the 60 seconds, the button gets its label back and can be clicked again.
            btnGetCode.setText("获取验证码");
            btnGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45300 ms left shows "45s后重发".
            btnGetCode.setText(millisUntilFinished / 1000 + "s后重发");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops later ticks from touching views of a destroyed screen.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_bind_alipay;
    }
}
