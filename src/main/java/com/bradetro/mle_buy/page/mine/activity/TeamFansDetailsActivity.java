/*
 * Shows one fan's profile and sales figures. initialize injects the routed id, then requests the
 * fan info for that id once. The response fills the header (avatar, name, mobile, ID, level) from
 * mem and the figures from money, each block only when it is non-null. A failed request shows its
 * error message as a toast, and nothing reloads afterwards.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.CircleImageView;
import com.bradetro.mle_buy.data.Resp.mine.RespFansInfo;
import com.bradetro.mle_buy.data.Resp.mine.RespTeamFans;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.mine.adapter.TeamFansAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/TeamFansDetailsActivity")
public class TeamFansDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_mobile)
    TextView tv_user_mobile;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.tv_user_vip)
    TextView tv_user_vip;
    @BindView(R.id.tv_month_increase_direct_user)
    TextView tv_month_increase_direct_user;
    @BindView(R.id.tv_direct_user)
    TextView tv_direct_user;
    @BindView(R.id.tv_today_sale)
    TextView tv_today_sale;
    @BindView(R.id.tv_total_sale)
    TextView tv_total_sale;
    @BindView(R.id.tv_month_vip_sale_money)
    TextView tvMonthVipSaleMoney;
    @BindView(R.id.tv_total_vip_sale_money)
    TextView tvTotalVipSaleMoney;
    @BindView(R.id.tv_month_mall_sale_money)
    TextView tvMonthMallSaleMoney;
    @BindView(R.id.tv_total_mall_sale_money)
    TextView tvTotalMallSaleMoney;
    @BindView(R.id.img_user_avatar)
    CircleImageView img_user_avatar;

    private List<RespTeamFans> mTeamFansList = new ArrayList<>();
    private RespFansInfo mRespFansInfo;
    private TeamFansAdapter teamFansAdapter;
    /**
     * Filled from the "id" extra that TeamFansActivity passes when it opens this screen. If the
     * extra is missing, it keeps Java's default of 0.
     */
    @Autowired(name = "id")
    public int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_fans_details;

    }

    @Override
    protected void initialize() {
        super.initialize();
        // Injection must come before the request below, which reads id; otherwise the request
        // would go out with 0.
        ARouter.getInstance().inject(this);
        setTitleText("粉丝信息");
        // The lambda parameter shadows the field, which is why the body assigns through this.
        mNetBuilder.request(ApiManager.getInstance().getFansInfo(MD5Utils.md5("mem/fansinfo"), id), mRespFansInfo -> {

            this.mRespFansInfo = mRespFansInfo;
            // A null response leaves every view showing its layout defaults.
            if (mRespFansInfo != null) {
                if (this.mRespFansInfo.getMem() != null) {
                    // The image URL goes through Util.getImageUrl, and icon_user_avatar is passed
                    // to the loader as the default resource.
                    ImageLoader.loadImg(mContext, img_user_avatar, Util.getImageUrl(this.mRespFansInfo.getMem().getImg()), R.mipmap.icon_user_avatar);
                    tv_user_name.setText(this.mRespFansInfo.getMem().getName());
                    tv_user_mobile.setText("(" + this.mRespFansInfo.getMem().getMobile() + ")");
                    tv_user_id.setText("ID：" + this.mRespFansInfo.getMem().getId());
                    // The level is prefixed with "V"; for example, level 3 shows as "V3".
                    tv_user_vip.setText("V" + this.mRespFansInfo.getMem().getLevel());
                }

                if (this.mRespFansInfo.getMoney() != null) {
                    // The money values are set as returned, without the Util.getAmountStr
                    // formatting that TeamFansActivity applies to its sales figures.
                    tv_today_sale.setText(this.mRespFansInfo.getMoney().getToday_money());
                    tv_total_sale.setText(this.mRespFansInfo.getMoney().getTotal_money());
                    tv_direct_user.setText(this.mRespFansInfo.getMoney().getTotal_mem());
                    tv_month_increase_direct_user.setText(this.mRespFansInfo.getMoney().getMonth_mem());
                }

            }

        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException e) {
                super.onRequestFail(e);
                // There is no onComplete override here, because this screen has no refresh
                // indicator to stop.
                ToastUtils.toastText(e.getErrMsg());
            }
        });
    }

}
