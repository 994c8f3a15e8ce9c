/*
 * Lets the user change their nickname. initialize injects the incoming nickname extra and prefills
 * the text box, and the confirm button posts the trimmed text to the server. On success the new
 * name is stored locally through UserUtils, a RespFlushData event of type "flush" is broadcast on
 * EventBus so that subscribers reload, and the screen closes. On failure the server's error
 * message is shown as a toast and the screen stays open.
 */
package com.bradetro.mle_buy.page.mine.setting.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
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

public class UserEditNickNameActivity extends BaseActivity {

    /**
     * ARouter injection fills this from the "nickName" extra. It stays null when the caller passes
     * none, and initialize handles that case.
     */
    public String nickName;
    @BindView(R.id.ed_user_nick_name)
    EditText edUserNickName;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)//避免键盘遮挡界面
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_edit_nick_name;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Injection must run before the nickName check below. Otherwise the field is still null
        // and the box starts empty.
        ARouter.getInstance().inject(mContext);
        setTitleText("修改昵称");
        if (!TextUtils.isEmpty(nickName)) {
            edUserNickName.setText(nickName);
            // Places the cursor after the last character so that typing appends. For example, a
            // five-letter name puts it at index 5.
            edUserNickName.setSelection(nickName.length());
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Because the text is trimmed first, input made only of spaces counts as empty and
                // is rejected before any request is sent.
                if (TextUtils.isEmpty(edUserNickName.getText().toString().trim())) {
                    ToastUtils.toastText("昵称不能为空!");
                    return;
                }
                mNetBuilder.request(ApiManager.getInstance().
                                postSetName(MD5Utils.md5("mem/setname"), edUserNickName.getText().toString().trim()),
                        baseResp -> {
                            // Stores the box's text, trimmed the same way as the value that was
                            // sent.
                            UserUtils.setUserName(edUserNickName.getText().toString().trim());
                            ToastUtils.toastText("修改成功!");
                            EventBus.getDefault().post(new RespFlushData("flush"));
                            finish();
                        },
                        new SimpleNetCallback() {
                            @Override
                            public void onRequestFail(HttpException e) {
                                super.onRequestFail(e);
                                ToastUtils.toastText(e.getErrMsg());
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                            }
                        });
                break;
        }
    }
}
