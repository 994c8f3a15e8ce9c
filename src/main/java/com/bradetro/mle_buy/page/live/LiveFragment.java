/*
 * Builds the video home screen: a top image sized to the screen, a banner carousel, a horizontal
 * row of hot goods and a two-column video grid, all filled from one paged request. initialize
 * wires the lists to their adapters and the refresh layout, then loads page 1. getVideoList
 * replaces the banner and goods data on every response but appends videos after page 1, and it
 * rolls the page counter back when a load-more fails. Tapping a goods or video item opens its
 * detail screen by route path with the item's id.
 */
package com.bradetro.mle_buy.page.live;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseFragment;
import com.bradetro.mle_buy.components.SpaceItemDecorationL;
import com.bradetro.mle_buy.components.SpaceItemDecorationRB;
import com.bradetro.mle_buy.data.Resp.GoodsType;
import com.bradetro.mle_buy.data.Resp.index.RespBanner;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.data.Resp.live.RespLive;
import com.bradetro.mle_buy.data.Resp.live.RespVideo;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.banner.adapter.ImageAdapter;
import com.bradetro.mle_buy.page.live.adapter.VideoAdapter;
import com.bradetro.mle_buy.page.live.adapter.VideoHotGoodsAdapter;
import com.bradetro.mle_buy.utils.ButtonUtils;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

//直播/视频首页
public class LiveFragment extends BaseFragment {

    /**
     * Last page requested. Pull-to-refresh resets it to 1, load-more pre-increments it, and a
     * failed load-more of that page decrements it again.
     */
    private int page = 1;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    //上半部分
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.banner)
    Banner banner;//轮播图

    //商品列表
    @BindView(R.id.rv_hot_sale)
    RecyclerView rvHotSale;//商品列表
    private VideoHotGoodsAdapter videoHotGoodsAdapter;
    /**
     * One instance for the fragment's life: it is handed to the adapter and read by position in
     * the click handler, and getVideoList only clears and refills it.
     */
    private List<RespGoods> hotGoodsList = new ArrayList<>();

    //直播
    @BindView(R.id.btn_live)
    TextView btnLive;

    //视频
    @BindView(R.id.btn_video)
    TextView btnVideo;
    @BindView(R.id.rv_data)
    RecyclerView rvData;//视频列表
    private VideoAdapter videoAdapter;
    /**
     * Grows across pages: it is cleared only when page 1 succeeds, otherwise new videos are
     * appended, so grid positions map straight into it.
     */
    private List<RespVideo> videoList = new ArrayList<>();

    private RespLive mRespLive;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(R.id.toolbar)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.bgColor_white)
                .navigationBarDarkIcon(true)
                .init();
    }

    //轮播图
    private List<RespBanner> bannerList = new ArrayList<>();
    private ImageAdapter imageAdapter;

    @Override
    protected void initialize() {
        super.initialize();
        // The cast requires imgTop's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgTop.getLayoutParams();
        lp.width = Util.getScreenWidth(getActivity());
        // Keeps a 375:386 width-to-height ratio using integer division, e.g. a 1080 px wide screen
        // gives 1080 * 386 / 375 = 1111 px.
        lp.height = lp.width * 386 / 375;

        imgTop.setLayoutParams(lp);

        //商品列表
        videoHotGoodsAdapter = new VideoHotGoodsAdapter(getActivity(), hotGoodsList);
        rvHotSale.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Spacing is given in dp and converted to pixels for the current display: 10 here, 9 for
        // the video grid below.
        rvHotSale.addItemDecoration(new SpaceItemDecorationL(Util.dip2px(mContext, 10)));
        rvHotSale.setAdapter(videoHotGoodsAdapter);
        videoHotGoodsAdapter.addChildClickViewIds(R.id.layout_root);
        videoHotGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Repeated taps in quick succession are dropped, so one item does not open several
            // detail screens.
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            RespGoods dataBean = hotGoodsList.get(position);
            if (dataBean != null) {
                // Goods opened from this row are always sent with the common goods type.
                ARouter.getInstance()
                        .build("/index/GoodsDetailsActivity")
                        .withInt("id", dataBean.getId())
                        .withInt("goodsType", GoodsType.COMMON.getValue())
                        .navigation();
            }
        });

        //视频列表
        videoAdapter = new VideoAdapter(getActivity(), videoList);
        rvData.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvData.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 9)));
        rvData.setAdapter(videoAdapter);
        videoAdapter.addChildClickViewIds(R.id.layout_root);
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            RespVideo data = videoList.get(position);
            if (data != null) {
                ARouter.getInstance()
                        .build("/live/VideoDetailsActivity")
                        .withInt("id", data.getId())
                        .navigation();
            }
        });
        rvData.setNestedScrollingEnabled(false);
        rvData.setHasFixedSize(true);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        //下拉刷新从第一页重新加载
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getVideoList(page);
        });

        // The field is incremented before the call, so load-more asks for the next page, e.g. 1
        // becomes 2.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getVideoList(++page));

        getVideoList(page);
    }


    //获取视频列表
    private void getVideoList(int page) {
        // The route string is hashed with MD5 and sent with the value 2 and the requested page;
        // the lambda's page parameter shadows the field.
        mNetBuilder.request(ApiManager.getInstance().getLiveAndVideo(MD5Utils.md5("video/index"), 2, page), respLive -> {
            mRespLive = respLive;
            // Banners and hot goods are rebuilt from every response, including load-more pages,
            // while videos are cleared only for page 1.
            bannerList.clear();
            hotGoodsList.clear();
            if (page == 1) {
                videoList.clear();
            }

            // The carousel is reconfigured and restarted only when the response carries at least
            // one banner, cycling every 5000 ms with swiping turned off.
            if (mRespLive.getBanner() != null && mRespLive.getBanner().size() > 0) {
                bannerList.addAll(mRespLive.getBanner());

                banner.setAdapter(new ImageAdapter(bannerList))
                        .setIndicator(new CircleIndicator(mContext))
                        .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                        .setIndicatorMargins(new IndicatorConfig.Margins(0, 0,
                                BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)));
                banner.setLoopTime(5000);
                banner.setUserInputEnabled(false);
                banner.start();
            }

            //商品列表
            if (mRespLive.getHot_goods() != null && mRespLive.getHot_goods().size() > 0) {
                hotGoodsList.addAll(mRespLive.getHot_goods());
            }
            // Notified even when the response has no goods, so the cleared row is redrawn empty.
            videoHotGoodsAdapter.notifyDataSetChanged();

            //视频列表
            if (mRespLive.getVideo_list() != null && mRespLive.getVideo_list().size() > 0) {
                videoList.addAll(mRespLive.getVideo_list());
            }
            videoAdapter.notifyDataSetChanged();

        }, new SimpleNetCallback() {
            @Override
            public void onRequestFail(HttpException error) {
                super.onRequestFail(error);
                // Compares the request's page with the field. After a load-more of page 3 fails,
                // the field goes from 3 to 2, so the next load-more retries 3. If a refresh has
                // already reset the field to 1, nothing is rolled back, and page 1 is never
                // decremented.
                if (page > 1 && LiveFragment.this.page == page) {
                    LiveFragment.this.page--;
                }
                ToastUtils.toastText(error.getErrMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both loading states are closed on every completion, since the same callback
                // serves refresh and load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }
}
