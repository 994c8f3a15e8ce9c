/*
 * Shows one platform notice. It injects the notice id from the route, requests the notice by that
 * id, and then fills the title, time and content text views. Null fields and empty strings are
 * skipped, so those views keep their layout defaults.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.data.Resp.index.RespNotice;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;

@Route(path = "/mine/PlatNoticeDetailsActivity")
public class PlatNoticeDetailsActivity extends BaseActivity {

    /**
     * Set by the ARouter injection in initialize from the "id" extra that the notice list puts in;
     * it is 0 before that.
     */
    @Autowired(name = "id")
    public int id;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;

    private RespNotice mRespNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plat_notice_details;
    }

    protected void initialize() {
        super.initialize();
        // Must run before the request below so the real id is sent instead of 0.
        ARouter.getInstance().inject(this);
        setTitleText("平台公告");

        mNetBuilder.request(ApiManager.getInstance().getNoticeDetails(MD5Utils.md5("index/advdetail"), id),
                data -> {
                    mRespNotice = data;
                    // A null response leaves all three views untouched.
                    if (data != null) {
                        // Each field is checked on its own, so a notice with a title but no time
                        // still shows its title.
                        if (!TextUtils.isEmpty(mRespNotice.getName())) {
                            tvNoticeTitle.setText(mRespNotice.getName());
                        }

                        if (!TextUtils.isEmpty(mRespNotice.getTime())) {
                            tvNoticeTime.setText(mRespNotice.getTime());
                        }
                        if (!TextUtils.isEmpty(mRespNotice.getContent())) {
                            tvNoticeContent.setText(mRespNotice.getContent());
                        }
                    }
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        // Only a toast is shown; super is not called, and the text views keep
                        // their defaults.
                        ToastUtils.toastText(e.getErrMsg());
                    }
                });
    }
}
