/*
 * Second step of changing the mobile number. It validates a new number, has a "setmobile" code
 * sent to it, and posts the number and code to the server. On success the stored mobile is updated
 * and a RespFlushData("flush") event goes out on EventBus. Both this screen and the first-step
 * screen are then finished by walking the application's activity list. The resend countdown works
 * as in the first step: countEnd holds the end instant so onPause can cancel the timer and
 * onResume can rebuild it with the time left.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradetro.mle_buy.MyApplication;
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
 * 更换手机号下一步
 */
@Route(path = "/mine/UserChangeMobileNextActivity")
public class UserChangeMobileNextActivity extends BaseActivity {


    @BindView(R.id.ed_user_new_mobile)
    EditText edUserNewMobile;
    @BindView(R.id.ed_mobile_code)
    EditText edMobileCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    private MyCount myCount;
    private long countEnd;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_change_mobile_next;
    }

    @Override
    protected void initialize() {
        super.initialize();
        setTitleText("修改手机号");
    }

    @OnClick({R.id.btn_confirm, R.id.btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The format check runs before the code check, so a bad number is reported even
                // when the code field is also empty.
                if (!TextUtil.isMobile(edUserNewMobile.getText().toString().trim())) {
                    ToastUtils.toastText("新手机号码格式不正确！");
                    return;
                }
                if (TextUtils.isEmpty(edMobileCode.getText().toString().trim())) {
                    ToastUtils.toastText("验证码不能为空!");
                    return;
                }
                // Read into a final local so the success lambda can use it after the request
                // returns.
                final String newMobile = edUserNewMobile.getText().toString().trim();
                mNetBuilder.request(ApiManager.getInstance().postSetMobile(
                        MD5Utils.md5("mem/setmobile"),
                        newMobile,
                        edMobileCode.getText().toString().trim()
                ), o -> {
                    // The local copy changes only after the server accepts. The value is the one
                    // that was sent.
                    UserUtils.setUserMobile(newMobile);
                    ToastUtils.toastText("修改成功!");
                    // The "flush" tag travels in RespFlushData to EventBus subscribers registered
                    // elsewhere.
                    EventBus.getDefault().post(new RespFlushData("flush"));
                    // Finishes every open instance of either step in the application's list, this
                    // one included, so both screens of the flow close together.
                    for (Activity a : MyApplication.getInstance().getList()) {
                        if (a instanceof UserChangeMobileActivity) {
                            a.finish();
                        } else if (a instanceof UserChangeMobileNextActivity) {
                            a.finish();
                        }
                    }
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        ToastUtils.toastText(exception.getErrMsg());
                    }
                });
                break;
            case R.id.btn_get_code:
                // The code is sent to the new number, so that number must pass isMobile before any
                // request is made.
                if (!TextUtil.isMobile(edUserNewMobile.getText().toString().trim())) {
                    ToastUtils.toastText("新手机号码格式不正确！");
                    return;
                }
                mNetBuilder.request(ApiManager.getInstance().getCaptcha(
                        MD5Utils.md5("common/captcha"),
                        "setmobile",
                        edUserNewMobile.getText().toString().trim()
                ), o -> {
                    ToastUtils.toastText("发送成功");
                    if (myCount != null) {
                        myCount.cancel();
                    }
                    // End instant for resume: a code sent at 5,000 ms gives 65,000, and resuming
                    // at 20,000 ms leaves 45,000 ms.
                    countEnd = SystemClock.elapsedRealtime() + 60000;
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

    /**
     * Each tick shows whole seconds left by integer division; onFinish only puts back the "获取验证码"
     * label.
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
            // Clamped at 0 so a countdown that expired during the pause ends at once instead of
            // getting a negative length.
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
