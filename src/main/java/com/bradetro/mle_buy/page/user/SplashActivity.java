/*
 * Splash screen that moves to MainActivity after a short countdown. On first launch, as UserUtils
 * records it, a terms-and-privacy dialog comes first, and it cannot be closed by an outside touch
 * or by back. Agreeing clears the first-launch flag and starts the countdown; declining opens a
 * reminder whose only action reopens the terms dialog. The countdown is a Handler that re-posts
 * message 0 each second, lowers delayTime and updates the skip button. Skipping removes the
 * pending message and leaves at once, and onDestroy drops all pending messages.
 */
package com.bradetro.mle_buy.page.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.data.Resp.ArtType;
import com.bradetro.mle_buy.page.MainActivity;
import com.bradetro.mle_buy.page.callbacks.MyClickableSpan;
import com.bradetro.mle_buy.utils.UserUtils;
import com.bradetro.mle_buy.utils.Util;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * App启动页
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.img_splash)
    ImageView imgSplash;
    @BindView(R.id.btn_step)
    TextView btnStep;
    // 是否已获得权限
    private boolean hasPermission = false;
    // 定义一个延迟跳转所需的时间
    private int delayTime = 3;
    /**
     * With delayTime starting at 3 and the first message posted 1 s after start, the messages at
     * 1, 2 and 3 s show "跳过 2", "跳过 1" and "跳过 0", and the message at 4 s calls checkToMain.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // delayTime is read and changed only here, one step per message, so exactly one
            // message is pending at a time.
            if (delayTime > 0) {
                delayTime--;
                btnStep.setText("跳过 " + delayTime);
                mHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                checkToMain();
            }
        }
    };

    @Override
    protected void initialize() {
        showProtocolDialog();
    }

    /**
     * 显示隐私协议弹框
     */
    private void showProtocolDialog() {
        // The flag stays true until the user agrees, so after declining, the reminder leads back
        // to this same dialog.
        if (UserUtils.getUserFirst()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Waits 300 ms before building the dialog; if the sleep is interrupted,
                        // the catch only logs, and neither the dialog nor the countdown starts.
                        Thread.sleep(300);
                        SpannableString spannableString = new SpannableString("请您务必审慎阅读、充分理解《用户协议》和《隐私政策》，您可阅读协议内容了解详细信息。"
                                + "如您同意，请点击‘同意’开始接受我们的服务");
                        // Offsets are character indices, end exclusive: 13 to 19 cover 《用户协议》
                        // including its brackets, 和 sits at 19, and 20 to 26 cover 《隐私政策》.
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 20, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // Each clickable span gets the ArtType value for its document: PROTOCOL
                        // for the first title and SECRET for the second.
                        spannableString.setSpan(new MyClickableSpan(ArtType.PROTOCOL.getValue()), 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new MyClickableSpan(ArtType.SECRET.getValue()), 20, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // Overriding updateDrawState colours the title blue and turns off the
                        // underline this span type would otherwise draw.
                        spannableString.setSpan(new UnderlineSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(false);
                            }
                        }, 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new UnderlineSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(false);
                            }
                        }, 20, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        new XPopup.Builder(mContext)
                                .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asConfirm("服务协议和隐私政策", spannableString,
                                        "暂不使用", "同意",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                UserUtils.setUserFirst(false);
                                                // Starts the same countdown as the path for later
                                                // launches.
                                                mHandler.sendEmptyMessageDelayed(0, 1000);
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {
                                                // Declining does not exit the app; it moves on to
                                                // the reminder dialog.
                                                showTipsDialog();
                                            }
                                        }, false)
                                .show();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            // Not a first launch, so the countdown starts directly and its first step comes after
            // 1 s.
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * 温馨提示dialog
     */
    private void showTipsDialog() {
        SpannableString spannableString = new SpannableString("在您使用示例商城之前，请您务必审慎阅读、充分理解《用户协议》和《隐私政策》，您可阅读协议内容了解详细信息。"
                + "您同意并接受全部条款后方可开始使用示例商城");
        // Here the 24 characters before 《 move the titles to 24 to 30 and 31 to 37; any change to
        // either text needs these offsets recounted.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 24, 30, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 31, 37, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new MyClickableSpan(ArtType.PROTOCOL.getValue()), 24, 30, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new MyClickableSpan(ArtType.SECRET.getValue()), 31, 37, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 24, 30, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 31, 37, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        new XPopup.Builder(mContext)
                .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm("温馨提示", spannableString,
                        "", "下一步",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                showProtocolDialog();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, true)
                .show();
    }

    @OnClick({R.id.img_splash, R.id.btn_step})
    public void onViewClicked(View view) {
        // Only btn_step is handled; taps on img_splash reach this method but match no case.
        switch (view.getId()) { // 跳转到首页
            case R.id.btn_step:
                // Removing the pending message keeps the countdown from calling checkToMain a
                // second time later.
                mHandler.removeMessages(0);
                checkToMain();
                break;
        }
    }

    /**
     * 进入主页
     */
    private void checkToMain() {
        // Starts MainActivity and closes the splash, so back does not return to it.
        gotoMain();
        finish();
    }

    private void gotoLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    private void gotoMain() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages, so the handler neither updates views nor starts
        // MainActivity after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
