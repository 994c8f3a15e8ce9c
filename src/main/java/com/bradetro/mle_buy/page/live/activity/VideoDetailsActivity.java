/*
 * Shows one video and the goods linked to it. initialize picks the native player type and requests
 * details for the routed id. On success the player gets the video URL and a fresh controller, and
 * the goods card gets its image, name and price. Tapping the card opens that goods' detail screen,
 * while onStop and onBackPressed hand control to the player manager singleton.
 */
package com.bradetro.mle_buy.page.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.CustomVideoPlayerController;
import com.bradetro.mle_buy.data.Resp.GoodsType;
import com.bradetro.mle_buy.data.Resp.live.RespVideoDetails;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.utils.ButtonUtils;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.gyf.immersionbar.ImmersionBar;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

/*
视频介绍
 */
@Route(path = "/live/VideoDetailsActivity")
public class VideoDetailsActivity extends BaseActivity {

    /**
     * Filled from the "id" extra. getVideoDetails sends it, so it must be set before initialize
     * runs.
     */
    @Autowired
    public int id;

    @BindView(R.id.img_back)
    ImageView imageBack;

    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;

    @BindView(R.id.img_goods)
    ImageView imGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.layout_goods)
    LinearLayout layoutGoods;

    /**
     * Null until the details request succeeds; the goods click handler checks it, so taps before
     * then do nothing.
     */
    private RespVideoDetails mRespVideoDetails;

    private boolean paused = false;
    private boolean isVideoStarted = false;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(R.id.toolbar)
                .statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.bgColor_white).navigationBarDarkIcon(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_details;
    }

    @Override
    protected void initialize() {
        super.initialize();
        mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        getVideoDetails();
    }

    //获取视频详情
    private void getVideoDetails() {
        // The route string is hashed with MD5 and sent along with the video id.
        mNetBuilder.request(ApiManager.getInstance().getVideoDetails(MD5Utils.md5("video/videodetail"), id)
                , respVideoDetails -> {
                    mRespVideoDetails = respVideoDetails;
                    MediaController mediaController = new MediaController(this);
                    mediaController.setVisibility(View.GONE);

                    // The video path goes through the same Util.getImageUrl helper as the goods
                    // image, and no request headers are passed.
                    mNiceVideoPlayer.setUp(Util.getImageUrl(mRespVideoDetails.getVideo()), null);

                    // A new controller with an empty title and zero length is attached on each
                    // successful load.
                    CustomVideoPlayerController controller = new CustomVideoPlayerController(mContext);
                    controller.setTitle("");
                    controller.setLenght(0);
                    mNiceVideoPlayer.setController(controller);

                    // Loads the goods image with corners rounded at 10 and the default goods icon
                    // as its placeholder.
                    ImageLoader.loadCornerImg(mContext, imGoods
                            , Util.getImageUrl(mRespVideoDetails.getGoods_image()), R.mipmap.icon_default_goods, 10);
                    tvGoodsName.setText(mRespVideoDetails.getGoods_name());
                    tvSalePrice.setText(Util.getAmountStr(mRespVideoDetails.getSell_price()));
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException error) {
                        super.onRequestFail(error);
                        ToastUtils.toastText(error.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.layout_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_goods:
                // The fast-click check is keyed by this view id, so repeated taps on the card
                // cannot open several detail screens.
                if (ButtonUtils.isFastDoubleClick(R.id.layout_goods)) {
                    return;
                }
                if (mRespVideoDetails != null) {

                    ARouter.getInstance()
                            .build("/index/GoodsDetailsActivity")
                            .withInt("id", mRespVideoDetails.getGoods_id())
                            .withInt("goodsType", GoodsType.COMMON.getValue())
                            .navigation();
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases whatever player the manager singleton currently holds each time the activity
        // stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the back press first; when it returns true, the press is
        // consumed and the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

}
