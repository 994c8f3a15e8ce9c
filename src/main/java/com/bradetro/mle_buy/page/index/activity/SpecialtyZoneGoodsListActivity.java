/*
 * Shows one specialty zone's header (logo and name) above a paged, pull-to-refresh list of its
 * goods, with a share button. initialize injects the zone id, wires the list and refresh layout,
 * then loads page 1. requestData is the one load path for the first load, refresh and load-more,
 * and it shares page, total and goodsList with the refresh listeners. Tapping a goods row opens
 * its details page, and sharing requires a logged-in user.
 */
package com.bradetro.mle_buy.page.index.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.ObservableScrollView;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.data.Resp.GoodsType;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;
import com.bradetro.mle_buy.data.Resp.index.RespSpecialZone;
import com.bradetro.mle_buy.data.Resp.index.RespSpecialZoneGoods;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.index.adapter.SpecialZoneGoodsListAdapter;
import com.bradetro.mle_buy.page.user.LoginActivity;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.ToastUtils;
import com.bradetro.mle_buy.utils.UserUtils;
import com.bradetro.mle_buy.utils.Util;
import com.bradetro.mle_buy.utils.image.ImageLoader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SpecialtyZoneGoodsListActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.img_zone_logo)
    ImageView imgZoneLogo;
    @BindView(R.id.tv_zone_name)
    TextView tvZoneName;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.scroll_view)
    ObservableScrollView mScrollView;
    @BindView(R.id.img_top_ad)
    ImageView imgTopAd;
    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    protected RecyclerView mRvList;


    /**
     * Holds the latest response and is rewritten on every successful load, so it reflects only the
     * most recent page.
     */
    private RespSpecialZone mRespSpecialZone;


    /**
     * Backing list owned by this activity and handed to the adapter, so changes to it show after
     * notifyDataSetChanged.
     */
    private List<RespGoods> goodsList = new ArrayList<>();
    private SpecialZoneGoodsListAdapter specialZoneGoodsListAdapter;

    private RespSpecialZoneGoods respSpecialZoneGoods;

    /**
     * 1-based number of the last requested page; load-more advances it and a failed request rolls
     * it back.
     */
    private int page = 1;
    /**
     * Total reported by the last response; it is compared with page to decide whether more can be
     * loaded.
     */
    private int total = 1;
    public int id = 0; // 专区id


    @Override
    protected void initialize() {
        super.initialize();
        // Must run before requestData so that id holds the Intent's zone id when the first request
        // is built.
        ARouter.getInstance().inject(this);
        setTitleText("特产专区");

        mRvList.setHasFixedSize(true);
        mRvList.setNestedScrollingEnabled(false);
        specialZoneGoodsListAdapter = new SpecialZoneGoodsListAdapter(mContext, goodsList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 10.0F)));
        mRvList.setAdapter(specialZoneGoodsListAdapter);
        // Only clicks on R.id.layout_root reach the child-click listener below, which still checks
        // that id before navigating.
        specialZoneGoodsListAdapter.addChildClickViewIds(R.id.layout_root);
        specialZoneGoodsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_root) {
                RespGoods respGoods = goodsList.get(position);
                if (respGoods != null) {
                    ARouter.getInstance().build("/index/GoodsDetailsActivity")
                            .withSerializable("id", respGoods.getId())
                            .withInt("goodsType", GoodsType.COMMON.getValue())
                            .navigation();
                }
            }
        });
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Pull-to-refresh restarts at page 1, and requestData then clears the list before adding
        // the new results.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            requestData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // page is advanced before the check: with total 3, page 2 becomes 3 and loads, while
            // page 3 becomes 4 and only turns load-more off.
            page++;
            if (total >= page) {
                requestData();
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        });
        // Load-more stays off until the first response reports a total greater than 1.
        mRefreshLayout.setEnableLoadMore(false);
        requestData();
    }

    private void requestData() {
        mNetBuilder.request(ApiManager.getInstance().getSpecialtyZoneGoodsList(MD5Utils.md5("goods/specialty"), id, page),
                mRespSpecialZone -> {
                    this.mRespSpecialZone = mRespSpecialZone;
                    ImageLoader.loadCircleImg(mContext, imgZoneLogo, this.mRespSpecialZone.getArea().getImg(), R.mipmap.icon_index_logo);
                    tvZoneName.setText(this.mRespSpecialZone.getArea().getName());
                    if (page == 1) {
                        goodsList.clear();
                    }
                    total = this.mRespSpecialZone.getGoods().getTotal();
                    // Load-more is enabled only while total exceeds the current page: with total
                    // 3, pages 1 and 2 enable it and page 3 turns it off.
                    mRefreshLayout.setEnableLoadMore(total > page);
                    goodsList.addAll(this.mRespSpecialZone.getGoods().getList());
                    specialZoneGoodsListAdapter.notifyDataSetChanged();
                }, new SimpleNetCallback() {
                    @Override
                    public void onRequestFail(HttpException e) {
                        // Undoes the increment made by load-more so a retry asks for the same
                        // page; page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.toastText(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ends both the refresh and load-more indicators, since this callback does
                        // not know which gesture started the request.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_zone_goods_list;
    }

    @OnClick({R.id.btn_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_share) {
            // Users who are not logged in are sent to the login screen, and the share page is not
            // opened.
            if (!UserUtils.isLogin()) {
                startActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
            ARouter.getInstance().build("/index/ShareAppPlayBillActivity").navigation();
        }
    }
}
