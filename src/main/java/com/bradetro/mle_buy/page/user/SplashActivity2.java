/*
 * Splash screen that checks four runtime permissions each time it resumes, then counts a skip
 * button down before opening MainActivity and finishing. The countdown lives in mHandler. onResume
 * or onPermissionsGranted posts the first message, each message posts the next one a second later,
 * and a tap on the skip button or onDestroy removes the pending one. When permissions are refused,
 * a dialog lists what was denied and offers the app's system settings page or closing the screen.
 * A separate routine builds a confirm popup for the user agreement and privacy policy with
 * clickable titles.
 */
package com.bradetro.mle_buy.page.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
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

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity2 extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.img_splash)
    ImageView imgSplash;
    @BindView(R.id.btn_step)
    TextView btnStep;

    /**
     * Set by onResume from EasyPermissions.hasPermissions; true only when all four requested
     * permissions are held.
     */
    private boolean hasPermission = false;
    /**
     * Seconds left on the skip button. Each handler message lowers it by one, and nothing resets
     * it on resume, so a countdown interrupted by leaving the screen continues from where it
     * stopped.
     */
    private int delayTime = 3;

    // Counts down the skip button once per second, then moves on to the main page
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Starting at 3, the first three messages show 2, 1 and 0 and each posts another. The
            // fourth finds 0 and leaves, so MainActivity opens about four seconds after the first
            // tick is posted.
            if (delayTime > 0) {
                delayTime--;
                btnStep.setText("跳过 " + delayTime);
                // What-code 0 is the only one used, which lets removeMessages(0) cancel the
                // pending tick.
                mHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                checkToMain();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initialize() {
    }

    /**
     * Shows the popup only when UserUtils.getUserFirst() is true; either button stores false
     * through UserUtils.setUserFirst.
     */
    private void showProtocolDialog() {
        if (UserUtils.getUserFirst()) {
            new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(300);

                                String cont0 = "请您务必审慎阅读、充分理解《用户协议》和《隐私政策》，您可阅读协议内容了解详细信息。如您同意，请点击‘同意’开始接受我们的服务";
                                SpannableString spannableString = new SpannableString(cont0);
                                StyleSpan sp0 = new StyleSpan(Typeface.BOLD);
                                StyleSpan sp1 = new StyleSpan(Typeface.BOLD);
                                // Both ranges are end-exclusive and cover the two bracketed
                                // titles. The first 《 is at 13 and its 》 at 18; the second 《 is at
                                // 20 and its 》 at 25. The text must keep this exact prefix for the
                                // spans to line up.
                                spannableString.setSpan(sp0, 13, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                spannableString.setSpan(sp1, 20, 26, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                                // Each title gets a MyClickableSpan built from its ArtType value,
                                // so the two links differ only by that value.
                                MyClickableSpan protoSpan = new MyClickableSpan(ArtType.PROTOCOL.getValue());
                                MyClickableSpan secretSpan = new MyClickableSpan(ArtType.SECRET.getValue());
                                spannableString.setSpan(protoSpan, 13, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                spannableString.setSpan(secretSpan, 20, 26, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                                // Overrides the draw state so the linked titles are drawn blue
                                // with the underline turned off.
                                spannableString.setSpan(new UnderlineSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint p) {
                                        p.setColor(Color.BLUE);
                                        p.setUnderlineText(false);
                                    }
                                }, 13, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                spannableString.setSpan(new UnderlineSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint p) {
                                        p.setColor(Color.BLUE);
                                        p.setUnderlineText(false);
                                    }
                                }, 20, 26, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                                // Popup width is the screen width minus 60 dp converted to pixels.
                                // Tapping outside or pressing Back cannot dismiss it, so one of
                                // the two buttons must be pressed.
                                new XPopup.Builder(mContext)
                                        .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60f))
                                        .dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .asConfirm("服务协议和隐私政策", spannableString, "暂不使用", "同意", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                UserUtils.setUserFirst(false);

                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {
                                                UserUtils.setUserFirst(false);
                                            }
                                        }, false)
                                        .show();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
            ).start();
        }
    }

    @OnClick({R.id.img_splash, R.id.btn_step})
    public void onViewClicked(View view) {
        // Only the skip button has a case; the splash image is bound to this method too, but its
        // clicks do nothing here.
        switch (view.getId()) {
            case R.id.btn_step:
                // Removes the pending tick first so the handler cannot call checkToMain a second
                // time after this one.
                mHandler.removeMessages(0);
                checkToMain();
                break;
        }
    }

    /**
     * Shared by the end of the countdown and the skip button; opens MainActivity and closes the
     * splash.
     */
    private void checkToMain(){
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
    protected void onResume() {
        super.onResume();
        // Checking here, rather than once at creation, means returning from the settings page
        // opened by the denial dialog rechecks the permissions.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        hasPermission = EasyPermissions.hasPermissions(mContext, perms);
        if (!hasPermission) {
            // Request code 100. The outcome comes back through onRequestPermissionsResult, which
            // hands it to EasyPermissions to call onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(this, "为了更好使用软件,我们需要您的定位权限和读写权限", 100, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        } else {
            // Clearing before posting keeps a single pending tick when onResume runs more than
            // once, so the countdown never runs at double speed.
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending message, so no tick fires checkToMain after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can dispatch it to this activity's
        // PermissionCallbacks methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Starts the countdown once the request succeeds, the same way onResume does when
        // permissions are already held.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Builds one message by appending a sentence for each denied permission, with no
        // separator. A permission without a matching branch adds nothing, so a list with no
        // matches gives an empty message.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < perms.size(); i++) {
            String perm = perms.get(i);
            if (TextUtils.equals(Manifest.permission.ACCESS_FINE_LOCATION, perm)) {
                sb.append("位置权限已关闭，开启后以便您查看自己的位置");
            } else if (TextUtils.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, perm)) {
                sb.append("读取存储权限已关闭，开启后以便您使用存储相关功能");
            } else if (TextUtils.equals(Manifest.permission.READ_EXTERNAL_STORAGE, perm)) {
                sb.append("读取存储权限已关闭，开启后以便您更好使用软件");
            } else if (TextUtils.equals(Manifest.permission.READ_PHONE_STATE, perm)) {
                sb.append("手机状态权限已关闭，开启后以便您更好使用软件");
            } else if (TextUtils.equals(Manifest.permission.CAMERA, perm)) {
                sb.append("拍照权限已关闭，开启后以便您更好使用软件");
            }
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("权限");
        dialog.setMessage(sb.toString());
        // Not cancelable, so the user must choose settings or cancel.
        dialog.setCancelable(false);
        dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 根据版本号
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(intent);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the splash without opening MainActivity.
                finish();
            }
        });
        dialog.show();
    }
}
