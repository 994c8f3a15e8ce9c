/*
 * Shows one store's page as a list of goods under a header holding the logo, name, banner
 * carousel, a horizontal hot-goods row and a four-tab sort bar. initialize builds the views in
 * initView, which also sends the first request, and then wires adapters in initData.
 * getShopDetails fetches the store for the injected id and the current tab's type, refills the
 * shared lists in place and refreshes the adapters. Tab changes and pull-to-refresh call it again.
 * While scrolling, changeTabView moves the one tab bar between its header slot and a pinned top
 * container.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.components.SpaceItemDecorationR;
import com.bradetro.mle_buy.data.Resp.GoodsType;
import com.bradetro.mle_buy.data.Resp.index.RespBanner;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.data.Resp.index.RespShopDetails;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.banner.adapter.ImageAdapter;
import com.bradetro.mle_buy.page.index.adapter.ShopGoodsAdapter;
import com.bradetro.mle_buy.page.index.adapter.ShopHotGoodsAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDetailsActivity extends BaseActivity {
    /**
     * Filled from the "id" intent extra by the matching injector class, and sent as the store id
     * on every request.
     */
    @Autowired
    public int id;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * headerView becomes the list's header in initData; indicatorView is the single tab bar that
     * is moved between layoutIndicator and layoutTopIndicator.
     */
    private View headerView, indicatorView;
    private ShopGoodsAdapter mAdapter;
    private ImageAdapter imageAdapter;
    private ShopHotGoodsAdapter shopHotGoodsAdapter;

    private RespShopDetails mRespShopDetails;
    /**
     * These three lists are handed to adapters, so responses clear and refill them in place
     * instead of replacing them.
     */
    private List<RespBanner> bannerList = new ArrayList<>();    //轮播图
    private List<RespGoods> hotList = new ArrayList<>();    //热卖商品
    private List<RespGoods> mList = new ArrayList<>();    //商品
    /**
     * Item last tapped in either list; both click handlers write it.
     */
    private RespGoods respGoods;
    /**
     * Sort type sent with each request, equal to the tab position plus one (1 to 4); it starts at
     * 1 to match the first tab.
     */
    private int type = 1;
    private String[] tabStr = {"综合", "折扣", "销量", "最新"};

    //top
    @BindView(R.id.layout_top_indicator)
    LinearLayout layoutTopIndicator;
    /**
     * Looked up by hand in initView because they live in the separately inflated header and tab
     * bar layouts, not in the activity layout.
     */
    ImageView imgBack;
    EditText edSearchContent;
    TextView btnRight;
    Banner banner;
    RecyclerView rvHot;
    ImageView imgShop;
    TextView tvShopName;
    LinearLayout layoutIndicator;
    TabLayout tabLayout;

    /**
     * True while indicatorView sits in layoutTopIndicator; it stops each scroll event from
     * repeating the same move.
     */
    private boolean isShowTopIndicator = false;
    /**
     * Maps adapter position to that item's last measured height; an entry is written only when
     * that position is the first visible one.
     */
    private Map<Integer, Integer> itemHeightMap = new HashMap<>();    //线性布局高度集合

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void initialize() {
        // initView must run before initData, since initData uses rvHot and headerView created
        // there.
        super.initialize();
        initView();
        initData();
    }

    private void initView() {
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Re-checks the pinned state on every scroll step; the dy value is not used for
                // the decision.
                changeTabView(dy);
            }
        });

        // Inflated with no parent so that the adapter can later attach it as the list header.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_shop_top, null);
        imgBack = headerView.findViewById(R.id.img_back);
        edSearchContent = headerView.findViewById(R.id.ed_search_content);
        btnRight = headerView.findViewById(R.id.btn_right);
        imgShop = headerView.findViewById(R.id.img_shop);
        tvShopName = headerView.findViewById(R.id.tv_shop_name);
        banner = headerView.findViewById(R.id.banner);
        rvHot = headerView.findViewById(R.id.rv_hot);
        rvHot.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        layoutIndicator = headerView.findViewById(R.id.layout_indicator);
        indicatorView = LayoutInflater.from(mContext).inflate(R.layout.layout_shop_indicator, null);
        tabLayout = indicatorView.findViewById(R.id.tab_layout);
        // The tab bar starts inside the header slot, filling it.
        layoutIndicator.addView(indicatorView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[1]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[2]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[3]));
        // The listener is added after the tabs, so the first tab's automatic selection does not
        // fire it; the first load comes from the call at the end of initView. Reselecting a tab
        // does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 to 3 maps to type 1 to 4; for example, the third tab (position 2)
                // requests type 3.
                type = tab.getPosition() + 1;
                getShopDetails(type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // Load-more is off because each request replaces the whole goods list; pull-to-refresh
        // reloads using the current tab's type.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getShopDetails(type));

        getShopDetails(type);
    }

    private void initData() {
        shopHotGoodsAdapter = new ShopHotGoodsAdapter(mContext, hotList);
        rvHot.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvHot.addItemDecoration(new SpaceItemDecorationR(Util.dip2px(mContext, 10f)));
        rvHot.setAdapter(shopHotGoodsAdapter);
        // Only taps on layout_root are delivered; each opens goods details with the item's id and
        // the common goods type.
        shopHotGoodsAdapter.addChildClickViewIds(R.id.layout_root);
        shopHotGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes hotList directly, since this row has no header.
                respGoods = hotList.get(position);
                if (null == respGoods)
                    return;
                switch (view.getId()) {
                    case R.id.layout_root:
                        ARouter.getInstance()
                                .build("/index/GoodsDetailsActivity")
                                .withInt("id", respGoods.getId())
                                .withInt("goodsType", GoodsType.COMMON.getValue())
                                .navigation();
                        break;
                }
            }
        });
        mAdapter = new ShopGoodsAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The header takes the first adapter position, which getScrolledDistance relies on when it
        // sums item heights.
        mAdapter.setHeaderView(headerView);
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10f)));
        mRvList.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.layout_root, R.id.btn_share);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                respGoods = mList.get(position);
                if (null == respGoods)
                    return;
                switch (view.getId()) {
                    case R.id.layout_root:
                        ARouter.getInstance()
                                .build("/index/GoodsDetailsActivity")
                                .withInt("id", respGoods.getId())
                                .withInt("goodsType", GoodsType.COMMON.getValue())
                                .navigation();
                        break;
                }
            }
        });
    }

    private void getShopDetails(int type) {
        // The first argument is the MD5 hash of the path string, followed by the store id and the
        // sort type.
        mNetBuilder.request(
                ApiManager.getInstance().getShopDetails(MD5Utils.md5("store/detail"), id, type),
                respShopDetails -> {
                    // Each response overwrites the previous one, including the store logo and name
                    // in the header.
                    mRespShopDetails = respShopDetails;
                    ImageLoader.loadCircleImg(mContext, imgShop, Util.getImageUrl(mRespShopDetails.getStore().getImg()), R.mipmap.icon_user_avatar);
                    tvShopName.setText(mRespShopDetails.getStore().getName());
                    bannerList.clear();
                    // The carousel is rebuilt only when the response has at least one banner.
                    if (null != mRespShopDetails.getBanner() && mRespShopDetails.getBanner().size() > 0) {
                        bannerList.addAll(mRespShopDetails.getBanner());
                        // The circle indicator sits on the right with the library's end margin and
                        // a 12dp bottom margin.
                        banner.setAdapter(new ImageAdapter(bannerList))
                                .setIndicator(new CircleIndicator(mContext))
                                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12f)));
                    }
                    hotList.clear();
                    hotList.addAll(mRespShopDetails.getHot());
                    shopHotGoodsAdapter.notifyDataSetChanged();
                    mList.clear();
                    mList.addAll(mRespShopDetails.getGoods());
                    mAdapter.notifyDataSetChanged();
                },
                new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException exception) {
                        // On failure a toast shows the error message and the lists keep their
                        // previous contents.
                        ToastUtils.toastText(exception.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ends the pull-to-refresh animation once the request is finished.
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    private void changeTabView(int dy) {
        int y = getScrolledDistance();
        Log.i("xyz", "y-->" + y + "--->" + tabLayout.getTop());
        // y is the list's scroll offset and layoutIndicator.getTop() is the slot's offset within
        // the header; for example, with the slot at 600 and y at 601 the bar pins, and at 600 or
        // less it returns to the header.
        if (y > layoutIndicator.getTop()) {
            //显示
            if (isShowTopIndicator)
                return;
            isShowTopIndicator = true;
            layoutTopIndicator.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the slot's space, so the header height and the
            // offsets taken from it stay the same.
            layoutIndicator.setVisibility(View.INVISIBLE);
            // A view may have only one parent, so it is removed from one container before it is
            // added to the other.
            layoutIndicator.removeView(indicatorView);
            // The child-count check prevents adding the bar a second time if the container already
            // holds it.
            if (0 == layoutTopIndicator.getChildCount()) {
                layoutTopIndicator.addView(indicatorView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            }
        } else {
            //消失
            if (!isShowTopIndicator)
                return;
            isShowTopIndicator = false;
            // GONE frees the top container's space while the bar is back in the header.
            layoutTopIndicator.setVisibility(View.GONE);
            layoutIndicator.setVisibility(View.VISIBLE);
            layoutTopIndicator.removeView(indicatorView);
            if (0 == layoutIndicator.getChildCount()) {
                layoutIndicator.addView(indicatorView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * Computes how far the list has scrolled: the recorded heights of all positions above the
     * first visible one, minus that item's top, which is zero or negative. For example, a recorded
     * 800px header with position 1 first visible at top -50 gives 800 - (-50) = 850. Positions
     * never recorded count as 0.
     */
    private int getScrolledDistance() {
        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) mRvList.getLayoutManager();
        int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();

        View firstVisibileChildView = mLinearLayoutManager.findViewByPosition(firstVisibleItemPosition);
        Log.i("xyzdd", firstVisibleItemPosition + "-->" + firstVisibileChildView.getHeight());
        // Updated on every call, so a change in an item's height replaces the older value.
        itemHeightMap.put(firstVisibleItemPosition, firstVisibileChildView.getHeight());
        int itemHeight = 0;
        for (int i = 0; i < firstVisibleItemPosition; i++) {
            itemHeight += itemHeightMap.containsKey(i) ? itemHeightMap.get(i) : 0;
        }
        int itemTop = firstVisibileChildView.getTop();
        return itemHeight - itemTop;
    }
}
