/*
 * Shows the shop areas as a single list that can only be refreshed. Tapping an area posts it on
 * the default EventBus and closes the screen. Every load passes page 1, so the result is always
 * handled as a first page.
 */
package com.bradetro.mle_buy.page.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseListActivity;
import com.bradetro.mle_buy.components.SpaceItemDecorationB;
import com.bradetro.mle_buy.data.Resp.index.RespArea;
import com.bradetro.mle_buy.data.Resp.mine.RespFlushShopAreaData;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.page.mine.adapter.ShopAreaListAdapter;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.Util;
import com.scwang.smart.refresh.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;

public class ShopAreaListActivity extends BaseListActivity<RespArea> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_shop_area;
    }

    protected void initialize() {
        super.initialize();
        ARouter.getInstance().inject(this);
        setTitleText("选择区域");
        // Pull-to-refresh reloads page 1, and load-more is turned off because the area request
        // takes no page.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onLoad(1));
        mRefreshLayout.setEnableLoadMore(false);
        // Explicit first load of the area list when the screen opens.
        onLoad(1);
    }

    @Override
    protected void initRecyclerView() {
        mAdapter = new ShopAreaListAdapter(mContext, mList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 1f)));
        mAdapter.addChildClickViewIds(R.id.layout_root);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.layout_root:
                    RespArea resp = mList.get(position);
                    if (resp != null) {
                        // Subscribers get the chosen area wrapped in RespFlushShopAreaData; the
                        // screen closes only when the row holds a non-null area.
                        EventBus.getDefault().post(new RespFlushShopAreaData(resp));
                        finish();
                    }
                    break;
            }
        });
    }

    @Override
    public void onLoad(int page) {
        super.onLoad(page);
        // The request sends only the hashed path, so every call returns the whole list, which is
        // handled as page 1.
        mNetBuilder.request(ApiManager.getInstance().getShopArea(MD5Utils.md5("store/area")),
                data -> handlePageSuccess(page, data), new SimpleNetCallback() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the refresh animation started by a pull.
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onRequestFail(HttpException e) {
                        // Hands the failure to the base class along with the page number, which is
                        // always 1 here.
                        handlePageError(page, e);
                    }
                });

    }
}
